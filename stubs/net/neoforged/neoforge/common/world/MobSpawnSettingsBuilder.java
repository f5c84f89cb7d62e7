// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.common.world.MobSpawnSettingsBuilder.
package net.neoforged.neoforge.common.world;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class MobSpawnSettingsBuilder {
	public List<MobSpawnSettings.SpawnerData> getSpawner(MobCategory a0) { throw new UnsupportedOperationException("stand-in"); }
}
