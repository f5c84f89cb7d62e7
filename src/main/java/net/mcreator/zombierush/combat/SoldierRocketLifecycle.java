/*
 * Enforces a random travel range on soldier rockets on the server and makes each rocket explode at
 * most once. Range, distance flown, last position and a detonated flag live in the rocket's
 * persistent data. Tick and impact handlers both pass the path since the last recorded position to
 * advance, which bursts the rocket where its range runs out; otherwise a real hit detonates
 * through detonateOnce. A rocket that rejoins a world after detonating is refused.
 */
package net.mcreator.zombierush.combat;

import net.mcreator.zombierush.entity.SoldierRocketEntity;
import net.mcreator.zombierush.procedures.SoldierRocketExplosionProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(modid = "zombie_rush")
public final class SoldierRocketLifecycle {
	static final String MAX_RANGE = "zr_rocket_max_range";
	static final String TRAVELLED = "zr_rocket_travelled";
	static final String DETONATED = "zr_rocket_detonated";
	private static final String LAST_X = "zr_rocket_last_x";
	private static final String LAST_Y = "zr_rocket_last_y";
	private static final String LAST_Z = "zr_rocket_last_z";

	private SoldierRocketLifecycle() {
	}

	private static void initialize(SoldierRocketEntity rocket) {
		CompoundTag data = rocket.getPersistentData();
		if (!data.contains(MAX_RANGE)) {
			// Range is drawn once per rocket: nextInt(11) yields 0 to 10, so the range is 10 to 20
			// blocks.
			data.putDouble(MAX_RANGE, 10 + rocket.getRandom().nextInt(11));
			data.putDouble(TRAVELLED, 0.0);
			lastPosition(data, rocket.position());
		}
	}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void join(EntityJoinLevelEvent event) {
		if (!(event.getEntity() instanceof SoldierRocketEntity rocket) || event.getLevel().isClientSide())
			return;
		if (rocket.getPersistentData().getBoolean(DETONATED)) {
			event.setCanceled(true);
			remove(rocket);
			return;
		}
		initialize(rocket);
		// Resets the last position on every join, so distance is measured from where the rocket
		// enters the world.
		lastPosition(rocket.getPersistentData(), rocket.position());
	}

	/**
	 * Cancels the vanilla hit handling; the rocket instead detonates once through the
	 * range-checked path, or is removed if it already detonated.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void impact(ProjectileImpactEvent event) {
		if (!(event.getProjectile() instanceof SoldierRocketEntity rocket)
				|| !(event.getRayTraceResult() instanceof BlockHitResult)
						&& !(event.getRayTraceResult() instanceof EntityHitResult))
			return;
		// Cancelled before any early return, so vanilla never applies the hit, even for a
		// client-side or already spent rocket.
		event.setCanceled(true);
		if (rocket.level().isClientSide() || rocket.isRemoved()
				|| rocket.getPersistentData().getBoolean(DETONATED)) {
			if (!rocket.level().isClientSide())
				remove(rocket);
			return;
		}
		initialize(rocket);
		Vec3 contact = event.getRayTraceResult().getLocation();
		// A contact beyond the remaining range becomes a range burst short of the target instead
		// of a hit.
		if (advance(rocket, contact, true))
			return;
		detonateOnce(rocket, () -> {
			HitResult hitResult = event.getRayTraceResult();
			if (hitResult instanceof EntityHitResult hit) {
				// A soldier rocket striking an ally only triggers the explosion procedure at the
				// rocket's position, without applying the entity hit.
				if (SoldierFriendlyFire.soldierProjectile(rocket)
						&& SoldierFriendlyFire.ally(hit.getEntity()))
					SoldierRocketExplosionProcedure.execute(rocket.level(),
							rocket.getX(), rocket.getY(), rocket.getZ());
				else
					rocket.onHitEntity(hit);
			} else {
				rocket.onHitBlock((BlockHitResult) hitResult);
			}
		});
	}

	@SubscribeEvent
	public static void afterTick(EntityTickEvent.Post event) {
		if (!(event.getEntity() instanceof SoldierRocketEntity rocket)
				|| rocket.level().isClientSide() || rocket.isRemoved())
			return;
		if (rocket.getPersistentData().getBoolean(DETONATED)) {
			remove(rocket);
			return;
		}
		initialize(rocket);
		advance(rocket, rocket.position(), false);
	}

	private static boolean advance(SoldierRocketEntity rocket, Vec3 endpoint, boolean collision) {
		CompoundTag data = rocket.getPersistentData();
		Vec3 previous = new Vec3(data.getDouble(LAST_X), data.getDouble(LAST_Y), data.getDouble(LAST_Z));
		double segment = previous.distanceTo(endpoint);
		double remaining = Math.max(0, data.getDouble(MAX_RANGE) - data.getDouble(TRAVELLED));
		// A tick ending exactly on the limit detonates, but a collision exactly on it still counts
		// as a real hit. Example: range 12, travelled 10 and a segment of 4 leave 2 remaining, so
		// the burst falls halfway along the segment.
		if (segment > remaining || (!collision && segment >= remaining)) {
			// A zero-length segment bursts at the previous point, avoiding a division by zero.
			Vec3 burst = segment > 0 ? previous.lerp(endpoint, remaining / segment) : previous;
			data.putDouble(TRAVELLED, data.getDouble(MAX_RANGE));
			lastPosition(data, burst);
			rocket.setPos(burst);
			detonateOnce(rocket,
					() -> SoldierRocketExplosionProcedure.execute(rocket.level(), burst.x, burst.y, burst.z));
			return true;
		}
		data.putDouble(TRAVELLED, data.getDouble(TRAVELLED) + segment);
		lastPosition(data, endpoint);
		return false;
	}

	private static void lastPosition(CompoundTag data, Vec3 position) {
		data.putDouble(LAST_X, position.x);
		data.putDouble(LAST_Y, position.y);
		data.putDouble(LAST_Z, position.z);
	}

	private static void detonateOnce(SoldierRocketEntity rocket, Runnable explosion) {
		CompoundTag data = rocket.getPersistentData();
		if (rocket.isRemoved() || data.getBoolean(DETONATED))
			return;
		// The flag is set before the explosion runs, so any nested impact or tick sees the rocket
		// as spent; the finally block discards it even if the explosion throws.
		data.putBoolean(DETONATED, true);
		try {
			SoldierFriendlyFire.withRocket(rocket, explosion);
		} finally {
			remove(rocket);
		}
	}

	private static void remove(SoldierRocketEntity rocket) {
		rocket.setDeltaMovement(Vec3.ZERO);
		rocket.discard();
	}
}
