// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.biome.BiomeManager.
package net.minecraft.world.level.biome;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.Holder;

public class BiomeManager {
	public Holder<Biome> getNoiseBiomeAtPosition(double a0, double a1, double a2) { throw new UnsupportedOperationException("stand-in"); }
}
