// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.LevelReader.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.core.Holder;

public interface LevelReader extends CollisionGetter {
	default Holder<Biome> getBiome(BlockPos a0) { throw new UnsupportedOperationException("stand-in"); }
	default int getHeight(Heightmap.Types a0, int a1, int a2) { throw new UnsupportedOperationException("stand-in"); }
	default boolean hasChunk(int a0, int a1) { throw new UnsupportedOperationException("stand-in"); }
	default boolean hasChunkAt(BlockPos a0) { throw new UnsupportedOperationException("stand-in"); }
	default boolean hasChunksAt(BlockPos a0, BlockPos a1) { throw new UnsupportedOperationException("stand-in"); }
	default boolean isClientSide() { throw new UnsupportedOperationException("stand-in"); }
}
