/*
 * Moves a soldier to a firing spot about 3 to 3.5 blocks from its target with a clear line of
 * fire. beginTick starts or cancels the chase from the weapon state's cover fallback, and tick
 * does nothing unless a chase is active. Planning samples a ring of cells around the target and
 * asks navigation for a path to any of them. It plans again when the target moves, and backs off
 * more each time on unreachable targets or stalls. State is kept per soldier in a weak map, and
 * the status, failure count and next try tick are copied into persistent data.
 */
package net.mcreator.zombierush.combat;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class SoldierCoverPursuit {
	/**
	 * Speed multiplier passed to moveTo.
	 */
	private static final double SPEED = 1.25;
	/**
	 * Ticks between progress checks and replans; also the base of the backoff delay.
	 */
	private static final int REPLAN_TICKS = 20;
	private static final Map<Zombietf2Entity, Chase> CHASES = new WeakHashMap<>();
	private static final String STATUS = "zr_cover_move_state";
	private static final String FAILURES = "zr_cover_move_failures";
	private static final String NEXT_TRY = "zr_cover_move_next_try";

	private SoldierCoverPursuit() {
	}

	static boolean isActive(Zombietf2Entity soldier) {
		Chase chase = CHASES.get(soldier);
		return chase != null && chase.active;
	}

	/**
	 * Ends the chase when there is no valid living target in the same server level. Otherwise it
	 * starts a chase only when cover fallback turns on, so a flag that stays on does not restart a
	 * chase that already finished.
	 */
	static void beginTick(Zombietf2Entity soldier) {
		LivingEntity target = soldier.getTarget();
		if (!(soldier.level() instanceof ServerLevel) || soldier.isNoAi() || !soldier.isAlive() || target == null
				|| !target.isAlive() || target.level() != soldier.level()) {
			stop(soldier);
			return;
		}

		Chase chase = CHASES.computeIfAbsent(soldier, ignored -> new Chase());
		// A new target clears all per-target state, and navigation is stopped only if this chase
		// was driving it.
		if (!target.getUUID().equals(chase.target)) {
			if (chase.active)
				soldier.getNavigation().stop();
			chase.target = target.getUUID();
			chase.active = false;
			chase.sawCover = false;
			chase.path = null;
			chase.failures = 0;
		}
		boolean cover = new SoldierWeaponController.State(soldier.getPersistentData()).coverFallback();
		// Detects the flag turning on: sawCover holds last tick's value.
		if (cover && !chase.sawCover) {
			chase.active = true;
			chase.path = null;
			chase.nextPlan = soldier.level().getGameTime();
			chase.failures = 0;
			chase.stalledChecks = 0;
		}
		chase.sawCover = cover;
		// With a shovel, any active chase ends at once and the soldier is marked positioned.
		if (new SoldierWeaponController.State(soldier.getPersistentData()).weapon() == SoldierWeaponController.Weapon.SHOVEL
				&& chase.active)
			finish(soldier, chase);
	}

	/**
	 * Runs an active chase for one tick: it checks for arrival, detects stalls, replans when
	 * needed and keeps the navigation on the planned path.
	 */
	static void tick(Zombietf2Entity soldier) {
		Chase chase = CHASES.get(soldier);
		if (chase == null || !chase.active)
			return;
		LivingEntity target = soldier.getTarget();
		if (!(soldier.level() instanceof ServerLevel level) || target == null || !target.isAlive()
				|| target.level() != level || !target.getUUID().equals(chase.target)) {
			stop(soldier);
			return;
		}

		long now = level.getGameTime();
		// 16.0 is 4 blocks squared; being within 4 blocks with a clear line of fire counts as
		// arrival.
		if (soldier.distanceToSqr(target) <= 16.0
				&& clearBodyLine(soldier, soldier.position(), target)) {
			finish(soldier, chase);
			return;
		}

		// Every REPLAN_TICKS the soldier's progress is measured. Moving less than 0.2 blocks (0.04
		// squared) is a stalled check, and two stalled checks in a row, about 40 ticks, trigger
		// the backoff.
		if (chase.path != null && now - chase.progressTick >= REPLAN_TICKS) {
			if (soldier.position().distanceToSqr(chase.lastProgress) < 0.04)
				chase.stalledChecks++;
			else
				chase.stalledChecks = 0;
			chase.progressTick = now;
			chase.lastProgress = soldier.position();
			if (chase.stalledChecks >= 2) {
				waitBeforeRetry(soldier, chase, now);
				return;
			}
		}

		// 2.25 is 1.5 blocks squared, the distance the target may move before a replan is due.
		boolean movedTarget = target.position().distanceToSqr(chase.plannedTarget) > 2.25;
		// A finished path forces a new plan this same tick.
		if (chase.path != null && chase.path.isDone()) {
			chase.path = null;
			chase.nextPlan = now;
		}
		// Plans when there is no path, or when the target has moved and the replan time has come.
		// Without a path, the soldier stands still until the backoff ends.
		if (chase.path == null || movedTarget && now >= chase.nextPlan) {
			if (now < chase.nextPlan) {
				soldier.getNavigation().stop();
				return;
			}
			Set<BlockPos> positions = firingPositions(soldier, target);
			Path route = positions.isEmpty() ? null : soldier.getNavigation().createPath(positions, 0);
			// Partial paths that stop short of every candidate count as failures.
			if (route == null || !route.canReach()) {
				waitBeforeRetry(soldier, chase, now);
				return;
			}
			chase.path = route;
			chase.plannedTarget = target.position();
			chase.nextPlan = now + REPLAN_TICKS;
			chase.progressTick = now;
			chase.lastProgress = soldier.position();
			chase.stalledChecks = 0;
		}

		// moveTo is only called again when navigation holds a different path, so running this
		// every tick does not restart the current route.
		if (soldier.getNavigation().getPath() != chase.path && !soldier.getNavigation().moveTo(chase.path, SPEED)) {
			waitBeforeRetry(soldier, chase, now);
			return;
		}
		soldier.getPersistentData().putString(STATUS, "moving");
	}

	private static Set<BlockPos> firingPositions(Zombietf2Entity soldier, LivingEntity target) {
		ServerLevel level = (ServerLevel) soldier.level();
		Set<BlockPos> result = new HashSet<>();
		// Checks 16 directions 22.5 degrees apart at radius 3.25, each at the target's feet level
		// and one block above and below it.
		for (int index = 0; index < 16; index++) {
			double angle = Math.PI * 2.0 * index / 16;
			int x = (int) Math.floor(target.getX() + Math.cos(angle) * 3.25);
			int z = (int) Math.floor(target.getZ() + Math.sin(angle) * 3.25);
			for (int vertical = -1; vertical <= 1; vertical++) {
				BlockPos feetBlock = new BlockPos(x, target.blockPosition().getY() + vertical, z);
				Vec3 destination = new Vec3(x + 0.5, feetBlock.getY(), z + 0.5);
				double targetDistance = destination.distanceToSqr(target.position());
				// Keeps only cells whose center is 3 to 3.5 blocks from the target. Flooring to a
				// cell and then centering shifts the sample: for a target at x 10.0, z 10.0, the
				// angle-0 sample lands in cell 13,10, whose center 13.5,10.5 is 12.5 squared away
				// and is dropped.
				if (targetDistance < 9.0 || targetDistance > 12.25)
					continue;
				BlockPos below = feetBlock.below();
				// The block below must have a solid top face to stand on.
				if (!level.getBlockState(below).isFaceSturdy(level, below, Direction.UP))
					continue;
				// The soldier's box at the cell center is shrunk by 1e-5 so that merely touching
				// nearby blocks does not count as a collision.
				double halfWidth = soldier.getBbWidth() * 0.5;
				AABB body = new AABB(destination.x - halfWidth, destination.y, destination.z - halfWidth,
						destination.x + halfWidth, destination.y + soldier.getBbHeight(), destination.z + halfWidth)
						.deflate(1.0E-5);
				if (level.noCollision(soldier, body) && clearBodyLine(soldier, destination, target))
					result.add(feetBlock);
			}
		}
		return result;
	}

	/**
	 * Checks a line from a muzzle point 0.1 below the soldier's eye height, placed at the given
	 * feet position, to the target's mid-height, using SoldierRocketAim.clearPath with 0.27.
	 */
	static boolean clearBodyLine(Zombietf2Entity soldier, Vec3 feet, LivingEntity target) {
		Vec3 muzzle = feet.add(0.0, soldier.getEyeHeight() - 0.1, 0.0);
		Vec3 center = target.position().add(0.0, target.getBbHeight() * 0.5, 0.0);
		return SoldierRocketAim.clearPath(soldier.level(), soldier, muzzle, center, 0.27);
	}

	private static void waitBeforeRetry(Zombietf2Entity soldier, Chase chase, long now) {
		chase.path = null;
		// The failure count is capped at 3, so the delays are 40, 80 and then 160 ticks.
		chase.failures = Math.min(3, chase.failures + 1);
		chase.nextPlan = now + (REPLAN_TICKS << chase.failures);
		chase.stalledChecks = 0;
		soldier.getNavigation().stop();
		soldier.getPersistentData().putString(STATUS, "waiting");
		soldier.getPersistentData().putInt(FAILURES, chase.failures);
		soldier.getPersistentData().putLong(NEXT_TRY, chase.nextPlan);
	}

	/**
	 * The entry is kept but set inactive, and sawCover stays true, so cover fallback has to turn
	 * off and on again before a new chase starts.
	 */
	private static void finish(Zombietf2Entity soldier, Chase chase) {
		chase.active = false;
		chase.path = null;
		soldier.getNavigation().stop();
		soldier.getPersistentData().putString(STATUS, "positioned");
	}

	/**
	 * Removing the entry makes the next beginTick start fresh. Navigation and status are only
	 * changed when a chase was active.
	 */
	static void stop(Zombietf2Entity soldier) {
		Chase chase = CHASES.remove(soldier);
		if (chase != null && chase.active) {
			soldier.getNavigation().stop();
			soldier.getPersistentData().putString(STATUS, "idle");
		}
	}

	/**
	 * plannedTarget is where the target stood when the current path was made. lastProgress and
	 * progressTick are the position and tick of the last stall check, and nextPlan is the earliest
	 * tick for the next plan.
	 */
	private static final class Chase {
		UUID target;
		boolean sawCover;
		boolean active;
		Path path;
		Vec3 plannedTarget = Vec3.ZERO;
		Vec3 lastProgress = Vec3.ZERO;
		long progressTick;
		long nextPlan;
		int failures;
		int stalledChecks;
	}
}
