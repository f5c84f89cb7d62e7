// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.Vec3i.
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
	public static final Vec3i ZERO = new Vec3i(0, 0, 0);
	private final int x;
	private final int y;
	private final int z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }

	public double distSqr(Vec3i o) {
		double dx = x - o.getX(), dy = y - o.getY(), dz = z - o.getZ();
		return dx * dx + dy * dy + dz * dz;
	}

	public double distToCenterSqr(Position p) {
		double dx = x + 0.5 - p.x(), dy = y + 0.5 - p.y(), dz = z + 0.5 - p.z();
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean closerToCenterThan(Position p, double distance) {
		return distToCenterSqr(p) < distance * distance;
	}

	public int get(Direction.Axis axis) { return axis.choose(x, y, z); }

	@Override
	public boolean equals(Object o) {
		return this == o || o instanceof Vec3i v && x == v.getX() && y == v.getY() && z == v.getZ();
	}

	@Override
	public int hashCode() { return (y + z * 31) * 31 + x; }

	@Override
	public int compareTo(Vec3i o) {
		return y != o.getY() ? Integer.compare(y, o.getY()) : z != o.getZ() ? Integer.compare(z, o.getZ()) : Integer.compare(x, o.getX());
	}

	/**
	 * Prints as [x, y, z], while the game prints named fields, such as Vec3i{x=1, y=2, z=3}.
	 */
	@Override
	public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
