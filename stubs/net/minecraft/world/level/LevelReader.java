// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.LevelReader (chunks, heights and biomes of a level).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends CollisionGetter {
	boolean isClientSide();
	boolean hasChunk(int chunkX, int chunkZ);
	Holder<Biome> getBiome(BlockPos pos);

	// One above the highest block of that kind in the column (the minimum build height when none or not loaded).
	int getHeight(Heightmap.Types type, int x, int z);

	default BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.getX(), getHeight(type, pos.getX(), pos.getZ()), pos.getZ()); }
	// Nothing that blocks motion (or fluid) above pos.
	default boolean canSeeSky(BlockPos pos) { return pos.getY() >= getHeight(Heightmap.Types.MOTION_BLOCKING, pos.getX(), pos.getZ()); }
	default boolean hasChunkAt(BlockPos pos) { return hasChunk(pos.getX() >> 4, pos.getZ() >> 4); }
	default boolean isLoaded(BlockPos pos) { return hasChunkAt(pos); }

	default boolean hasChunksAt(BlockPos from, BlockPos to) {
		if (Math.max(from.getY(), to.getY()) < getMinBuildHeight() || Math.min(from.getY(), to.getY()) >= getMaxBuildHeight())
			return false;
		for (int cx = Math.min(from.getX(), to.getX()) >> 4; cx <= Math.max(from.getX(), to.getX()) >> 4; cx++)
			for (int cz = Math.min(from.getZ(), to.getZ()) >> 4; cz <= Math.max(from.getZ(), to.getZ()) >> 4; cz++)
				if (!hasChunk(cx, cz))
					return false;
		return true;
	}
}
