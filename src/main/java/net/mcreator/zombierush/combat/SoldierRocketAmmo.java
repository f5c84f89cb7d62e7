/*
 * Limits soldier rocket fire with a four-round magazine kept in each soldier's persistent data.
 * When a soldier joins a server level, its ranged attack goal is swapped for a wrapper that picks
 * the current weapon each tick and runs the rocket attack only with ammo. A freshly spawned rocket
 * owned by a soldier is cancelled unless the weapon controller allows the shot, aiming finds a
 * clear line and a round can be taken. A per-tick handler advances reloading and plays the reload
 * sound.
 */
package net.mcreator.zombierush.combat;

import java.util.ArrayList;

import net.mcreator.zombierush.entity.SoldierRocketEntity;
import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.mcreator.zombierush.init.ZombieRushModSounds;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(modid = "zombie_rush")
public final class SoldierRocketAmmo {
	private static final String COUNTED = "zr_rocket_ammo_counted";

	private SoldierRocketAmmo() {}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onEntityJoin(EntityJoinLevelEvent event) {
		if (event.getLevel().isClientSide()) return;
		if (event.getEntity() instanceof Zombietf2Entity soldier) {
			// Created only for its constructor, which writes a full magazine the first time this
			// soldier is seen.
			new Magazine(soldier.getPersistentData());
			// Wrap the ranged attack goal so firing is gated by ammo and weapon state
			for (WrappedGoal wrapped : new ArrayList<>(soldier.goalSelector.getAvailableGoals())) {
				if (wrapped.getGoal() instanceof RangedAttackGoal original) {
					soldier.goalSelector.removeGoal(original);
					soldier.goalSelector.addGoal(wrapped.getPriority(), new AmmoGatedGoal(soldier, original));
				}
			}
			return;
		}
		// Rockets loaded from disk already spent their round, so only fresh spawns are checked.
		if (event.loadedFromDisk() || !(event.getEntity() instanceof SoldierRocketEntity rocket)) return;
		// The marker stops a rocket that joins a level again from spending a second round.
		if (!(rocket.getOwner() instanceof Zombietf2Entity soldier) || rocket.getPersistentData().getBoolean(COUNTED)) return;
		SoldierRocketShotSound.noteAttempt(rocket, soldier);
		// Ammo is taken last, so a shot refused by the controller or blocked in aiming costs
		// nothing; prepare also sets the rocket's heading.
		if (!SoldierWeaponController.canShoot(soldier, SoldierWeaponController.Weapon.ROCKET)
				|| !SoldierRocketAim.prepare(rocket, soldier)
				|| !new Magazine(soldier.getPersistentData()).tryShoot()) {
			event.setCanceled(true);
			return;
		}
		rocket.getPersistentData().putBoolean(COUNTED, true);
		SoldierWeaponController.recordShot(soldier, SoldierWeaponController.Weapon.ROCKET);
	}

	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Post event) {
		// Runs for every living soldier whatever weapon is held, so the magazine refills while the
		// shotgun or shovel is out.
		if (!(event.getEntity() instanceof Zombietf2Entity soldier) || soldier.level().isClientSide() || !soldier.isAlive()) return;
		new Magazine(soldier.getPersistentData()).tick(soldier.level().getGameTime(), () -> soldier.level().playSound(null,
				soldier.getX(), soldier.getY(), soldier.getZ(), ZombieRushModSounds.ROCETPEREZARIATKA.get(),
				SoundSource.HOSTILE, 1.0F, Magazine.RELOAD_PITCH));
	}

	private static final class AmmoGatedGoal extends Goal {
		private final Zombietf2Entity soldier;
		private final RangedAttackGoal original;
		private AmmoGatedGoal(Zombietf2Entity soldier, RangedAttackGoal original) {
			this.soldier = soldier;
			this.original = original;
			// Copies the original's flags so the selector locks the same controls the wrapped goal
			// needs.
			setFlags(original.getFlags());
		}
		@Override public boolean canUse() { return original.canUse(); }
		@Override public boolean canContinueToUse() { return original.canContinueToUse(); }
		@Override public boolean isInterruptable() { return original.isInterruptable(); }
		@Override public void start() { original.start(); }
		/**
		 * Also ends cover pursuit and any shovel action, so neither outlives the attack goal.
		 */
		@Override public void stop() {
			original.stop();
			SoldierCoverPursuit.stop(soldier);
			SoldierShovel.cancel(soldier);
		}
		@Override public boolean requiresUpdateEveryTick() { return original.requiresUpdateEveryTick(); }
		@Override public void tick() {
			SoldierWeaponController.updateWeapon(soldier);
			// While approaching a remembered target, the soldier drops any shovel action and skips
			// every weapon branch for this tick.
			if (SoldierTargeting.approachRememberedTarget(soldier)) {
				SoldierShovel.cancel(soldier);
				return;
			}
			SoldierCoverPursuit.beginTick(soldier);
			if (new SoldierWeaponController.State(soldier.getPersistentData()).weapon() != SoldierWeaponController.Weapon.SHOVEL) {
				SoldierShovel.cancel(soldier);
			}
			// Only rocket mode ticks the original goal, which is what spawns rockets. Gating it on
			// ammo and the controller avoids spawns that onEntityJoin would cancel anyway.
			if (SoldierWeaponController.isRocketMode(soldier)) {
				if (new Magazine(soldier.getPersistentData()).canFire()
						&& SoldierWeaponController.canShoot(soldier, SoldierWeaponController.Weapon.ROCKET)) original.tick();
			} else if (new SoldierWeaponController.State(soldier.getPersistentData()).weapon() == SoldierWeaponController.Weapon.SHOTGUN) {
				SoldierWeaponController.tickShotgun(soldier);
			} else {
				SoldierShovel.tick(soldier);
			}
			SoldierCoverPursuit.tick(soldier);
		}
	}

	static final class Magazine {
		static final String AMMO = "zr_rocket_ammo";
		static final String RELOADING = "zr_rocket_reloading";
		static final String RELOAD_END = "zr_rocket_reload_end";
		static final int CAPACITY = 4;
		static final int RELOAD_TICKS = 16;
		static final float RELOAD_PITCH = 1.0F;
		private final CompoundTag data;
		/**
		 * Wraps the persistent tag itself, so every write lands in the entity's data without a
		 * separate save.
		 */
		Magazine(CompoundTag persistent) {
			data = persistent;
			if (!data.contains(AMMO)) {
				data.putInt(AMMO, CAPACITY);
				data.putBoolean(RELOADING, false);
				data.putLong(RELOAD_END, 0);
			}
			// A tag holding zero ammo with the flag cleared is forced back into reloading, so it
			// still refills.
			if (data.getInt(AMMO) <= 0) data.putBoolean(RELOADING, true);
		}
		boolean canFire() { return data.getInt(AMMO) > 0 && !data.getBoolean(RELOADING); }
		boolean tryShoot() {
			if (!canFire()) return false;
			int remaining = data.getInt(AMMO) - 1;
			data.putInt(AMMO, remaining);
			// Emptying the magazine starts reloading with no step scheduled; tick schedules the
			// first step.
			if (remaining == 0) {
				data.putBoolean(RELOADING, true);
				data.putLong(RELOAD_END, 0);
			}
			return true;
		}
		// Reloads one rocket per RELOAD_TICKS until the magazine is full
		void tick(long time, Runnable reloadSound) {
			// Example: emptied before tick T, steps end at T+16, T+32, T+48 and T+64, each adding
			// one round. At T+64 the full magazine leaves reloading, having played the sound four
			// times.
			if (!data.getBoolean(RELOADING)) return;
			long end = data.getLong(RELOAD_END);
			// A nonzero end marks a step in progress; zero means none is scheduled yet.
			if (end != 0) {
				if (time < end) return;
				data.putInt(AMMO, Math.min(CAPACITY, data.getInt(AMMO) + 1));
				data.putLong(RELOAD_END, 0);
			}
			if (data.getInt(AMMO) >= CAPACITY) {
				data.putBoolean(RELOADING, false);
				return;
			}
			data.putLong(RELOAD_END, time + RELOAD_TICKS);
			reloadSound.run();
		}
	}
}
