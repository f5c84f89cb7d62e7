// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.pathfinder.Node.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class Node {
	public final int x, y, z;
	public PathType type = PathType.BLOCKED;
	public float costMalus;
	public float g, h, f, walkedDistance;
	public Node cameFrom;
	public boolean closed;

	public Node(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public BlockPos asBlockPos() { return new BlockPos(x, y, z); }
	public Vec3 asVec3() { return new Vec3(x, y, z); }
	public float distanceTo(Node o) { return (float) Math.sqrt(distanceToSqr(o)); }
	public float distanceToSqr(Node o) {
		float dx = o.x - x, dy = o.y - y, dz = o.z - z;
		return dx * dx + dy * dy + dz * dz;
	}
	public int distanceManhattan(BlockPos p) { return Math.abs(p.getX() - x) + Math.abs(p.getY() - y) + Math.abs(p.getZ() - z); }
	public boolean equals(Object o) { return o instanceof Node n && n.x == x && n.y == y && n.z == z; }
	/**
	 * Unlike the game, which packs the coordinates into a hash stored once at construction, this
	 * stub computes the hash on each call; equal nodes still get equal hashes.
	 */
	public int hashCode() { return (x * 31 + y) * 31 + z; }
	public String toString() { return "Node{" + x + ", " + y + ", " + z + ", " + type + "}"; }
}
