// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.registries.BuiltInRegistries.
package net.minecraft.core.registries;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
	private static final Map<ResourceKey<?>, Registry<?>> ALL = new ConcurrentHashMap<>();
	public static final Registry<EntityType<?>> ENTITY_TYPE = addRegistry(new MappedRegistry<>(Registries.ENTITY_TYPE));
	public static final Registry<Item> ITEM = addRegistry(new MappedRegistry<>(Registries.ITEM));
	public static final Registry<SoundEvent> SOUND_EVENT = addRegistry(new MappedRegistry<>(Registries.SOUND_EVENT));
	public static final Registry<ParticleType<?>> PARTICLE_TYPE = addRegistry(new MappedRegistry<>(Registries.PARTICLE_TYPE));

	static {
		// Registers the vanilla values held as constants, once the registries above exist.
		for (String name : new String[] { "net.minecraft.sounds.SoundEvents", "net.minecraft.core.particles.ParticleTypes", "net.minecraft.world.entity.EntityType",
				"net.minecraft.world.level.block.Blocks", "net.minecraft.world.level.biome.Biomes", "net.minecraft.world.level.gameevent.GameEvent",
				"net.minecraft.world.item.Items" }) {
			try {
				Class.forName(name, true, BuiltInRegistries.class.getClassLoader());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	// Makes a registry reachable through byKey (e.g. the loader's own registries).
	public static <R extends Registry<?>> R addRegistry(R registry) {
		ALL.put(registry.key(), registry);
		return registry;
	}

	/**
	 * byKey and addRegistry exist only here; the game reaches its registries through its REGISTRY
	 * registry.
	 */
	public static Registry<?> byKey(ResourceKey<?> key) { return ALL.get(key); }
}
