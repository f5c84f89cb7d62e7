// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.biome.MobSpawnSettings (spawn lists per category and spawn costs).
package net.minecraft.world.level.biome;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.util.random.Weight;
import net.minecraft.util.random.WeightedEntry;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MobSpawnSettings {
	public static final MobSpawnSettings EMPTY = new MobSpawnSettings(Map.of(), Map.of());

	private final Map<MobCategory, WeightedRandomList<SpawnerData>> spawners = new EnumMap<>(MobCategory.class);
	private final Map<EntityType<?>, MobSpawnCost> mobSpawnCosts;

	/**
	 * Minecraft's constructor also takes a creature spawn probability and is reached through
	 * MobSpawnSettings.Builder.
	 */
	public MobSpawnSettings(Map<MobCategory, List<SpawnerData>> spawners, Map<EntityType<?>, MobSpawnCost> mobSpawnCosts) {
		for (MobCategory category : MobCategory.values())
			this.spawners.put(category, WeightedRandomList.create(List.copyOf(spawners.getOrDefault(category, List.of()))));
		this.mobSpawnCosts = Map.copyOf(mobSpawnCosts);
	}

	public WeightedRandomList<MobSpawnSettings.SpawnerData> getMobs(MobCategory category) { return spawners.get(category); }
	public MobSpawnSettings.MobSpawnCost getMobSpawnCost(EntityType<?> type) { return mobSpawnCosts.get(type); }
	public Map<EntityType<?>, MobSpawnCost> getMobSpawnCosts() { return mobSpawnCosts; }

	public record MobSpawnCost(double energyBudget, double charge) {
	}

	public static class SpawnerData implements WeightedEntry {
		public final EntityType<?> type;
		public final int minCount;
		public final int maxCount;
		private final Weight weight;

		public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
			// Kept as given; Minecraft's SpawnerData swaps a MISC-category type for the pig.
			this.type = type;
			this.weight = Weight.of(weight);
			this.minCount = minCount;
			this.maxCount = maxCount;
		}

		public Weight getWeight() { return weight; }

		@Override
		public String toString() { return type + "*(" + minCount + "-" + maxCount + "):" + weight.asInt(); }
	}
}
