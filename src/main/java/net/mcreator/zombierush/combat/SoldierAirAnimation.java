/*
 * Works out when a soldier's airborne animation starts, returning that start tick with a per-phase
 * sequence number. Each snapshot call updates the soldier's peak and previous height. Death,
 * riding, water, lava, or standing on ground without rocket flight ends the phase. A new phase
 * starts on rocket flight or on a fall of at least FALL_THRESHOLD below the peak, and each start
 * increments a counter in persistent data so callers can tell phases apart. Motion is kept in a
 * weak map, and join resets it when a soldier enters a server level.
 */
package net.mcreator.zombierush.combat;

import java.util.Map;
import java.util.WeakHashMap;

import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

@EventBusSubscriber(modid = "zombie_rush")
public final class SoldierAirAnimation {
	/**
	 * Persistent-data key of the counter that goes up once for each airborne phase started.
	 */
	static final String SEQUENCE = "zr_air_animation_sequence";
	/**
	 * Drop below the peak, in blocks, that counts as a fall; with a peak of 70 and y at 66.5 the
	 * drop is 3.5, which is enough.
	 */
	static final double FALL_THRESHOLD = 3.0;

	record Timeline(long start, int sequence) {
	}

	/**
	 * Weak keys let a soldier's motion entry go away once nothing else holds the entity.
	 */
	private static final Map<Zombietf2Entity, Motion> MOTION = new WeakHashMap<>();

	private static final class Motion {
		double peakY;
		double previousY;
		/**
		 * -1 means no airborne phase is running.
		 */
		long start = -1;

		Motion(double y) {
			peakY = previousY = y;
		}
	}

	private SoldierAirAnimation() {
	}

	static Timeline snapshot(Zombietf2Entity soldier) {
		Motion motion = MOTION.computeIfAbsent(soldier, entity -> new Motion(entity.getY()));
		double y = soldier.getY();
		boolean rocketFlight = SoldierRocketJump.isFlying(soldier);
		// Touching the ground only resets when the rocket is not flying, so taking off from the
		// ground by rocket still starts a phase.
		boolean reset = !soldier.isAlive() || soldier.isPassenger() || soldier.isInWater() || soldier.isInLava()
				|| soldier.onGround() && !rocketFlight;
		if (reset) {
			motion.start = -1;
			motion.peakY = y;
		} else {
			motion.peakY = Math.max(motion.peakY, y);
			// The soldier counts as falling if it is lower than on the last call or its vertical
			// velocity is negative.
			boolean falling = y < motion.previousY || soldier.getDeltaMovement().y < 0;
			// start < 0 lets each phase begin only once; it stays set until a reset.
			if (motion.start < 0 && (rocketFlight || falling && motion.peakY - y >= FALL_THRESHOLD)) {
				long rocketStart = SoldierRocketJump.animationStart(soldier);
				// A recorded rocket-jump start is preferred, so the animation lines up with the
				// jump rather than with the first snapshot.
				motion.start = rocketStart >= 0 ? rocketStart : soldier.level().getGameTime();
				CompoundTag data = soldier.getPersistentData();
				data.putInt(SEQUENCE, data.getInt(SEQUENCE) + 1);
			}
		}
		// Updated on both branches so the next call compares against this call's height.
		motion.previousY = y;
		return new Timeline(motion.start, soldier.getPersistentData().getInt(SEQUENCE));
	}

	@SubscribeEvent
	public static void join(EntityJoinLevelEvent event) {
		if (!event.getLevel().isClientSide() && event.getEntity() instanceof Zombietf2Entity soldier)
			MOTION.put(soldier, new Motion(soldier.getY()));
	}
}
