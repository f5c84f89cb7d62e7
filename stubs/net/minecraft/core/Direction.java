// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.Direction.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public enum Direction {
	EAST, SOUTH, UP;
	public Vec3i getNormal() { throw new UnsupportedOperationException("stand-in"); }
	public Direction getOpposite() { throw new UnsupportedOperationException("stand-in"); }
	public float toYRot() { throw new UnsupportedOperationException("stand-in"); }
	public enum Axis {
		Y;
	}
	public enum Plane implements Iterable<Direction> {
		HORIZONTAL;
		public Iterator<Direction> iterator() { throw new UnsupportedOperationException("stand-in"); }
	}
}
