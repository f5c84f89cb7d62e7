/*
 * Declares three spawn-egg items in the zombie_rush item registry, each linked lazily to an entity
 * type from ZombieRushModEntities and given two packed-int colors.
 */
package net.mcreator.zombierush.init;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ZombieRushModItems {
	/**
	 * These items exist only after this register is attached to the mod event bus.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("zombie_rush");
	public static final DeferredItem<Item> ZOMBIETF_2_SPAWN_EGG = REGISTRY.register("zombietf_2_spawn_egg", () -> new DeferredSpawnEggItem(ZombieRushModEntities.ZOMBIETF_2, -6750208, -13555435, new Item.Properties()));
	/**
	 * Passing -1 for both colors gives the egg's base and spots the same value.
	 */
	public static final DeferredItem<Item> ZOMBIE_VIETNAM_SOLDIER_SPAWN_EGG = REGISTRY.register("zombie_vietnam_soldier_spawn_egg", () -> new DeferredSpawnEggItem(ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER, -1, -1, new Item.Properties()));
	public static final DeferredItem<Item> ZOMBIEBURGLAR_SPAWN_EGG = REGISTRY.register("zombieburglar_spawn_egg", () -> new DeferredSpawnEggItem(ZombieRushModEntities.ZOMBIEBURGLAR, -16777216, -16751104, new Item.Properties()));
}
