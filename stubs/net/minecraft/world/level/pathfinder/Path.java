// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.pathfinder.Path.
package net.minecraft.world.level.pathfinder;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Path {
	private final List<Node> nodes;
	private final BlockPos target;
	private final boolean reached;
	private int nextNodeIndex;

	public Path(List<Node> nodes, BlockPos target, boolean reached) {
		this.nodes = nodes;
		this.target = target;
		this.reached = reached;
	}
	public void advance() { nextNodeIndex++; }
	public boolean isDone() { return nextNodeIndex >= nodes.size(); }
	public Node getEndNode() { return nodes.isEmpty() ? null : nodes.get(nodes.size() - 1); }
	public Node getNode(int i) { return nodes.get(i); }
	public int getNodeCount() { return nodes.size(); }
	public BlockPos getNodePos(int i) { return nodes.get(i).asBlockPos(); }
	public Vec3 getEntityPosAtNode(Entity entity, int i) {
		Node node = nodes.get(i);
		double offset = (int) (entity.getBbWidth() + 1.0F) * 0.5;
		return new Vec3(node.x + offset, node.y, node.z + offset);
	}
	public Vec3 getNextEntityPos(Entity entity) { return getEntityPosAtNode(entity, nextNodeIndex); }
	public BlockPos getTarget() { return target; }
	public boolean canReach() { return reached; }
	public boolean sameAs(Path other) {
		if (other == null || other.nodes.size() != nodes.size())
			return false;
		for (int i = 0; i < nodes.size(); i++)
			if (!nodes.get(i).equals(other.nodes.get(i)))
				return false;
		return true;
	}
}
