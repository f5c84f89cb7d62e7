// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.Direction.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public enum Direction {
	DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

	private final Vec3i normal;
	private final int data2d;

	Direction(int x, int y, int z, int data2d) {
		this.normal = new Vec3i(x, y, z);
		this.data2d = data2d;
	}

	public Vec3i getNormal() { return normal; }
	public int getStepX() { return normal.getX(); }
	public int getStepY() { return normal.getY(); }
	public int getStepZ() { return normal.getZ(); }
	public String getName() { return name().toLowerCase(Locale.ROOT); }
	public String getSerializedName() { return getName(); }
	public float toYRot() { return (data2d & 3) * 90; }

	public Axis getAxis() { return normal.getX() != 0 ? Axis.X : normal.getY() != 0 ? Axis.Y : Axis.Z; }

	public Direction getOpposite() {
		return switch (this) {
			case DOWN -> UP;
			case UP -> DOWN;
			case NORTH -> SOUTH;
			case SOUTH -> NORTH;
			case WEST -> EAST;
			case EAST -> WEST;
		};
	}

	// Turns around the Y axis; vertical directions stay.
	public Direction getClockWise() {
		return switch (this) {
			case NORTH -> EAST;
			case EAST -> SOUTH;
			case SOUTH -> WEST;
			case WEST -> NORTH;
			// Vertical directions stay here; Minecraft throws IllegalStateException for them.
			default -> this;
		};
	}

	/**
	 * UP gives DOWN and DOWN gives UP here; Minecraft throws for vertical directions.
	 */
	public Direction getCounterClockWise() { return getClockWise().getOpposite(); }

	public static Direction getNearest(double x, double y, double z) {
		Direction best = NORTH;
		// Starts below every dot, so a zero vector gives DOWN; Minecraft starts at
		// Float.MIN_VALUE, so one gives NORTH.
		double bestDot = Double.NEGATIVE_INFINITY;
		for (Direction d : values()) {
			double dot = x * d.getStepX() + y * d.getStepY() + z * d.getStepZ();
			if (dot > bestDot) {
				bestDot = dot;
				best = d;
			}
		}
		return best;
	}

	public static Direction fromAxisAndDirection(Axis axis, boolean positive) {
		return switch (axis) {
			case X -> positive ? EAST : WEST;
			case Y -> positive ? UP : DOWN;
			case Z -> positive ? SOUTH : NORTH;
		};
	}

	public enum Axis {
		X, Y, Z;

		public String getName() { return name().toLowerCase(Locale.ROOT); }
		public double choose(double x, double y, double z) { return this == X ? x : this == Y ? y : z; }
		public int choose(int x, int y, int z) { return this == X ? x : this == Y ? y : z; }
	}

	public enum Plane implements Iterable<Direction> {
		HORIZONTAL(NORTH, EAST, SOUTH, WEST);

		private final List<Direction> faces;

		Plane(Direction... faces) { this.faces = List.of(faces); }

		public Iterator<Direction> iterator() { return faces.iterator(); }
	}
}
