// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.attributes.DefaultAttributes (the type -> supplier table the loader fills).
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;

/**
 * Holds four types here; the game's table covers every vanilla living entity and has no put or
 * modify, taking mod entries from EntityAttributeCreationEvent and
 * EntityAttributeModificationEvent.
 */
public class DefaultAttributes {
	private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

	static {
		put(EntityType.PLAYER, Player.createAttributes().build());
		put(EntityType.ZOMBIE, Zombie.createAttributes().build());
		put(EntityType.VILLAGER, Villager.createAttributes().build());
		put(EntityType.IRON_GOLEM, IronGolem.createAttributes().build());
	}

	public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
		SUPPLIERS.put(type, supplier);
	}

	public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
		AttributeSupplier supplier = SUPPLIERS.get(type);
		if (supplier == null)
			throw new IllegalStateException("No attributes registered for entity type " + type);
		return supplier;
	}

	public static boolean hasSupplier(EntityType<?> type) { return SUPPLIERS.containsKey(type); }

	/** Adds the attribute or replaces its base value (EntityAttributeModificationEvent.add). */
	public static void modify(EntityType<? extends LivingEntity> type, Holder<Attribute> attribute, double value) {
		SUPPLIERS.put(type, new AttributeSupplier.Builder(getSupplier(type)).add(attribute, value).build());
	}
}
