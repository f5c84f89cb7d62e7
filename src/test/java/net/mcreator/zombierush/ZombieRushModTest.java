/*
 * Checks, after the mod has loaded, that the game registries hold exactly the mod's expected
 * entries and that its three monsters carry the expected default attributes. own() narrows a
 * registry's key set to the paths in the mod's namespace, so vanilla and other mods' entries never
 * affect the comparisons.
 */
package net.mcreator.zombierush;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Set;
import java.util.TreeSet;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.mcreator.zombierush.init.ZombieRushModItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ZombieRushModTest {
	/**
	 * Runs once for the class, because both tests read registries that only exist after loading.
	 */
	@BeforeAll
	static void load() {
		ModLoader.loadMods(false);
	}

	/**
	 * Returns the sorted paths of the ids in ZombieRushMod.MODID; set equality compares contents,
	 * so the TreeSet still equals a Set.of literal.
	 */
	private static Set<String> own(Set<ResourceLocation> ids) {
		// A TreeSet gives sorted output when a failing assertion prints it.
		Set<String> paths = new TreeSet<>();
		for (ResourceLocation id : ids)
			if (id.getNamespace().equals(ZombieRushMod.MODID))
				paths.add(id.getPath());
		return paths;
	}

	@Test
	void registersEverything() {
		// Exact sets: an extra or missing entity type fails here, not just a wrong name.
		assertEquals(Set.of("zombietf_2", "soldier_rocket", "shotgun_pellet", "zombie_vietnam_soldier", "vintovka_pellet", "zombieburglar"), own(BuiltInRegistries.ENTITY_TYPE.keySet()));
		assertEquals(Set.of("zombietf_2_spawn_egg", "zombie_vietnam_soldier_spawn_egg", "zombieburglar_spawn_egg"), own(BuiltInRegistries.ITEM.keySet()));
		// Sounds and payloads are only counted; any change to either count needs this number
		// updated.
		assertEquals(11, own(BuiltInRegistries.SOUND_EVENT.keySet()).size());
		assertEquals(5, own(NetworkRegistry.PAYLOADS.keySet()).size());
		// The three serializers behind the burglar surface spawns and the jungle spawns and
		// ambience.
		assertEquals(Set.of("burglar_surface_spawns", "vietnam_jungle_spawns", "vietnam_jungle_ambience"), own(NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS.keySet()));
		// Each egg spawns its own zombie.
		assertSame(ZombieRushModEntities.ZOMBIETF_2.get(), ((DeferredSpawnEggItem) ZombieRushModItems.ZOMBIETF_2_SPAWN_EGG.get()).getType());
		// assertSame demands the very registered instance, not only an equal one.
		assertSame(ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get(), ((DeferredSpawnEggItem) ZombieRushModItems.ZOMBIE_VIETNAM_SOLDIER_SPAWN_EGG.get()).getType());
		assertSame(ZombieRushModEntities.ZOMBIEBURGLAR.get(), ((DeferredSpawnEggItem) ZombieRushModItems.ZOMBIEBURGLAR_SPAWN_EGG.get()).getType());
	}

	@Test
	void modifiesAttributes() {
		// These values come from the attribute sets put in registerAttributes.
		assertEquals(20.0, DefaultAttributes.getSupplier(ZombieRushModEntities.ZOMBIEBURGLAR.get()).getBaseValue(Attributes.MAX_HEALTH));
		assertEquals(40.0, DefaultAttributes.getSupplier(ZombieRushModEntities.ZOMBIETF_2.get()).getBaseValue(Attributes.FOLLOW_RANGE));
		assertEquals(40.0, DefaultAttributes.getSupplier(ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get()).getBaseValue(Attributes.FOLLOW_RANGE));
	}
}
