// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.common.world.BiomeModifiers (only neoforge:add_spawns).
package net.neoforged.neoforge.common.world;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;

public final class BiomeModifiers {
	private BiomeModifiers() {}

	// Adds the spawners, each to its type's category, in the biomes matched (phase ADD).
	public record AddSpawnsBiomeModifier(Predicate<Holder<Biome>> biomes, List<MobSpawnSettings.SpawnerData> spawners) implements BiomeModifier {
		public static final ResourceLocation TYPE = ResourceLocation.fromNamespaceAndPath("neoforge", "add_spawns");

		// {"biomes": "#ns:tag", "spawners": [{type, weight, minCount, maxCount}, ...]}
		public static AddSpawnsBiomeModifier fromJson(JsonObject json) {
			// Reads only the "#ns:tag" form and drops the first character unchecked; NeoForge
			// decodes a holder set, which may also be one id or a list.
			TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.parse(json.get("biomes").getAsString().substring(1)));
			Predicate<Holder<Biome>> biomes = h -> h.is(tag);
			List<MobSpawnSettings.SpawnerData> spawners = new ArrayList<>();
			for (JsonElement e : json.getAsJsonArray("spawners")) {
				JsonObject o = e.getAsJsonObject();
				ResourceLocation type = ResourceLocation.parse(o.get("type").getAsString());
				EntityType<?> entityType = BuiltInRegistries.ENTITY_TYPE.get(type);
				// An entity type not registered (the mod not loaded) adds nothing.
				if (entityType != null)
					spawners.add(new MobSpawnSettings.SpawnerData(entityType, o.get("weight").getAsInt(), o.get("minCount").getAsInt(), o.get("maxCount").getAsInt()));
			}
			return new AddSpawnsBiomeModifier(biomes, List.copyOf(spawners));
		}

		@Override
		public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
			if (phase == Phase.ADD && biomes.test(biome))
				for (MobSpawnSettings.SpawnerData data : spawners)
					builder.getMobSpawnSettings().getSpawner(data.type.getCategory()).add(data);
		}

		@Override
		public MapCodec<? extends BiomeModifier> codec() {
			// This unit codec stores nothing, unlike NeoForge's add_spawns codec.
			return MapCodec.unit(this);
		}
	}
}
