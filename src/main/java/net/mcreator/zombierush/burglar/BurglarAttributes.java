/*
 * Registers the burglar's maximum health, raises burglars that join still at a base of 10 health,
 * and keeps movement speed matched to whether the burglar carries a door. The join handler and the
 * pre-tick handler both call movement. While a door is carried, movement stores the previous base
 * speed in persistent data under CROWBAR_SPEED and forces DOOR_SPEED. Once the door is gone it
 * restores that saved speed and removes the key.
 */
package net.mcreator.zombierush.burglar;

import net.mcreator.zombierush.entity.ZombieburglarEntity;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/** Owns burglar-specific health and crowbar movement rules. */
@EventBusSubscriber(modid = "zombie_rush")
public final class BurglarAttributes {
	public static final double MAX_HEALTH = 20.0;
	public static final double DOOR_SPEED = 0.23000000417232513;
	private static final String CROWBAR_SPEED = "zr_burglar_crowbar_speed";

	private BurglarAttributes() {
	}

	@SubscribeEvent
	public static void attributes(EntityAttributeModificationEvent event) {
		// Sets the attribute default on the entity type, so every burglar starts from MAX_HEALTH.
		event.add(ZombieRushModEntities.ZOMBIEBURGLAR.get(), Attributes.MAX_HEALTH, MAX_HEALTH);
	}

	@SubscribeEvent
	public static void join(EntityJoinLevelEvent event) {
		if (event.getLevel().isClientSide() || !(event.getEntity() instanceof ZombieburglarEntity mob))
			return;
		// Mobs still at 10 max health are raised to the burglar's value.
		if (mob.getAttributeBaseValue(Attributes.MAX_HEALTH) == 10.0)
			mob.getAttribute(Attributes.MAX_HEALTH).setBaseValue(MAX_HEALTH);
		// Applied at join so the speed already fits the current form before the first tick.
		movement(mob);
	}

	@SubscribeEvent
	public static void before(EntityTickEvent.Pre event) {
		// Runs before each server-side tick so AI and movement in that tick use the speed for the
		// current form.
		if (!event.getEntity().level().isClientSide() && event.getEntity() instanceof ZombieburglarEntity mob)
			movement(mob);
	}

	// Door-carrying burglars move at DOOR_SPEED; the crowbar form's own speed is saved and restored.
	static void movement(ZombieburglarEntity mob) {
		CompoundTag data = mob.getPersistentData();
		AttributeInstance speed = mob.getAttribute(Attributes.MOVEMENT_SPEED);
		if (BurglarForm.hasDoor(mob)) {
			// Saved only once, because later ticks would otherwise overwrite it with DOOR_SPEED.
			if (!data.contains(CROWBAR_SPEED))
				data.putDouble(CROWBAR_SPEED, speed.getBaseValue());
			if (speed.getBaseValue() != DOOR_SPEED)
				speed.setBaseValue(DOOR_SPEED);
		} else if (data.contains(CROWBAR_SPEED)) {
			double previous = data.getDouble(CROWBAR_SPEED);
			data.remove(CROWBAR_SPEED);
			// A stored value that is NaN, infinite or negative falls back to 0.3, so a stored -1.0
			// restores 0.3.
			speed.setBaseValue(Double.isFinite(previous) && previous >= 0.0 ? previous : 0.3);
		}
	}
}
