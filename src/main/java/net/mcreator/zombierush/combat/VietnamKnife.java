/*
 * Drives a zombie soldier's close-range knife attack through flags kept in its persistent data,
 * shared by the static helpers and the goal instance. select() switches the knife on when a valid
 * opponent is within three blocks and off after four out-of-range checks, cancelling any rifle
 * attack on each switch. The static tick() plants the soldier facing the target and runs a
 * twenty-tick swing that lands one hit from tick six, then chains the next swing. The goal,
 * installed at priority 0 with move and look flags, keeps the soldier held while the knife is
 * usable.
 */
package net.mcreator.zombierush.combat;

import java.util.ArrayList;
import java.util.EnumSet;

import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;

public final class VietnamKnife extends Goal {
	public static final double RANGE = 3.0;
	public static final int HIT_TICKS = 6;
	public static final int ATTACK_TICKS = 20;
	public static final String SELECTED = "zr_vietnam_knife_selected";
	public static final String START = "zr_vietnam_knife_start";
	private static final String TARGET = "zr_vietnam_knife_target";
	private static final String HIT = "zr_vietnam_knife_hit";
	private static final String NEXT = "zr_vietnam_knife_next";
	private static final String OUTSIDE = "zr_vietnam_knife_outside";

	private final ZombieVietnamSoldierEntity soldier;

