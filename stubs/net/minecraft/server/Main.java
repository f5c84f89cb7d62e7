// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.server.Main, the start: loads the mod and lists what it registered.
package net.minecraft.server;

import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class Main {
	public static void main(String[] args) {
		ModLoader.loadMods(false);
		String modId = ModLoader.getModId();
		System.out.println("Loaded mod " + modId);
		print("entity types", BuiltInRegistries.ENTITY_TYPE, modId);
		print("items", BuiltInRegistries.ITEM, modId);
		print("sound events", BuiltInRegistries.SOUND_EVENT, modId);
		print("biome modifier serializers", NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS, modId);
		print("payload types", NetworkRegistry.PAYLOADS.keySet(), modId);
	}

	private static void print(String what, Registry<?> registry, String modId) {
		print(what, registry.keySet(), modId);
	}

	private static void print(String what, Set<ResourceLocation> ids, String modId) {
		var own = ids.stream().filter(id -> id.getNamespace().equals(modId)).map(ResourceLocation::toString).sorted().toList();
		System.out.println(own.size() + " " + what + ": " + String.join(", ", own));
	}
}
