// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the server-start loading of biome tags and biome modifiers from the data folders of the classpath.
package net.neoforged.neoforge.common.world;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.MapCodec;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class BiomeModifierLoader {
	private BiomeModifierLoader() {}

	// Binds the data/*/tags/worldgen/biome tags onto the biomes, then applies every data/*/neoforge/biome_modifier to every biome.
	public static void load(Registry<Biome> biomes) {
		Map<ResourceLocation, List<JsonObject>> tagFiles = read("tags/worldgen/biome");
		Map<ResourceLocation, Set<ResourceLocation>> members = new HashMap<>();
		for (ResourceLocation tag : tagFiles.keySet())
			members.put(tag, resolve(tagFiles.get(tag)));
		for (ResourceLocation id : biomes.keySet()) {
			List<TagKey<Biome>> bound = new ArrayList<>();
			members.forEach((tag, ids) -> {
				if (ids.contains(id))
					bound.add(TagKey.create(Registries.BIOME, tag));
			});
			biomes.getHolder(id).get().bindTags(bound);
		}
		List<BiomeModifier> modifiers = new ArrayList<>();
		read("neoforge/biome_modifier").values().forEach(files -> {
			BiomeModifier modifier = modifier(files.get(files.size() - 1));
			if (modifier != null)
				modifiers.add(modifier);
		});
		for (ResourceLocation id : biomes.keySet()) {
			Holder.Reference<Biome> biome = biomes.getHolder(id).get();
			biome.value().modifiableBiomeInfo().applyBiomeModifications(biome, modifiers);
		}
	}

	// neoforge:add_spawns is built here; every other type is the unit codec registered under that id.
	// A type not registered (the mod not loaded) gives null: the file is skipped.
	private static BiomeModifier modifier(JsonObject json) {
		ResourceLocation type = ResourceLocation.parse(json.get("type").getAsString());
		if (type.equals(BiomeModifiers.AddSpawnsBiomeModifier.TYPE))
			return BiomeModifiers.AddSpawnsBiomeModifier.fromJson(json);
		MapCodec<? extends BiomeModifier> codec = NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS.get(type);
		return codec == null ? null : codec.value();
	}

	// The biome ids of a tag: the plain ids in the "values" of its files.
	private static Set<ResourceLocation> resolve(List<JsonObject> files) {
		Set<ResourceLocation> out = new LinkedHashSet<>();
		for (JsonObject file : files)
			for (JsonElement e : file.getAsJsonArray("values"))
				out.add(ResourceLocation.parse(e.getAsString()));
		return out;
	}

	// Every data/<ns>/<folder>/**.json of the classpath by id (ns:path without .json), in classpath order.
	private static Map<ResourceLocation, List<JsonObject>> read(String folder) {
		Map<ResourceLocation, List<JsonObject>> out = new TreeMap<>();
		try {
			Enumeration<URL> roots = Thread.currentThread().getContextClassLoader().getResources("data");
			while (roots.hasMoreElements()) {
				Path data = Path.of(roots.nextElement().toURI());
				try (Stream<Path> namespaces = Files.list(data)) {
					for (Path ns : namespaces.toList()) {
						Path dir = ns.resolve(folder);
						if (!Files.isDirectory(dir))
							continue;
						try (Stream<Path> walk = Files.walk(dir)) {
							for (Path f : walk.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
								String rel = dir.relativize(f).toString().replace('\\', '/');
								ResourceLocation id = ResourceLocation.fromNamespaceAndPath(ns.getFileName().toString(), rel.substring(0, rel.length() - 5));
								out.computeIfAbsent(id, k -> new ArrayList<>()).add(JsonParser.parseString(Files.readString(f)).getAsJsonObject());
							}
						}
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return out;
	}
}
