// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.pathfinder.NodeEvaluator.
package net.minecraft.world.level.pathfinder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.PathNavigationRegion;

public abstract class NodeEvaluator {
	protected PathfindingContext currentContext;
	protected Mob mob;
	protected final Map<Long, Node> nodes = new HashMap<>();
	protected int entityWidth, entityHeight;
	protected boolean canPassDoors = true, canOpenDoors, canFloat;

	public void prepare(PathNavigationRegion region, Mob mob) {
		currentContext = new PathfindingContext(region, mob);
		this.mob = mob;
		nodes.clear();
		entityWidth = (int) Math.floor(mob.getBbWidth() + 1.0F);
		entityHeight = (int) Math.floor(mob.getBbHeight() + 1.0F);
	}
	public void done() {
		currentContext = null;
		mob = null;
	}
	protected Node getNode(int x, int y, int z) {
		// Keys the cache by a long packing x and z into 24 bits each and y into 16; the real class
		// keys by Node.createHash.
		return nodes.computeIfAbsent(((x & 0xFFFFFFL) << 40) | ((z & 0xFFFFFFL) << 16) | (y & 0xFFFFL), k -> new Node(x, y, z));
	}
	protected Node getStartNode(BlockPos pos) {
		Node node = getNode(pos.getX(), pos.getY(), pos.getZ());
		node.type = getPathType(currentContext, pos.getX(), pos.getY(), pos.getZ());
		return node;
	}
	public abstract Node getStart();
	public abstract List<Node> getNeighbors(Node node);
	public abstract PathType getPathType(PathfindingContext context, int x, int y, int z);
	public void setCanPassDoors(boolean b) { canPassDoors = b; }
	public void setCanOpenDoors(boolean b) { canOpenDoors = b; }
	public void setCanFloat(boolean b) { canFloat = b; }
}
