// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.phys.shapes.VoxelShape.
package net.minecraft.world.phys.shapes;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

public abstract class VoxelShape {
	public AABB bounds() { throw new UnsupportedOperationException("stand-in"); }
	public BlockHitResult clip(Vec3 a0, Vec3 a1, BlockPos a2) { throw new UnsupportedOperationException("stand-in"); }
	public boolean isEmpty() { throw new UnsupportedOperationException("stand-in"); }
	public double max(Direction.Axis a0) { throw new UnsupportedOperationException("stand-in"); }
	public VoxelShape move(double a0, double a1, double a2) { throw new UnsupportedOperationException("stand-in"); }
	public List<AABB> toAabbs() { throw new UnsupportedOperationException("stand-in"); }
}
