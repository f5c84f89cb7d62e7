// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.chunk.LevelChunk.
package net.minecraft.world.level.chunk;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.core.Holder;

public class LevelChunk {
	public Holder<Biome> getNoiseBiome(int a0, int a1, int a2) { throw new UnsupportedOperationException("stand-in"); }
}
