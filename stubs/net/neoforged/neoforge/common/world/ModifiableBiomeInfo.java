// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.common.world.ModifiableBiomeInfo.
package net.neoforged.neoforge.common.world;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class ModifiableBiomeInfo {
	public ModifiableBiomeInfo.BiomeInfo getOriginalBiomeInfo() { throw new UnsupportedOperationException("stand-in"); }
	public static class BiomeInfo {
		public MobSpawnSettings mobSpawnSettings() { throw new UnsupportedOperationException("stand-in"); }
		public static class Builder {
			public MobSpawnSettingsBuilder getMobSpawnSettings() { throw new UnsupportedOperationException("stand-in"); }
			public BiomeSpecialEffectsBuilder getSpecialEffects() { throw new UnsupportedOperationException("stand-in"); }
		}
	}
}
