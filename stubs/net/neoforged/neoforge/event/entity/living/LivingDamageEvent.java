// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.entity.living.LivingDamageEvent (Pre before health drops, Post after).
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.common.damagesource.DamageContainer;

public abstract class LivingDamageEvent extends LivingEvent {
	protected final DamageContainer container;

	protected LivingDamageEvent(LivingEntity entity, DamageContainer container) {
		super(entity);
		this.container = container;
	}

	public DamageSource getSource() {
		return container.getSource();
	}

	public float getOriginalDamage() {
		return container.getOriginalDamage();
	}

	public float getNewDamage() {
		return container.getNewDamage();
	}

	public static class Pre extends LivingDamageEvent {
		public Pre(LivingEntity entity, DamageContainer container) {
			super(entity, container);
		}

		public DamageContainer getContainer() {
			return container;
		}

		public void setNewDamage(float damage) {
			container.setNewDamage(damage);
		}
	}

	public static class Post extends LivingDamageEvent {
		public Post(LivingEntity entity, DamageContainer container) {
			super(entity, container);
		}

		public float getReduction(DamageContainer.Reduction type) {
			return container.getReduction(type);
		}
	}
}
