// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.biome.Biomes.
package net.minecraft.world.level.biome;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.resources.ResourceKey;

public abstract class Biomes {
	public static final ResourceKey<Biome> BAMBOO_JUNGLE = null;
	public static final ResourceKey<Biome> JUNGLE = null;
	public static final ResourceKey<Biome> SPARSE_JUNGLE = null;
}
