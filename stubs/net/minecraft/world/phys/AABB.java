// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.phys.AABB.
package net.minecraft.world.phys;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/**
 * Only part of Minecraft's AABB methods is present.
 */
public class AABB {
	public final double minX;
	public final double minY;
	public final double minZ;
	public final double maxX;
	public final double maxY;
	public final double maxZ;

	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.minX = Math.min(x1, x2);
		this.minY = Math.min(y1, y2);
		this.minZ = Math.min(z1, z2);
		this.maxX = Math.max(x1, x2);
		this.maxY = Math.max(y1, y2);
		this.maxZ = Math.max(z1, z2);
	}

	public AABB(Vec3 a, Vec3 b) { this(a.x, a.y, a.z, b.x, b.y, b.z); }
	public AABB(BlockPos p) { this(p.getX(), p.getY(), p.getZ(), p.getX() + 1, p.getY() + 1, p.getZ() + 1); }

	public double getXsize() { return maxX - minX; }
	public double getYsize() { return maxY - minY; }
	public double getZsize() { return maxZ - minZ; }
	public double getSize() { return (getXsize() + getYsize() + getZsize()) / 3; }
	public double min(Direction.Axis a) { return a.choose(minX, minY, minZ); }
	public double max(Direction.Axis a) { return a.choose(maxX, maxY, maxZ); }
	public Vec3 getCenter() { return new Vec3((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2); }

	public AABB inflate(double x, double y, double z) { return new AABB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z); }
	public AABB inflate(double d) { return inflate(d, d, d); }
	public AABB deflate(double x, double y, double z) { return inflate(-x, -y, -z); }
	public AABB deflate(double d) { return inflate(-d); }
	public AABB move(double x, double y, double z) { return new AABB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z); }
	public AABB move(Vec3 v) { return move(v.x, v.y, v.z); }
	public AABB move(BlockPos p) { return move(p.getX(), p.getY(), p.getZ()); }

	public AABB expandTowards(double x, double y, double z) {
		return new AABB(x < 0 ? minX + x : minX, y < 0 ? minY + y : minY, z < 0 ? minZ + z : minZ,
				x > 0 ? maxX + x : maxX, y > 0 ? maxY + y : maxY, z > 0 ? maxZ + z : maxZ);
	}

	public AABB expandTowards(Vec3 v) { return expandTowards(v.x, v.y, v.z); }

	public AABB minmax(AABB o) {
		return new AABB(Math.min(minX, o.minX), Math.min(minY, o.minY), Math.min(minZ, o.minZ), Math.max(maxX, o.maxX), Math.max(maxY, o.maxY), Math.max(maxZ, o.maxZ));
	}

	public boolean intersects(double x1, double y1, double z1, double x2, double y2, double z2) {
		return minX < x2 && maxX > x1 && minY < y2 && maxY > y1 && minZ < z2 && maxZ > z1;
	}

	public boolean intersects(AABB o) { return intersects(o.minX, o.minY, o.minZ, o.maxX, o.maxY, o.maxZ); }
	public boolean intersects(Vec3 a, Vec3 b) { return intersects(new AABB(a, b)); }

	public boolean contains(double x, double y, double z) {
		return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ;
	}

	public boolean contains(Vec3 v) { return contains(v.x, v.y, v.z); }

	// Where the segment from -> to first enters the box; empty when it misses or starts inside.
	public Optional<Vec3> clip(Vec3 from, Vec3 to) {
		double t = enter(from, to, new Direction[1]);
		return Double.isNaN(t) || t < 0 ? Optional.empty() : Optional.of(from.lerp(to, t));
	}

	// Nearest entry of the segment into the boxes (given relative to pos), or null.
	public static BlockHitResult clip(Iterable<AABB> boxes, Vec3 from, Vec3 to, BlockPos pos) {
		double best = Double.POSITIVE_INFINITY;
		Direction face = null;
		Direction[] f = new Direction[1];
		for (AABB b : boxes) {
			double t = b.move(pos).enter(from, to, f);
			if (t >= 0 && t < best) {
				best = t;
				face = f[0];
			}
		}
		return face == null ? null : new BlockHitResult(from.lerp(to, best), face, pos, false);
	}

	// Slab test: the segment parameter (0..1) of entry and the face entered, a negative value when from is inside, NaN on a miss.
	private double enter(Vec3 from, Vec3 to, Direction[] face) {
		double tMin = Double.NEGATIVE_INFINITY, tMax = Double.POSITIVE_INFINITY;
		for (Direction.Axis axis : Direction.Axis.values()) {
			double s = from.get(axis), d = to.get(axis) - s, lo = min(axis), hi = max(axis);
			if (Math.abs(d) < 1.0E-9) {
				if (s < lo || s > hi)
					return Double.NaN;
				continue;
			}
			double t0 = ((d > 0 ? lo : hi) - s) / d, t1 = ((d > 0 ? hi : lo) - s) / d;
			if (t0 > tMin) {
				tMin = t0;
				face[0] = Direction.fromAxisAndDirection(axis, d < 0);
			}
			tMax = Math.min(tMax, t1);
		}
		return tMin <= tMax && tMax >= 0 && tMin <= 1 ? tMin : Double.NaN;
	}

	@Override
	public boolean equals(Object o) {
		// Bounds are compared with ==, so 0.0 matches -0.0 and a NaN bound never matches, whereas
		// Minecraft compares them with Double.compare.
		return this == o || o instanceof AABB b && b.minX == minX && b.minY == minY && b.minZ == minZ && b.maxX == maxX && b.maxY == maxY && b.maxZ == maxZ;
	}

	@Override
	public int hashCode() { return java.util.Objects.hash(minX, minY, minZ, maxX, maxY, maxZ); }

	@Override
	public String toString() { return "AABB[" + minX + ", " + minY + ", " + minZ + "] -> [" + maxX + ", " + maxY + ", " + maxZ + "]"; }
}
