// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.biome.BiomeManager (biome lookups of a level).
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.LevelReader;

public class BiomeManager {
	private final LevelReader level;

	public BiomeManager(LevelReader level) { this.level = level; }

	/**
	 * Asks the level directly, without Minecraft's seeded blending between 4-block biome cells.
	 */
	public Holder<Biome> getBiome(BlockPos pos) { return level.getBiome(pos); }
	public Holder<Biome> getNoiseBiomeAtPosition(double x, double y, double z) { return level.getBiome(BlockPos.containing(x, y, z)); }
}
