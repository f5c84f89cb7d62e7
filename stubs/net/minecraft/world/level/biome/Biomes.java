// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.biome.Biomes (biome keys and the biome registry with its tags).
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public abstract class Biomes {
	/**
	 * Minecraft's Biomes holds only keys; biomes come from the data-driven registry, not a
	 * built-in one filled here.
	 */
	public static final MappedRegistry<Biome> REGISTRY = BuiltInRegistries.addRegistry(new MappedRegistry<>(Registries.BIOME));
	private static final TagKey<Biome> IS_JUNGLE = tag("minecraft", "is_jungle"), IS_OVERWORLD = tag("c", "is_overworld"), IS_NETHER = tag("c", "is_nether");

	public static final ResourceKey<Biome> PLAINS = register("plains", IS_OVERWORLD);
	public static final ResourceKey<Biome> FOREST = register("forest", IS_OVERWORLD);
	public static final ResourceKey<Biome> DESERT = register("desert", IS_OVERWORLD);
	public static final ResourceKey<Biome> SAVANNA = register("savanna", IS_OVERWORLD);
	public static final ResourceKey<Biome> TAIGA = register("taiga", IS_OVERWORLD);
	public static final ResourceKey<Biome> JUNGLE = register("jungle", IS_OVERWORLD, IS_JUNGLE);
	public static final ResourceKey<Biome> SPARSE_JUNGLE = register("sparse_jungle", IS_OVERWORLD, IS_JUNGLE);
	public static final ResourceKey<Biome> BAMBOO_JUNGLE = register("bamboo_jungle", IS_OVERWORLD, IS_JUNGLE);
	public static final ResourceKey<Biome> NETHER_WASTES = register("nether_wastes", IS_NETHER);

	private static TagKey<Biome> tag(String namespace, String path) {
		return TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath(namespace, path));
	}

	// Overworld biomes start with zombies in their monster list; the nether starts empty.
	@SafeVarargs
	private static ResourceKey<Biome> register(String name, TagKey<Biome>... tags) {
		List<MobSpawnSettings.SpawnerData> monsters = new ArrayList<>();
		if (tags[0] == IS_OVERWORLD)
			monsters.add(new MobSpawnSettings.SpawnerData(EntityType.ZOMBIE, 95, 4, 4));
		Biome biome = new Biome(new MobSpawnSettings(Map.of(MobCategory.MONSTER, monsters), Map.of()), Optional.empty());
		Holder.Reference<Biome> ref = REGISTRY.register(ResourceLocation.withDefaultNamespace(name), biome);
		ref.bindTags(List.of(tags));
		return ref.key();
	}

	public static Holder.Reference<Biome> holder(ResourceKey<Biome> key) { return REGISTRY.getHolderOrThrow(key); }
}
