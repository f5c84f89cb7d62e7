// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.LevelHeightAccessor (build height -64..320).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelHeightAccessor {
	/**
	 * Fixed at -64 here; Minecraft leaves this abstract, set per dimension.
	 */
	default int getMinBuildHeight() { return -64; }
	default int getMaxBuildHeight() { return 320; }
	default int getHeight() { return getMaxBuildHeight() - getMinBuildHeight(); }
	default boolean isOutsideBuildHeight(int y) { return y < getMinBuildHeight() || y >= getMaxBuildHeight(); }
	default boolean isOutsideBuildHeight(BlockPos pos) { return isOutsideBuildHeight(pos.getY()); }
}
