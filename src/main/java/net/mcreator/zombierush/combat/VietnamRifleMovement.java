/*
 * Drives a rifle soldier's movement as a priority-0 goal. It pursues the target until a clear shot
 * within firing range is confirmed, then stops and holds that spot. Each tick, tick() measures
 * range and line of fire and switches between holding and pursuing using counters, so one bad tick
 * does not flip the stance. pursue() plans a path straight to the target, through the
 * ambush-approach helper, or to a spot from firingPositions(). Stalled or failed plans go to
 * waitForRetry(), which doubles a delay up to a cap. allowsFire() reads the installed goal's
 * fields so firing can require a held, steady, aimed stance.
 */
package net.mcreator.zombierush.combat;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Moves Vietnamese riflemen into a firing position and holds it while the shot stays clear. */
public final class VietnamRifleMovement extends Goal {
	public static final double FIRING_RANGE = 25.0D;
	private static final double SPEED = 1.2D;
	/**
	 * Half a block inside FIRING_RANGE: 24.5² = 600.25 against 625, so an immediate hold starts
	 * with some margin before range alone can end it.
	 */
	private static final double ENTER_RANGE = FIRING_RANGE - 0.5D;
	private static final double ENTER_RANGE_SQR = ENTER_RANGE * ENTER_RANGE;
	private static final double FIRING_RANGE_SQR = FIRING_RANGE * FIRING_RANGE;
	/**
	 * Consecutive unclear ticks tolerated while holding; FAR_HOLD_LOSSES applies once the target
	 * is beyond FIRING_RANGE.
	 */
	private static final int HOLD_LOSSES = 3;
	private static final int FAR_HOLD_LOSSES = 5;
	private static final int START_STABLE = 2;
	private static final int ENTER_STABLE = 4;
	/**
	 * Ticks between progress samples and the shortest gap between replans; BACKOFF is the base of
	 * the doubling retry delay.
	 */
	private static final int PATH_GRACE = 20;
	private static final int BACKOFF = 20;
	private static final int STALL = 2;
	/**
	 * 0.2 blocks squared: a soldier that moves less than this between samples counts as stalled.
	 */
	private static final double PROGRESS_SQR = 0.04D;
	/**
	 * 1.5 blocks squared: how far the destination may drift before the current path is replaced.
	 */
	private static final double PATH_SLOP_SQR = 2.25D;
	private static final int DESTINATION_RANGE_SQR = 32 * 32;
	private static final int FALLBACK_POSITIONS = 12;
	private static final int MAX_FAILURES = 3;

	private final ZombieVietnamSoldierEntity soldier;
	private boolean active;
	private boolean holding;
	private UUID targetId;
	private int lostTicks;
	private int clearTicks;
	private int failures;
	private int stalled;
	/**
	 * Game tick before which no new path may be planned.
	 */
	private long nextPlan;
	private long progressAt;
	private Vec3 progress = Vec3.ZERO;
	private Vec3 plannedTarget = Vec3.ZERO;
	private Path path;

