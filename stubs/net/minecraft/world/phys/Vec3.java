// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.phys.Vec3.
package net.minecraft.world.phys;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.Position;
import net.minecraft.core.Vec3i;

public class Vec3 implements Position {
	public static final Vec3 ZERO = null;
	public double x;
	public double y;
	public double z;
	public Vec3(double a0, double a1, double a2) {}
	public Vec3 add(Vec3 a0) { throw new UnsupportedOperationException("stand-in"); }
	public Vec3 add(double a0, double a1, double a2) { throw new UnsupportedOperationException("stand-in"); }
	public static Vec3 atBottomCenterOf(Vec3i a0) { throw new UnsupportedOperationException("stand-in"); }
	public static Vec3 atCenterOf(Vec3i a0) { throw new UnsupportedOperationException("stand-in"); }
	public static Vec3 atLowerCornerOf(Vec3i a0) { throw new UnsupportedOperationException("stand-in"); }
	public Vec3 cross(Vec3 a0) { throw new UnsupportedOperationException("stand-in"); }
	public double distanceTo(Vec3 a0) { throw new UnsupportedOperationException("stand-in"); }
	public double distanceToSqr(Vec3 a0) { throw new UnsupportedOperationException("stand-in"); }
	public double dot(Vec3 a0) { throw new UnsupportedOperationException("stand-in"); }
	public double horizontalDistance() { throw new UnsupportedOperationException("stand-in"); }
	public double horizontalDistanceSqr() { throw new UnsupportedOperationException("stand-in"); }
	public double lengthSqr() { throw new UnsupportedOperationException("stand-in"); }
	public Vec3 lerp(Vec3 a0, double a1) { throw new UnsupportedOperationException("stand-in"); }
	public Vec3 normalize() { throw new UnsupportedOperationException("stand-in"); }
	public Vec3 scale(double a0) { throw new UnsupportedOperationException("stand-in"); }
	public Vec3 subtract(Vec3 a0) { throw new UnsupportedOperationException("stand-in"); }
	protected Vec3() {}
}
