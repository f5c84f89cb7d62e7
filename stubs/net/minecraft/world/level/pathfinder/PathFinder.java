// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.pathfinder.PathFinder.
package net.minecraft.world.level.pathfinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.PathNavigationRegion;

// A plain A* over the evaluator's nodes.
public class PathFinder {
	private final NodeEvaluator nodeEvaluator;
	private final int maxVisitedNodes;

	public PathFinder(NodeEvaluator nodeEvaluator, int maxVisitedNodes) {
		this.nodeEvaluator = nodeEvaluator;
		this.maxVisitedNodes = maxVisitedNodes;
	}
	public Path findPath(PathNavigationRegion region, Mob mob, Set<BlockPos> targets, float maxRange, int accuracy, float searchDepthMultiplier) {
		nodeEvaluator.prepare(region, mob);
		try {
			Node start = nodeEvaluator.getStart();
			return start == null || targets.isEmpty() ? null : search(start, targets, maxRange, accuracy, (int) (maxVisitedNodes * searchDepthMultiplier));
		} finally {
			nodeEvaluator.done();
		}
	}
	/**
	 * Unlike the real class, which keeps one binary heap and lowers a queued node's cost in place,
	 * this pushes a node again when its cost improves and skips stale copies once closed; it also
	 * lacks the real check that stops expanding nodes whose straight distance from the start
	 * reaches maxRange.
	 */
	private Path search(Node start, Set<BlockPos> targets, float maxRange, int accuracy, int maxVisited) {
		PriorityQueue<Node> open = new PriorityQueue<>(Comparator.comparingDouble(n -> n.f));
		start.g = 0.0F;
		start.walkedDistance = 0.0F;
		start.h = heuristic(start, targets);
		start.f = start.h;
		open.add(start);
		Node best = start;
		BlockPos reached = null;
		int visited = 0;
		while (!open.isEmpty() && visited < maxVisited) {
			Node current = open.poll();
			if (current.closed)
				continue;
			current.closed = true;
			visited++;
			for (BlockPos target : targets)
				if (current.distanceManhattan(target) <= accuracy) {
					reached = target;
					break;
				}
			if (reached != null) {
				best = current;
				break;
			}
			if (current.h < best.h)
				best = current;
			for (Node next : nodeEvaluator.getNeighbors(current)) {
				float step = current.distanceTo(next);
				float g = current.g + step + next.costMalus;
				float walked = current.walkedDistance + step;
				if (walked >= maxRange || next.cameFrom != null && g >= next.g || next == start)
					continue;
				next.cameFrom = current;
				next.g = g;
				next.walkedDistance = walked;
				next.h = heuristic(next, targets);
				next.f = g + next.h * 1.5F;
				open.add(next);
			}
		}
		List<Node> nodes = new ArrayList<>();
		for (Node n = best; n != null; n = n.cameFrom)
			nodes.add(n);
		Collections.reverse(nodes);
		return new Path(nodes, reached != null ? reached : closest(best, targets), reached != null);
	}
	private static float heuristic(Node node, Set<BlockPos> targets) {
		float h = Float.MAX_VALUE;
		for (BlockPos t : targets)
			h = Math.min(h, distance(node, t));
		return h;
	}
	private static BlockPos closest(Node node, Set<BlockPos> targets) {
		BlockPos best = null;
		for (BlockPos t : targets)
			if (best == null || distance(node, t) < distance(node, best))
				best = t;
		return best;
	}
	private static float distance(Node node, BlockPos t) {
		float dx = t.getX() - node.x, dy = t.getY() - node.y, dz = t.getZ() - node.z;
		return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
	}
}
