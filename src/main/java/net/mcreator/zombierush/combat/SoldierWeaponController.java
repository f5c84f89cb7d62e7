/*
 * Picks and gates the weapon a soldier zombie uses against its current target, and keeps all of
 * its state in the entity's persistent NBT. When the soldier joins a server level, the stored
 * weapon is normalized. After each entity tick, updateWeapon gathers the rocket magazine state,
 * the target distance and whether the rocket has a clear shot, and passes them to State.select.
 * That method applies range bands with hysteresis and a cover-fallback timer, and updateWeapon
 * plays a sound whenever the weapon changes. Firing code calls canShoot before a shot and
 * recordShot after it, which limits each weapon to one shot per game tick and spaces shotgun
 * shots. tickShotgun steers and fires while the shotgun is in use.
 */
package net.mcreator.zombierush.combat;

import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.mcreator.zombierush.init.ZombieRushModSounds;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(modid = "zombie_rush")
public final class SoldierWeaponController {
	/**
	 * Added to the time of a shotgun shot to get the earliest tick for the next one; 20 ticks is
	 * one second at the standard tick rate.
	 */
	public static final int SHOTGUN_INTERVAL_TICKS = 20;
	/**
	 * Compared with distanceToSqr, so the shotgun fires at targets up to 10 blocks away.
	 */
	private static final double FIRING_RADIUS_SQUARED = 100.0;
	private static final double SHOTGUN_MOVEMENT_SPEED = 1.25;

	enum Weapon { ROCKET("rocket"), SHOTGUN("shotgun"), SHOVEL("shovel");
		final String id; Weapon(String id) { this.id = id; } }

	@SubscribeEvent
	public static void onEntityJoin(EntityJoinLevelEvent event) {
		// Constructing the state normalizes the stored active weapon.
		if (!event.getLevel().isClientSide() && event.getEntity() instanceof Zombietf2Entity soldier) new State(soldier.getPersistentData());
	}

