// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.NaturalSpawner (spawn helpers; the spawner itself comes later).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public final class NaturalSpawner {
	private NaturalSpawner() {}

	// A cell a mob may stand in: no collision, no fluid, nothing that hurts on contact.
	public static boolean isValidEmptySpawnBlock(BlockGetter level, BlockPos pos, BlockState state, FluidState fluid, EntityType<?> type) {
		return state.getCollisionShape(level, pos).isEmpty() && fluid.isEmpty() && !state.is(BlockTags.FIRE) && !state.is(Blocks.WITHER_ROSE)
				&& !state.is(Blocks.SWEET_BERRY_BUSH) && !state.is(Blocks.POWDER_SNOW) && !state.is(Blocks.COBWEB);
	}

	public static class SpawnState {
		private final int spawnableChunkCount;

		public SpawnState(int spawnableChunkCount) { this.spawnableChunkCount = spawnableChunkCount; }

		public int getSpawnableChunkCount() { return spawnableChunkCount; }
	}
}
