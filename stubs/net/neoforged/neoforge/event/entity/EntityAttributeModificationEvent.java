// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent.
package net.neoforged.neoforge.event.entity;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.EntityType;
import net.minecraft.core.Holder;
import net.neoforged.fml.event.IModBusEvent;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

public class EntityAttributeModificationEvent extends Event implements IModBusEvent {
	public void add(EntityType<? extends LivingEntity> a0, Holder<Attribute> a1, double a2) { throw new UnsupportedOperationException("stand-in"); }
}
