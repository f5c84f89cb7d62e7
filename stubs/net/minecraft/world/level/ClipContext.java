// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.ClipContext.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ClipContext {
	public ClipContext(Vec3 a0, Vec3 a1, ClipContext.Block a2, ClipContext.Fluid a3, Entity a4) {}
	public VoxelShape getBlockShape(BlockState a0, BlockGetter a1, BlockPos a2) { throw new UnsupportedOperationException("stand-in"); }
	protected ClipContext() {}
	public enum Block {
		COLLIDER;
	}
	public enum Fluid {
		NONE;
	}
}
