/*
 * Limits where the ZOMBIETF_2 entity may appear by failing its spawn placement check for natural
 * and chunk-generation spawns outside the Overworld or outside the tagged biomes. Other entity
 * types and spawn types are left unchanged.
 */
package net.mcreator.zombierush.combat;

import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.MobSpawnEvent;

@EventBusSubscriber(modid = "zombie_rush")
public final class SoldierNaturalSpawning {
	/**
	 * Datapack-editable biome whitelist used only by natural and chunk-generation
	 * spawning in the Overworld. Other spawn types bypass this check.
	 */
	public static final TagKey<Biome> SPAWN_BIOMES = TagKey.create(Registries.BIOME,
			ResourceLocation.fromNamespaceAndPath("zombie_rush", "soldier_spawn_biomes"));

	private SoldierNaturalSpawning() {
	}

	/**
	 * Lowest priority lets the FAIL here override earlier listeners. A passing spawn is left with
	 * whatever result it already had, because this handler never sets success.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void checkPlacement(MobSpawnEvent.SpawnPlacementCheck event) {
		if (event.getEntityType() != ZombieRushModEntities.ZOMBIETF_2.get())
			return;
		MobSpawnType type = event.getSpawnType();
		if (type != MobSpawnType.NATURAL && type != MobSpawnType.CHUNK_GENERATION)
			return;
		// getLevel().getLevel() gets the underlying server level so its dimension can be read.
		if (event.getLevel().getLevel().dimension() != Level.OVERWORLD
				|| !event.getLevel().getBiome(event.getPos()).is(SPAWN_BIOMES))
			event.setResult(MobSpawnEvent.SpawnPlacementCheck.Result.FAIL);
	}
}
