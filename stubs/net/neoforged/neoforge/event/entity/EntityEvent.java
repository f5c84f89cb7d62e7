// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.entity.EntityEvent.
package net.neoforged.neoforge.event.entity;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.neoforged.bus.api.Event;

public abstract class EntityEvent extends Event {
	public Entity getEntity() { throw new UnsupportedOperationException("stand-in"); }
	public static class Size extends EntityEvent {
		public EntityDimensions getNewSize() { throw new UnsupportedOperationException("stand-in"); }
		public void setNewSize(EntityDimensions a0) { throw new UnsupportedOperationException("stand-in"); }
	}
}