	/**
	 * Lowest priority makes this run after the other post-tick listeners with higher priority.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void afterWeaponReloads(EntityTickEvent.Post event) {
		if (event.getEntity() instanceof Zombietf2Entity soldier) updateWeapon(soldier);
	}

	// Re-selects the active weapon each tick and plays the switch sound when it changes.
	static void updateWeapon(Zombietf2Entity soldier) {
		if (!(soldier.level() instanceof ServerLevel level) || !soldier.isAlive()) return;
		new SoldierRocketAmmo.Magazine(soldier.getPersistentData());
		CompoundTag data = soldier.getPersistentData();
		LivingEntity target = soldier.getTarget();
		boolean valid = target != null && target.isAlive() && target.level() == level;
		// With no valid target the distance is infinite, which falls in the far band.
		double distance = valid ? Math.sqrt(soldier.distanceToSqr(target)) : Double.POSITIVE_INFINITY;
		boolean clear = valid && SoldierRocketAim.hasClearShot(soldier);
		// An invalid target passes an empty id, which clears the cover fallback and selects the
		// rocket.
		boolean changed = new State(data).select(data.getInt(SoldierRocketAmmo.Magazine.AMMO),
				data.getBoolean(SoldierRocketAmmo.Magazine.RELOADING), distance, clear, valid ? target.getUUID().toString() : "",
				level.getGameTime());
		if (changed) level.playSound(null, soldier.getX(), soldier.getY(), soldier.getZ(),
				ZombieRushModSounds.SMENAORUSHIA.get(), SoundSource.HOSTILE, 1.0F, 1.0F);
	}

	static boolean isRocketMode(Zombietf2Entity soldier) { return new State(soldier.getPersistentData()).weapon() == Weapon.ROCKET; }

	// The requested weapon must be the one currently selected and suited to the target's range.
	static boolean canShoot(Zombietf2Entity soldier, Weapon weapon) {
		if (!(soldier.level() instanceof ServerLevel level) || !soldier.isAlive()) return false;
		LivingEntity target = soldier.getTarget();
		if (target == null || !target.isAlive() || target.level() != level) return false;
		double distance = Math.sqrt(soldier.distanceToSqr(target));
		State state = new State(soldier.getPersistentData());
		// At 2 blocks or less only the shovel band applies, and the shovel never fires through
		// this path.
		if (distance <= 2.0 || weapon == Weapon.SHOVEL) return false;
		if (weapon == Weapon.ROCKET && (distance <= 4.0 || state.coverFallback())) return false;
		// At long range the shotgun holds fire while the rocket is ready or the target is beyond
		// shotgun reach, unless the rocket path has fallen back to cover mode.
		boolean rocketReady = new SoldierRocketAmmo.Magazine(soldier.getPersistentData()).canFire();
		// Example: at 6 blocks with the rocket ready and no fallback, the shotgun is refused; if
		// the rocket is not ready, the check falls through to the cooldown test.
		if (weapon == Weapon.SHOTGUN && distance > 4.0 && !state.coverFallback() && (rocketReady || distance > 7.0)) return false;
		return state.canShoot(weapon, level.getGameTime());
	}

	static void recordShot(Zombietf2Entity soldier, Weapon weapon) {
		new State(soldier.getPersistentData()).recordShot(weapon, soldier.level().getGameTime());
	}

	// Stops and fires when the target is visible and in range, otherwise closes in.
	static void tickShotgun(Zombietf2Entity soldier) {
		LivingEntity target = soldier.getTarget();
		if (target == null || !target.isAlive() || target.level() != soldier.level()) return;
		boolean los = soldier.getSensing().hasLineOfSight(target);
		double distanceSq = soldier.distanceToSqr(target);
		soldier.getLookControl().setLookAt(target, 30.0F, 30.0F);
		if (los && distanceSq <= FIRING_RADIUS_SQUARED) {
			// Navigation is left running while cover pursuit is active, so that pursuit keeps
			// control of movement.
			if (!SoldierCoverPursuit.isActive(soldier)) soldier.getNavigation().stop();
			SoldierShotgun.tryShoot(soldier, target);
		} else if (!SoldierCoverPursuit.isActive(soldier))
			soldier.getNavigation().moveTo(target, SHOTGUN_MOVEMENT_SPEED);
	}

	/**
	 * Wraps the entity's NBT tag and reads and writes it directly, so a new State on each call
	 * sees the same data.
	 */
	static final class State {
		static final String ACTIVE = "zr_active_weapon", NEXT_SHOTGUN = "zr_shotgun_next_shot",
			LAST_SHOT = "zr_weapon_last_shot", FALLBACK = "zr_rocket_cover_fallback";
		private static final String TARGET = "zr_weapon_target", BAND = "zr_weapon_range_band",
			PENDING_BAND = "zr_weapon_pending_band", BAND_SINCE = "zr_weapon_band_since";
		private static final String BLOCKED_SINCE = "zr_rocket_blocked_since", CLEAR_SINCE = "zr_rocket_clear_since";
		static final int RANGE_EXIT_TICKS = 10, COVER_RETURN_TICKS = 20;
		private final CompoundTag data;

		State(CompoundTag data) {
			this.data = data;
			String value = data.getString(ACTIVE);
			// A missing or unknown weapon id becomes the rocket, so weapon() and the stored value
			// always agree.
			if (!value.equals(Weapon.SHOTGUN.id) && !value.equals(Weapon.SHOVEL.id) && !value.equals(Weapon.ROCKET.id)) data.putString(ACTIVE, Weapon.ROCKET.id);
		}

		Weapon weapon() {
			return switch (data.getString(ACTIVE)) { case "shotgun" -> Weapon.SHOTGUN; case "shovel" -> Weapon.SHOVEL; default -> Weapon.ROCKET; };
		}

		boolean coverFallback() { return data.getBoolean(FALLBACK); }

