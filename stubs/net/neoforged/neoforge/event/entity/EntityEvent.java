// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.entity.EntityEvent.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.neoforged.bus.api.Event;

public abstract class EntityEvent extends Event {
	private final Entity entity;

	public EntityEvent(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}

	public static class Size extends EntityEvent {
		private EntityDimensions newSize;

		public Size(Entity entity, EntityDimensions oldSize, EntityDimensions newSize) {
			super(entity);
			// oldSize is dropped, so unlike NeoForge there is no getOldSize.
			this.newSize = newSize;
		}

		public EntityDimensions getNewSize() {
			return newSize;
		}

		public void setNewSize(EntityDimensions size) {
			this.newSize = size;
		}
	}
}