	private VietnamKnife(ZombieVietnamSoldierEntity soldier) {
		this.soldier = soldier;
		this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	static void install(ZombieVietnamSoldierEntity soldier) {
		// Iterates a copy because removeGoal changes the selector's goal set; dropping old knife
		// goals first keeps repeated installs from stacking duplicates.
		for (WrappedGoal wrapped : new ArrayList<>(soldier.goalSelector.getAvailableGoals())) {
			if (wrapped.getGoal() instanceof VietnamKnife)
				soldier.goalSelector.removeGoal(wrapped.getGoal());
		}
		// Clears any stored selection and swing so none carries over into the new goal.
		reset(soldier);
		soldier.goalSelector.addGoal(0, new VietnamKnife(soldier));
	}

	public static boolean isSelected(ZombieVietnamSoldierEntity soldier) {
		return soldier.getPersistentData().getBoolean(SELECTED);
	}

	static boolean opponent(LivingEntity target) {
		return target != null
				&& VietnamTargeting.mayAttack(target) && (target instanceof Player || target instanceof Villager || target instanceof IronGolem);
	}

	/**
	 * Accepts a listed opponent type or the soldier's revenge target; both must be alive, present
	 * and in the same level, and the soldier must have AI.
	 */
	private static boolean valid(ZombieVietnamSoldierEntity soldier, LivingEntity target) {
		return soldier.isAlive()
				&& !soldier.isRemoved()
				&& !soldier.isNoAi()
				&& (opponent(target) || VietnamRevenge.isTarget(soldier, target))
				&& target.isAlive()
				&& !target.isRemoved()
				&& target.level() == soldier.level();
	}

	static void select(ZombieVietnamSoldierEntity soldier) {
		if (soldier.level().isClientSide())
			return;
		// A soldier pinned in an ambush never uses the knife; reset drops its selection and swing.
		if (VietnamAmbush.pinned(soldier)) {
			reset(soldier);
			return;
		}
		CompoundTag data = soldier.getPersistentData();
		LivingEntity target = soldier.getTarget();
		boolean selected = isSelected(soldier);
		boolean next = selected;
		if (!valid(soldier, target)) {
			next = false;
			data.remove(OUTSIDE);
		} else if (soldier.distanceToSqr(target) <= RANGE * RANGE) {
			next = true;
			data.remove(OUTSIDE);
		} else if (selected) {
			// Keep the knife for a few checks after the target steps out of range.
			int outside = data.getInt(OUTSIDE) + 1;
			data.putInt(OUTSIDE, outside);
			if (outside >= 4) {
				next = false;
				data.remove(OUTSIDE);
			}
		}

		// Every switch between knife and rifle cancels both weapons' pending attacks, so neither
		// finishes with stale timing.
		if (selected != next) {
			data.putBoolean(SELECTED, next);
			cancel(soldier);
			VietnamRifle.cancelAttack(soldier);
		}
	}

	// Target must be in knife range with a clear line from the eyes.
	static boolean canHoldPosition(ZombieVietnamSoldierEntity soldier, LivingEntity target) {
		// The ray stops at block collision shapes and ignores fluids, so a solid block between
		// eyes and target blocks the knife while water does not.
		return !VietnamAmbush.pinned(soldier)
				&& valid(soldier, target)
				&& soldier.distanceToSqr(target) <= RANGE * RANGE
				&& soldier.level().clip(new ClipContext(soldier.getEyePosition(), target.getBoundingBox().getCenter(),
						ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, soldier)).getType() == HitResult.Type.MISS;
	}

	static void tick(ZombieVietnamSoldierEntity soldier) {
		if (soldier.level().isClientSide())
			return;
		if (VietnamAmbush.pinned(soldier)) {
			reset(soldier);
			return;
		}
		CompoundTag data = soldier.getPersistentData();
		LivingEntity target = soldier.getTarget();
		// Selects at once for an in-range target instead of waiting for the next select() call.
		if (!isSelected(soldier) && valid(soldier, target) && soldier.distanceToSqr(target) <= RANGE * RANGE)
			select(soldier);
		if (!isSelected(soldier) || !canHoldPosition(soldier, target)) {
			cancel(soldier);
			return;
		}

		hold(soldier, target);
		long now = soldier.level().getGameTime();
		if (data.contains(START)) {
			// A swing belongs to one target by UUID; if the soldier retargets mid-swing, the swing
			// is dropped without a hit.
			if (!target.getUUID().toString().equals(data.getString(TARGET))) {
				cancel(soldier);
				return;
			}
			long elapsed = now - data.getLong(START);
			// A negative elapsed time means the stored start lies ahead of the current game time,
			// so the swing is abandoned.
			if (elapsed < 0) {
				cancel(soldier);
				return;
			}
			// The HIT flag lets the 6.0 damage land at most once per swing, on the first held tick
			// from 6 to 19; a swing started at tick 100 hits at 106.
			if (elapsed >= HIT_TICKS && elapsed < ATTACK_TICKS && !data.getBoolean(HIT)) {
				data.putBoolean(HIT, true);
				if (target.hurt(soldier.damageSources().mobAttack(soldier), 6.0f)) {
					VietnamRifleSounds.play(soldier, VietnamRifleSounds.Cue.KNIFE_HIT, target.position());
				}
			}
			// At elapsed 20 the swing ends; since NEXT was set to START + 20, the code below
			// starts the next swing on this same tick, e.g. at 120.
			if (elapsed < ATTACK_TICKS)
				return;
			cancel(soldier);
		}

		if (!target.isAlive() || target.isRemoved())
			return;
		// A missing NEXT reads as 0, so the first swing starts at once; NEXT survives cancel and
		// reset, so a cancelled swing cannot restart before its twenty ticks are over.
		if (now >= data.getLong(NEXT)) {
			data.putLong(START, now);
			data.putLong(NEXT, now + ATTACK_TICKS);
			data.putString(TARGET, target.getUUID().toString());
			data.putBoolean(HIT, false);
			// Bumps the counter stored under VietnamRifle.SEQUENCE once per started swing.
			data.putInt(VietnamRifle.SEQUENCE, data.getInt(VietnamRifle.SEQUENCE) + 1);
		}
	}

	static void cancel(ZombieVietnamSoldierEntity soldier) {
		CompoundTag data = soldier.getPersistentData();
		data.remove(START);
		data.remove(TARGET);
		data.remove(HIT);
	}

	static void reset(ZombieVietnamSoldierEntity soldier) {
		cancel(soldier);
		soldier.getPersistentData().putBoolean(SELECTED, false);
		soldier.getPersistentData().remove(OUTSIDE);
	}

	/**
	 * Stops pathing and zeroes movement input, then sets body, yaw and head to the same angle so
	 * the soldier faces the target at once.
	 */
	private static void hold(ZombieVietnamSoldierEntity soldier, LivingEntity target) {
		soldier.getNavigation().stop();
		soldier.getMoveControl().setWantedPosition(soldier.getX(), soldier.getY(), soldier.getZ(), 0.0);
		soldier.setSpeed(0.0f);
		soldier.setXxa(0.0f);
		soldier.setZza(0.0f);
		float yaw = VietnamRifleAim.yawTo(soldier.position(), target);
		soldier.yBodyRot = yaw;
		soldier.setYRot(yaw);
		soldier.setYHeadRot(yaw);
		soldier.getLookControl().setLookAt(target, 30.0f, 30.0f);
	}

	@Override
	public boolean canUse() {
		return isSelected(soldier) && canHoldPosition(soldier, soldier.getTarget());
	}

	@Override
	public boolean canContinueToUse() {
		return canUse();
	}

	@Override
	public boolean requiresUpdateEveryTick() {
		// Makes the selector run tick() on every game tick, so the soldier is re-held each tick.
		return true;
	}

	@Override
	public void start() {
		tick();
	}

	@Override
	public void tick() {
		if (canUse())
			hold(soldier, soldier.getTarget());
	}
}
