// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.PathNavigationRegion (a level's blocks within the chunks of a box; air outside).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;

public class PathNavigationRegion implements BlockGetter, CollisionGetter {
	private final Level level;
	private final int minChunkX, minChunkZ, maxChunkX, maxChunkZ;

	public PathNavigationRegion(Level level, BlockPos from, BlockPos to) {
		this.level = level;
		minChunkX = Math.min(from.getX(), to.getX()) >> 4;
		minChunkZ = Math.min(from.getZ(), to.getZ()) >> 4;
		maxChunkX = Math.max(from.getX(), to.getX()) >> 4;
		maxChunkZ = Math.max(from.getZ(), to.getZ()) >> 4;
	}

	public Level getLevel() { return level; }

	public BlockState getBlockState(BlockPos pos) {
		int cx = pos.getX() >> 4, cz = pos.getZ() >> 4;
		// Reads the level on every call; Minecraft's region reads chunks captured when it is
		// built, and gives air for one not loaded.
		return cx < minChunkX || cx > maxChunkX || cz < minChunkZ || cz > maxChunkZ ? Blocks.AIR.defaultBlockState() : level.getBlockState(pos);
	}

	public WorldBorder getWorldBorder() { return level.getWorldBorder(); }
	public int getMinBuildHeight() { return level.getMinBuildHeight(); }
	public int getMaxBuildHeight() { return level.getMaxBuildHeight(); }
}
