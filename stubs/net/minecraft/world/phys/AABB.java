// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.phys.AABB.
package net.minecraft.world.phys;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.BlockPos;

public class AABB {
	public double maxX;
	public double maxY;
	public double maxZ;
	public double minX;
	public double minY;
	public double minZ;
	public AABB(Vec3 a0, Vec3 a1) {}
	public AABB(double a0, double a1, double a2, double a3, double a4, double a5) {}
	public Optional<Vec3> clip(Vec3 a0, Vec3 a1) { throw new UnsupportedOperationException("stand-in"); }
	public boolean contains(Vec3 a0) { throw new UnsupportedOperationException("stand-in"); }
	public AABB deflate(double a0) { throw new UnsupportedOperationException("stand-in"); }
	public AABB expandTowards(Vec3 a0) { throw new UnsupportedOperationException("stand-in"); }
	public AABB expandTowards(double a0, double a1, double a2) { throw new UnsupportedOperationException("stand-in"); }
	public Vec3 getCenter() { throw new UnsupportedOperationException("stand-in"); }
	public AABB inflate(double a0) { throw new UnsupportedOperationException("stand-in"); }
	public AABB inflate(double a0, double a1, double a2) { throw new UnsupportedOperationException("stand-in"); }
	public boolean intersects(AABB a0) { throw new UnsupportedOperationException("stand-in"); }
	public AABB minmax(AABB a0) { throw new UnsupportedOperationException("stand-in"); }
	public AABB move(BlockPos a0) { throw new UnsupportedOperationException("stand-in"); }
	public AABB move(Vec3 a0) { throw new UnsupportedOperationException("stand-in"); }
	public AABB move(double a0, double a1, double a2) { throw new UnsupportedOperationException("stand-in"); }
	protected AABB() {}
}
