// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.tags.BiomeTags.
package net.minecraft.tags;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.level.biome.Biome;

public class BiomeTags {
	public static final TagKey<Biome> IS_JUNGLE = null;
}
