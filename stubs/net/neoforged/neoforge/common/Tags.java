// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.common.Tags.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.tags.TagKey;

public class Tags {
	public static class Biomes {
		public static final TagKey<Biome> IS_OVERWORLD = null;
		public static final TagKey<Biome> NO_DEFAULT_MONSTERS = null;
	}
}