	private VietnamRifleMovement(ZombieVietnamSoldierEntity soldier) {
		this.soldier = soldier;
		setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	static void install(ZombieVietnamSoldierEntity soldier) {
		// The list is copied because removeGoal changes the goal set being iterated; removing old
		// instances keeps exactly one of this goal per soldier.
		for (WrappedGoal wrapped : new ArrayList<>(soldier.goalSelector.getAvailableGoals())) {
			if (wrapped.getGoal() instanceof VietnamRifleMovement)
				soldier.goalSelector.removeGoal(wrapped.getGoal());
		}
		soldier.goalSelector.addGoal(0, new VietnamRifleMovement(soldier));
	}

	/**
	 * Ground ambushers never fire, and tree ambushers fire only with a clear tree shot. Otherwise
	 * the goal must be holding with at least 2 clear ticks, the soldier must be airborne or moving
	 * under 0.01 blocks per tick horizontally, and its body must face within 10 degrees of the
	 * target.
	 */
	static boolean allowsFire(ZombieVietnamSoldierEntity soldier) {
		if (VietnamAmbush.isGround(soldier))
			return false;
		if (VietnamAmbush.isTree(soldier)) {
			return soldier.getTarget() != null && VietnamTreeAmbush.clear(soldier, soldier.getTarget());
		}
		for (WrappedGoal wrapped : soldier.goalSelector.getAvailableGoals()) {
			if (wrapped.getGoal() instanceof VietnamRifleMovement movement) {
				LivingEntity target = soldier.getTarget();
				double movedSqr = soldier.getDeltaMovement().horizontalDistanceSqr();
				return movement.active && movement.holding && movement.clearTicks >= START_STABLE
					&& target != null && (!soldier.onGround() || movedSqr < 1.0E-4D)
					&& Math.abs(Mth.wrapDegrees(soldier.yBodyRot
					- VietnamRifleAim.yawTo(soldier.position(), target))) <= 10.0F;
			}
		}
		// Soldiers without this goal installed are not held back by it.
		return true;
	}

	@Override
	public boolean canUse() {
		LivingEntity target = soldier.getTarget();
		// Control is given up while pinned, or when the knife is out and can hold its position.
		return !VietnamAmbush.pinned(soldier) && soldier.isAlive() && !soldier.isNoAi()
			&& target != null && target.isAlive() && !target.isRemoved()
			&& target.level() == soldier.level() && VietnamTargeting.mayAttack(target)
			&& !(VietnamKnife.isSelected(soldier) && VietnamKnife.canHoldPosition(soldier, target));
	}

	@Override
	public boolean canContinueToUse() {
		return canUse();
	}

	@Override
	public boolean requiresUpdateEveryTick() {
		// Updating every tick makes the counters count real game ticks.
		return true;
	}

	@Override
	public void start() {
		// Clearing targetId makes the first tick treat the target as new and set holding from the
		// current position.
		active = true;
		targetId = null;
		path = null;
		nextPlan = 0L;
		clearTicks = lostTicks = stalled = failures = 0;
	}

	@Override
	public void stop() {
		// Navigation is only halted if the goal was actually running.
		if (active)
			stopWalking();
		holding = false;
		active = false;
		targetId = null;
		path = null;
		state("idle");
	}

	@Override
	public void tick() {
		LivingEntity target = soldier.getTarget();
		if (target == null)
			return;
		long now = soldier.level().getGameTime();
		if (!target.getUUID().equals(targetId)) {
			targetId = target.getUUID();
			path = null;
			nextPlan = now;
			stalled = failures = clearTicks = lostTicks = 0;
			// A soldier already standing in a clear spot holds at once instead of walking.
			holding = positioned(target);
		}

		double distance = soldier.distanceToSqr(target);
		// With the knife selected the shot never counts as clear.
		boolean clear = !VietnamKnife.isSelected(soldier) && distance <= FIRING_RANGE_SQR
			&& VietnamRifleAim.clearFrom(soldier, soldier.position(), target);
		clearTicks = clear ? clearTicks + 1 : 0;
		if (holding) {
			lostTicks = clear ? 0 : lostTicks + 1;
			// Example: the target steps behind cover at 20 blocks, and lostTicks goes 1, 2, 3, so
			// the hold is released on the third tick. Beyond 25 blocks it takes five.
			int allowedLostTicks = distance > FIRING_RANGE_SQR
				? FAR_HOLD_LOSSES : HOLD_LOSSES;
			if (lostTicks >= allowedLostTicks) {
				holding = false;
				clearTicks = 0;
				path = null;
				nextPlan = now;
			}
		} else if (clear && (distance <= ENTER_RANGE_SQR
				|| clearTicks >= ENTER_STABLE)) {
			holding = true;
			lostTicks = stalled = failures = 0;
			path = null;
		}
		if (holding) {
			stopWalking();
			face(target);
			state("holding");
		} else {
			pursue(target, now);
		}
	}

	private boolean positioned(LivingEntity target) {
		return !VietnamKnife.isSelected(soldier) && soldier.distanceToSqr(target) <= FIRING_RANGE_SQR
			&& VietnamRifleAim.clearFrom(soldier, soldier.position(), target);
	}

	/**
	 * Body and head turn at most 25 and 30 degrees per tick, and yRot follows the body so the
	 * model and hitbox agree.
	 */
	private void face(LivingEntity target) {
		float yaw = VietnamRifleAim.yawTo(soldier.position(), target);
		soldier.yBodyRot = Mth.approachDegrees(soldier.yBodyRot, yaw, 25.0F);
		soldier.setYRot(soldier.yBodyRot);
		soldier.setYHeadRot(Mth.approachDegrees(soldier.getYHeadRot(), yaw, 30.0F));
		soldier.getLookControl().setLookAt(target, 30.0F, 30.0F);
	}

	/**
	 * Input values and the move target are zeroed as well as the path, so leftover input cannot
	 * carry the soldier on.
	 */
	private void stopWalking() {
		soldier.getNavigation().stop();
		soldier.getMoveControl().setWantedPosition(soldier.getX(), soldier.getY(), soldier.getZ(), 0.0D);
		soldier.setSpeed(0.0F);
		soldier.setZza(0.0F);
		soldier.setXxa(0.0F);
	}

	private void pursue(LivingEntity target, long now) {
		Vec3 destination = VietnamRevenge.destination(soldier, target);
		// Every 20 ticks on a path, movement under 0.2 blocks counts as a stall. Two stalls in a
		// row (about 40 ticks stuck) end in a backoff.
		if (path != null && now - progressAt >= PATH_GRACE) {
			stalled = soldier.position().distanceToSqr(progress) < PROGRESS_SQR ? stalled + 1 : 0;
			progress = soldier.position();
			progressAt = now;
			if (stalled >= STALL) {
				waitForRetry(now);
				return;
			}
		}
		boolean moved = destination.distanceToSqr(plannedTarget) > PATH_SLOP_SQR;
		// A finished path is dropped so that a new one is planned.
		if (path != null && (soldier.getNavigation().isDone() || path.isDone()))
			path = null;
		// Replan when there is no path, or when the destination has drifted and the grace period
		// has passed.
		if (path == null || moved && now >= nextPlan) {
			// Only reached with no path while the backoff or grace delay is still running.
			if (now < nextPlan) {
				stopWalking();
				state("waiting");
				return;
			}
			boolean alertApproach = VietnamRevenge.needsApproach(soldier, target);
			// An alert approach path is kept even if it cannot reach the end; a direct path is
			// kept only when it reaches the target.
			Path direct = alertApproach ? VietnamRevenge.approach(soldier, destination)
				: soldier.getNavigation().createPath(target, 0);
			path = direct != null && (alertApproach || direct.canReach()) ? direct : null;
			// Without a usable direct path, the soldier walks to any reachable sampled firing
			// position.
			if (path == null && !alertApproach) {
				Set<BlockPos> candidates = firingPositions(target);
				Path firing = candidates.isEmpty() ? null : soldier.getNavigation().createPath(candidates, 0);
				if (firing != null && firing.canReach())
					path = firing;
			}
			if (path == null) {
				waitForRetry(now);
				return;
			}
			nextPlan = now + PATH_GRACE;
			progressAt = now;
			progress = soldier.position();
			plannedTarget = destination;
			stalled = 0;
			// A rejected moveTo counts as a failure, just like a failed plan.
			if (!soldier.getNavigation().moveTo(path, SPEED)) {
				waitForRetry(now);
				return;
			}
		}
		state("pursuing");
	}

	/**
	 * Samples up to 288 spots (2 centers, 4 radii, 12 directions at 30-degree steps, 3 heights
	 * around the soldier's Y). A spot is kept only if it is 3 to 25 blocks from the target and at
	 * most 32 from the soldier. It also needs a sturdy floor that is not a damaging block, no
	 * fluid, room for the hitbox, and a clear line to the target. The HashSet merges spots that
	 * round to the same block.
	 */
	private Set<BlockPos> firingPositions(LivingEntity target) {
		Set<BlockPos> candidates = new HashSet<>();
		for (Vec3 center : new Vec3[] { soldier.position(), target.position() }) {
			for (int radius : new int[] { 4, 8, 16, 24 })
				for (int direction = 0; direction < FALLBACK_POSITIONS; direction++) {
					double angle = direction * Math.PI * 2.0D / FALLBACK_POSITIONS;
					for (int dy = -1; dy <= 1; dy++) {
						BlockPos pos = BlockPos.containing(center.x + Math.cos(angle) * radius,
							soldier.getY() + dy, center.z + Math.sin(angle) * radius);
						Vec3 feet = Vec3.atBottomCenterOf(pos);
						double range = feet.distanceToSqr(target.position());
						if (range < 9.0D
								|| range > FIRING_RANGE_SQR
								|| feet.distanceToSqr(soldier.position()) > DESTINATION_RANGE_SQR)
							continue;
						Level world = soldier.level();
						BlockState ground = world.getBlockState(pos.below());
						if (!ground.isFaceSturdy(world, pos.below(), Direction.UP)
								|| ground.is(Blocks.CACTUS) || ground.is(Blocks.MAGMA_BLOCK)
								|| ground.is(Blocks.CAMPFIRE) || ground.is(Blocks.SOUL_CAMPFIRE)
								|| !world.getFluidState(pos).isEmpty())
							continue;
						double half = soldier.getBbWidth() / 2.0F;
						// Deflating the box keeps blocks that merely touch its faces from counting
						// as collisions.
						AABB space = new AABB(feet.x - half, feet.y, feet.z - half,
							feet.x + half, feet.y + soldier.getBbHeight(), feet.z + half)
							.deflate(1.0E-5D);
						if (world.noCollision(soldier, space)
								&& VietnamRifleAim.clearFrom(soldier, feet, target))
							candidates.add(pos);
					}
				}
		}
		return candidates;
	}

	private void waitForRetry(long now) {
		path = null;
		failures = Math.min(MAX_FAILURES, failures + 1);
		stalled = 0;
		// failures 1, 2, 3 give delays of 40, 80 and 160 ticks. The count only resets on a new
		// target or a new hold.
		nextPlan = now + ((long) BACKOFF << failures);
		stopWalking();
		state("waiting");
		soldier.getPersistentData().putLong("zr_vietnam_move_retry", nextPlan);
		soldier.getPersistentData().putInt("zr_vietnam_move_failures", failures);
	}

	private void state(String state) {
		soldier.getPersistentData().putString("zr_vietnam_move_state", state);
	}
}
