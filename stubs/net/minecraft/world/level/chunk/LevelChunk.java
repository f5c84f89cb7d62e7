// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.chunk.LevelChunk (16x16 columns of block states, a biome per column).
package net.minecraft.world.level.chunk;

import java.util.Arrays;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class LevelChunk {
	private final Level level;
	private final ChunkPos pos;
	private final BlockState[][] sections;
	private final Holder<Biome>[] biomes;

	@SuppressWarnings("unchecked")
	public LevelChunk(Level level, ChunkPos pos, Holder<Biome> biome) {
		this.level = level;
		this.pos = pos;
		this.sections = new BlockState[level.getHeight() >> 4][];
		this.biomes = new Holder[256];
		Arrays.fill(biomes, biome);
	}

	public Level getLevel() { return level; }
	public ChunkPos getPos() { return pos; }

	public BlockState getBlockState(BlockPos at) {
		int y = at.getY() - level.getMinBuildHeight();
		BlockState[] section = y < 0 || y >= sections.length << 4 ? null : sections[y >> 4];
		BlockState state = section == null ? null : section[index(at.getX(), y, at.getZ())];
		return state == null ? Blocks.AIR.defaultBlockState() : state;
	}

	// Stores the state and returns the one it replaced.
	public BlockState setBlockState(BlockPos at, BlockState state) {
		BlockState old = getBlockState(at);
		int y = at.getY() - level.getMinBuildHeight();
		if (sections[y >> 4] == null)
			sections[y >> 4] = new BlockState[4096];
		sections[y >> 4][index(at.getX(), y, at.getZ())] = state;
		return old;
	}

	private static int index(int x, int y, int z) { return (y & 15) << 8 | (z & 15) << 4 | x & 15; }

	// One above the highest block of that kind at the column (block coordinates), or the minimum height.
	public int getHeight(Heightmap.Types type, int x, int z) {
		for (int y = level.getMaxBuildHeight() - 1; y >= level.getMinBuildHeight(); y--)
			if (sections[(y - level.getMinBuildHeight()) >> 4] != null && type.isOpaque().test(getBlockState(new BlockPos(x, y, z))))
				return y + 1;
		return level.getMinBuildHeight();
	}

	public Holder<Biome> getBiome(int x, int z) { return biomes[(z & 15) << 4 | x & 15]; }
	public void setBiome(int x, int z, Holder<Biome> biome) { biomes[(z & 15) << 4 | x & 15] = biome; }

	// Biome at quart (4-block) coordinates; biomes are per column, so y does not matter.
	public Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ) { return getBiome(quartX << 2, quartZ << 2); }
}
