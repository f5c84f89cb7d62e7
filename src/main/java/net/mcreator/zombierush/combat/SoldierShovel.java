package net.mcreator.zombierush.combat;

import java.util.ArrayList;

import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.mcreator.zombierush.init.ZombieRushModSounds;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/**
 * Shovel melee attack for Zombie-TF2 soldiers.
 *
 * <p>The attack is simulated tick by tick from persisted per-entity state instead of a
 * vanilla melee goal. The hit resolves on tick +7 of a 14-tick cycle against the
 * current target; a lost or out-of-reach target cancels the swing.</p>
 */
@EventBusSubscriber(modid = "zombie_rush")
public final class SoldierShovel {
	/** Swing cycle length and hit tick, in server ticks. */
	public static final int CYCLE_TICKS = 14;
	public static final int HIT_TICK = 7;

	public static final String START = "zr_shovel_attack_start";
	public static final String SEQUENCE = "zr_shovel_attack_sequence";
	private static final String TARGET = "zr_shovel_attack_target";
	private static final String CHECKED = "zr_shovel_hit_checked";

	private SoldierShovel() {
	}

	/** Resets the swing and removes vanilla melee goals when a soldier joins the world. */
	@SubscribeEvent
	public static void onJoin(EntityJoinLevelEvent event) {
		if (event.getLevel().isClientSide()
				|| !(event.getEntity() instanceof Zombietf2Entity soldier))
			return;
		// Clears any swing saved with the entity, so an old START from before a reload never
		// resumes.
		cancel(soldier);
		// Iterates over a copy because removeGoal changes the goal set.
		for (WrappedGoal goal : new ArrayList<>(soldier.goalSelector.getAvailableGoals())) {
			if (goal.getGoal() instanceof MeleeAttackGoal)
				soldier.goalSelector.removeGoal(goal.getGoal());
		}
	}

	static boolean validTarget(Zombietf2Entity soldier, LivingEntity target) {
		// 4.0 is squared distance, giving a 2-block reach.
		return soldier.level() instanceof ServerLevel && soldier.isAlive() && !soldier.isNoAi()
				&& target != null && target.isAlive() && target.level() == soldier.level()
				&& soldier.distanceToSqr(target) <= 4.0
				&& new SoldierWeaponController.State(soldier.getPersistentData()).weapon()
				== SoldierWeaponController.Weapon.SHOVEL;
	}

	/** One server tick of the attack simulation. */
	static void tick(Zombietf2Entity soldier) {
		LivingEntity target = soldier.getTarget();
		if (!validTarget(soldier, target)) {
			cancel(soldier);
			return;
		}
		CompoundTag data = soldier.getPersistentData();
		long now = soldier.level().getGameTime();
		// A changed target cancels the current swing. A new one may start below on the same tick.
		if (data.contains(START)
				&& !data.getString(TARGET).equals(target.getUUID().toString()))
			cancel(soldier);
		soldier.getLookControl().setLookAt(target, 30f, 30f);
		if (!data.contains(START)) {
			if (clearLine(soldier, target))
				start(soldier, target, now);
			// The start tick itself does nothing more, so elapsed counts from the next tick.
			return;
		}
		// Swing started at 100: the hit is checked at 107 and the cycle ends at 114.
		long elapsed = now - data.getLong(START);
		// CHECKED makes the hit check run at most once per swing.
		if (elapsed >= HIT_TICK && !data.getBoolean(CHECKED)) {
			data.putBoolean(CHECKED, true);
			// A swing only lands on its exact hit tick; one whose hit tick was
			// skipped misses.
			if (elapsed == HIT_TICK && validTarget(soldier, target) && clearLine(soldier, target)
					&& target.hurt(soldier.damageSources().mobAttack(soldier), 4f)) {
				// Knockback is passed the soldier-to-target offset, pushing the target away from
				// the soldier.
				target.knockback(0.2, soldier.getX() - target.getX(),
						soldier.getZ() - target.getZ());
				soldier.level().playSound(null, soldier.getX(), soldier.getY(), soldier.getZ(),
						ZombieRushModSounds.UDARLOPATOI.get(), SoundSource.HOSTILE, 1f, 1f);
			}
		}
		if (elapsed >= CYCLE_TICKS) {
			cancel(soldier);
			// While the target remains in reach and in sight the next 14-tick cycle
			// starts immediately; otherwise the swing is only cancelled.
			if (validTarget(soldier, target) && clearLine(soldier, target))
				start(soldier, target, now);
		}
	}

	private static void start(Zombietf2Entity soldier, LivingEntity target, long now) {
		CompoundTag data = soldier.getPersistentData();
		data.putLong(START, now);
		data.putString(TARGET, target.getUUID().toString());
		data.putBoolean(CHECKED, false);
		// Counts swings so a fresh swing can be told apart from the previous one.
		data.putInt(SEQUENCE, data.getInt(SEQUENCE) + 1);
	}

	static void cancel(Zombietf2Entity soldier) {
		CompoundTag data = soldier.getPersistentData();
		data.remove(START);
		data.remove(TARGET);
		// SEQUENCE is left in place, so the swing count survives cancellation.
		data.remove(CHECKED);
	}

	private static boolean clearLine(Zombietf2Entity soldier, LivingEntity target) {
		// Any collidable block between eye and target centre blocks the swing. Fluids are ignored.
		return soldier.level().clip(new ClipContext(soldier.getEyePosition(),
				target.getBoundingBox().getCenter(), ClipContext.Block.COLLIDER,
				ClipContext.Fluid.NONE, soldier)).getType() == HitResult.Type.MISS;
	}
}
