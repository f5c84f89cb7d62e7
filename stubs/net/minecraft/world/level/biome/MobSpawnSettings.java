// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.biome.MobSpawnSettings.
package net.minecraft.world.level.biome;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.util.random.WeightedRandomList;

public class MobSpawnSettings {
	public MobSpawnSettings.MobSpawnCost getMobSpawnCost(EntityType<?> a0) { throw new UnsupportedOperationException("stand-in"); }
	public WeightedRandomList<MobSpawnSettings.SpawnerData> getMobs(MobCategory a0) { throw new UnsupportedOperationException("stand-in"); }
	public static class MobSpawnCost {
		public double charge() { throw new UnsupportedOperationException("stand-in"); }
		public double energyBudget() { throw new UnsupportedOperationException("stand-in"); }
	}
	public static class SpawnerData {
		public EntityType<?> type;
		public SpawnerData(EntityType<?> a0, int a1, int a2, int a3) {}
		protected SpawnerData() {}
	}
}
