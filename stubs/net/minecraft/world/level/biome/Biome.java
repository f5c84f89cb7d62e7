// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.biome.Biome.
package net.minecraft.world.level.biome;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;

public final class Biome {
	public MobSpawnSettings getMobSettings() { throw new UnsupportedOperationException("stand-in"); }
	public ModifiableBiomeInfo modifiableBiomeInfo() { throw new UnsupportedOperationException("stand-in"); }
}
