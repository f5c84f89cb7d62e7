// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent (mod bus), the attribute sets of new living entity types.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class EntityAttributeCreationEvent extends Event implements IModBusEvent {
	public void put(EntityType<? extends LivingEntity> entity, AttributeSupplier map) {
		if (DefaultAttributes.hasSupplier(entity))
			throw new IllegalStateException("Duplicate DefaultAttributes entry: " + entity);
		// Writes into the table at once, so a type put twice throws; NeoForge's map would replace
		// it.
		DefaultAttributes.put(entity, map);
	}
}