		// Two-band overloads map to a fixed near or far distance with a clear shot.
		boolean select(int magazine, boolean reloading) { return select(magazine, reloading, true); }
		boolean select(int magazine, boolean reloading, boolean shotgunRange) {
			// Both legacy distances fall in band 2; only the 7-block shotgun cutoff differs. The
			// two ids count as different targets, so switching between them resets the band.
			return select(magazine, reloading, shotgunRange ? 5.0 : 8.0, true, shotgunRange ? "legacy-near" : "legacy-far", 0L);
		}
		boolean select(int magazine, boolean reloading, double distance, boolean clearShot,
				String targetId, long gameTime) {
			// Band 0 covers distances up to 2, band 1 covers distances above 2 up to 4, and band 2
			// covers everything beyond 4.
			int rawBand = distance <= 2.0 ? 0 : distance <= 4.0 ? 1 : 2;
			// A new target, or no stored band, resets the bands and the cover timers.
			if (!data.getString(TARGET).equals(targetId) || !data.contains(BAND)) {
				data.putString(TARGET, targetId); data.putInt(BAND, rawBand); data.remove(PENDING_BAND);
				data.remove(BLOCKED_SINCE); data.remove(CLEAR_SINCE); data.putBoolean(FALLBACK, false);
			}
			int band = data.getInt(BAND);
			// Moving closer takes effect at once, but moving farther must hold for
			// RANGE_EXIT_TICKS. Example: with band 1 and a raw band of 2 first seen at tick 100,
			// the band becomes 2 at tick 110. If a different higher band appears, the wait
			// restarts.
			if (rawBand < band) { data.putInt(BAND, rawBand); data.remove(PENDING_BAND); }
			else if (rawBand > band) {
				if (data.contains(PENDING_BAND) && data.getInt(PENDING_BAND) == rawBand) {
					if (gameTime - data.getLong(BAND_SINCE) >= RANGE_EXIT_TICKS) {
						data.putInt(BAND, rawBand); data.remove(PENDING_BAND);
					}
				} else { data.putInt(PENDING_BAND, rawBand); data.putLong(BAND_SINCE, gameTime); }
			} else data.remove(PENDING_BAND);

			// The rocket counts as ready only with ammo in the magazine and no reload in progress.
			boolean ready = magazine > 0 && !reloading;
			if (targetId.isEmpty()) {
				data.putBoolean(FALLBACK, false); data.remove(BLOCKED_SINCE); data.remove(CLEAR_SINCE);
			} else if (clearShot) {
				data.remove(BLOCKED_SINCE);
				if (!data.contains(CLEAR_SINCE)) data.putLong(CLEAR_SINCE, gameTime);
				// The fallback clears only after 20 consecutive clear ticks.
				if (coverFallback() && gameTime - data.getLong(CLEAR_SINCE) >= COVER_RETURN_TICKS)
					data.putBoolean(FALLBACK, false);
			} else {
				data.remove(CLEAR_SINCE);
				// Blocked time only counts while the target is beyond 4 blocks and the rocket is
				// ready. Example: blocked since tick 100, the fallback turns on at tick 141.
				if (distance > 4.0 && ready) {
					if (!data.contains(BLOCKED_SINCE)) data.putLong(BLOCKED_SINCE, gameTime);
					if (gameTime - data.getLong(BLOCKED_SINCE) > 40L)
						data.putBoolean(FALLBACK, true);
				} else data.remove(BLOCKED_SINCE);
			}

			band = data.getInt(BAND);
			// Example: in band 2 with the rocket not ready, a target at 6 blocks gets the shotgun
			// and a target at 9 blocks keeps the rocket.
			Weapon next = targetId.isEmpty() ? Weapon.ROCKET : band == 0 ? Weapon.SHOVEL
				: band == 1 || coverFallback() ? Weapon.SHOTGUN
				: ready ? Weapon.ROCKET : distance <= 7.0 ? Weapon.SHOTGUN : Weapon.ROCKET;
			// Returns true only on a real change, which is when the caller plays the switch sound.
			if (weapon() == next) return false;
			data.putString(ACTIVE, next.id);
			return true;
		}

		boolean canShoot(Weapon weapon, long gameTime) {
			// Allows a shot only for the active weapon that is not the shovel and has not fired
			// this tick. The shotgun must also have reached its stored next-shot time, which reads
			// as 0 if it has never fired.
			return weapon != Weapon.SHOVEL && weapon() == weapon && (!data.contains(LAST_SHOT) || data.getLong(LAST_SHOT) != gameTime)
				&& (weapon != Weapon.SHOTGUN || gameTime >= data.getLong(NEXT_SHOTGUN));
		}

		void recordShot(Weapon weapon, long gameTime) {
			data.putLong(LAST_SHOT, gameTime);
			if (weapon == Weapon.SHOTGUN) data.putLong(NEXT_SHOTGUN, gameTime + SHOTGUN_INTERVAL_TICKS);
		}
	}

	private SoldierWeaponController() {}
}
