// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.NaturalSpawner.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.material.FluidState;

public final class NaturalSpawner {
	public static boolean isValidEmptySpawnBlock(BlockGetter a0, BlockPos a1, BlockState a2, FluidState a3, EntityType<?> a4) { throw new UnsupportedOperationException("stand-in"); }
	public static class SpawnState {
		public int getSpawnableChunkCount() { throw new UnsupportedOperationException("stand-in"); }
	}
}
