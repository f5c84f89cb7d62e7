// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.SpawnPlacementTypes.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;

public interface SpawnPlacementTypes {
	SpawnPlacementType NO_RESTRICTIONS = (level, pos, type) -> true;
	/**
	 * The game's rule also asks the block below whether this entity type may spawn on it, which
	 * this sturdy-face test skips.
	 */
	SpawnPlacementType ON_GROUND = (level, pos, type) -> {
		BlockPos below = pos.below();
		return level.getBlockState(below).isFaceSturdy(level, below, Direction.UP) && free(level, pos) && free(level, pos.above());
	};

	private static boolean free(LevelReader level, BlockPos pos) {
		var state = level.getBlockState(pos);
		return state.getCollisionShape(level, pos).isEmpty() && state.getFluidState().isEmpty();
	}
}
