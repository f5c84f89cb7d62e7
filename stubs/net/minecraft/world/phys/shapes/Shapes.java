// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.phys.shapes.Shapes.
package net.minecraft.world.phys.shapes;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.phys.AABB;

public final class Shapes {
	public static VoxelShape create(AABB a0) { throw new UnsupportedOperationException("stand-in"); }
	public static VoxelShape empty() { throw new UnsupportedOperationException("stand-in"); }
	public static boolean joinIsNotEmpty(VoxelShape a0, VoxelShape a1, BooleanOp a2) { throw new UnsupportedOperationException("stand-in"); }
}
