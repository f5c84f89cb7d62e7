/*
 * Steers patrol members each tick while their group has finished forming and they have no
 * attackable target: the leader walks to random reachable waypoints and waits for stragglers, and
 * each follower holds a slot behind the leader on alternating sides. install replaces any earlier
 * copy with a fresh one at priority 1. All path searches go through path, which allows eight per
 * tick and rejects routes whose destination or nodes fail the spawning ground check. The leader's
 * waypoint lives in the shared group record, so followers orient on it and the stall check can
 * clear it, and each mode is written to persistent data by state.
 */
package net.mcreator.zombierush.combat;

import java.util.ArrayList;
import java.util.EnumSet;

import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

/** Lightweight leader and follower navigation for patrol groups. */
public final class VietnamPatrolGoal extends Goal {
	/**
	 * Distance in blocks from the leader to a follower's formation slot.
	 */
	static final double FORMATION_DISTANCE = 2.5;
	/**
	 * Hysteresis: the leader starts waiting once the farthest member is past 8 blocks and stops
	 * only when all are within 5; between the two the previous mode holds.
	 */
	static final double WAIT_DISTANCE = 8.0;
	static final double REJOIN_DISTANCE = 5.0;

	private final ZombieVietnamSoldierEntity soldier;
	private long nextPlan;
	private long waitedSince = -1L;
	/**
	 * Position and tick of the last stall sample, compared every 20 ticks in tick.
	 */
	private long progressAt;
	private Vec3 progress = Vec3.ZERO;
	private boolean waiting;
	private int stalled;
	/**
	 * Path searches left this tick; reset to 8 at the top of tick and spent only in path.
	 */
	private int pathBudget;

	private VietnamPatrolGoal(ZombieVietnamSoldierEntity soldier) {
		this.soldier = soldier;
		setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	static void install(ZombieVietnamSoldierEntity soldier) {
		// Iterates a copy because removeGoal changes the goal set being walked.
		for (WrappedGoal wrapped : new ArrayList<>(soldier.goalSelector.getAvailableGoals())) {
			if (wrapped.getGoal() instanceof VietnamPatrolGoal) soldier.goalSelector.removeGoal(wrapped.getGoal());
		}
		soldier.goalSelector.addGoal(1, new VietnamPatrolGoal(soldier));
	}

	@Override public boolean canUse() {
		VietnamPatrolData.Group group = VietnamPatrol.group(soldier);
		LivingEntity target = soldier.getTarget();
		// canContinueToUse repeats this test, so gaining a live target the soldier may attack ends
		// the goal on the next check.
		return group != null && !group.forming && soldier.isAlive() && !soldier.isNoAi()
				&& !VietnamAmbush.pinned(soldier) && !soldier.isPassenger()
				&& (target == null || !target.isAlive() || !VietnamTargeting.mayAttack(target));
	}

	@Override public boolean canContinueToUse() {
		return canUse();
	}

	@Override public boolean requiresUpdateEveryTick() {
		return true;
	}

	/**
	 * Re-samples the current position so stall counting starts fresh, and nextPlan 0 lets the
	 * first tick plan at once.
	 */
	@Override public void start() {
		nextPlan = 0L;
		waitedSince = -1L;
		waiting = false;
		stalled = 0;
		progress = soldier.position();
		progressAt = soldier.level().getGameTime();
	}

	@Override public void stop() {
		soldier.getNavigation().stop();
		state("combat_or_inactive");
	}

	@Override public void tick() {
		ServerLevel world = (ServerLevel) soldier.level();
		VietnamPatrolData.Group group = VietnamPatrol.group(soldier);
		if (group == null) return;
		long now = world.getGameTime();
		pathBudget = 8;
		// Every 20 ticks, moving under 0.3 blocks (0.09 squared) while navigation is active adds a
		// stall; three in a row stops navigation, drops the shared waypoint and delays planning 20
		// ticks.
		if (now - progressAt >= 20L) {
			stalled = soldier.getNavigation().isDone() || soldier.position().distanceToSqr(progress) >= 0.09 ? 0 : stalled + 1;
			progress = soldier.position();
			progressAt = now;
			if (stalled >= 3) {
				soldier.getNavigation().stop();
				nextPlan = now + 20L;
				group.waypoint = null;
				stalled = 0;
			}
		}
		if (soldier.getUUID().equals(group.leader)) lead(world, group, now);
		else follow(world, group, now);
	}

	private void lead(ServerLevel world, VietnamPatrolData.Group group, long now) {
		ZombieVietnamSoldierEntity laggard = null;
		double farthest = 0.0;
		for (ZombieVietnamSoldierEntity member : VietnamPatrol.loadedMembers(world, group)) {
			if (member == soldier) continue;
			double distance = soldier.distanceToSqr(member);
			if (distance > farthest) { farthest = distance; laggard = member; }
		}
		// Squared distances: a member 9 blocks off gives 81 > 64 and starts waiting, 6 blocks (36)
		// leaves the mode unchanged, 4 blocks (16 <= 25) clears it.
		if (farthest > WAIT_DISTANCE * WAIT_DISTANCE) waiting = true;
		else if (farthest <= REJOIN_DISTANCE * REJOIN_DISTANCE) { waiting = false; waitedSince = -1L; }
		// The first 60 ticks of waiting stand still; after that the leader walks toward the
		// laggard at 0.8 speed, replanning every 30 ticks.
		if (waiting && laggard != null) {
			if (waitedSince < 0L) waitedSince = now;
			if (now - waitedSince < 60L) {
				soldier.getNavigation().stop();
				state("waiting_for_group");
				return;
			}
			if (now >= nextPlan) {
				Path path = pathToward(world, laggard.position());
				if (path != null) soldier.getNavigation().moveTo(path, 0.8);
				else soldier.getNavigation().stop();
				nextPlan = now + 30L;
			}
			state("regrouping");
			return;
		}
		if (now < nextPlan) return;
		if (!soldier.getNavigation().isDone()) { state("patrolling"); return; }
		// The saved waypoint is resumed only while more than 1.5 blocks (2.25 squared) away.
		if (group.waypoint != null
				&& soldier.position().distanceToSqr(Vec3.atBottomCenterOf(group.waypoint)) > 2.25) {
			Path saved = path(world, group.waypoint);
			if (saved != null && soldier.getNavigation().moveTo(saved, 1.0)) {
				nextPlan = now + 10L;
				state("patrolling");
				return;
			}
		}
		group.waypoint = null;
		// Up to 16 tries: a point 6 to 14 blocks out (nextInt(9) gives 0 to 8), snapped to a
		// reachable block within 1; targets under 4 blocks (16 squared) away are rejected.
		for (int attempt = 0; attempt < 16; attempt++) {
			double angle = soldier.getRandom().nextDouble() * Math.PI * 2.0;
			int radius = 6 + soldier.getRandom().nextInt(9);
			BlockPos center = BlockPos.containing(soldier.getX() + Math.cos(angle) * radius, soldier.getY(),
					soldier.getZ() + Math.sin(angle) * radius);
			Path candidate = pathNear(world, center, 1);
			if (candidate == null
					|| soldier.position().distanceToSqr(Vec3.atBottomCenterOf(candidate.getTarget())) < 16.0) continue;
			if (soldier.getNavigation().moveTo(candidate, 1.0)) {
				group.waypoint = candidate.getTarget();
				// The new waypoint is shared group state, so the saved data is marked dirty to
				// persist it.
				VietnamPatrolData.get(world).setDirty();
				nextPlan = now + 10L;
				state("patrolling");
				return;
			}
		}
		// Every try failed or the path budget ran out, so the next attempt waits 40 ticks.
		nextPlan = now + 40L;
		state("route_retry");
	}

	private void follow(ServerLevel world, VietnamPatrolData.Group group, long now) {
		ZombieVietnamSoldierEntity leader = VietnamPatrol.loaded(world, group.leader);
		if (leader == null) {
			soldier.getNavigation().stop();
			state("waiting_for_leader");
			return;
		}
		double distance = soldier.distanceToSqr(leader);
		// Between 1.6 and 3 blocks (9 squared) from the leader the follower halts; closer or
		// farther it replans.
		if (distance <= 9.0 && distance >= 1.6 * 1.6) {
			soldier.getNavigation().stop();
			state("formation");
			return;
		}
		if (now < nextPlan) return;
		// Slot comes from member order; slot 0 sits 0.45 rad to one side of straight behind, slot
		// 1 0.45 to the other, slots 2 and 3 at 0.85.
		int slot = new ArrayList<>(group.members.keySet()).indexOf(soldier.getUUID());
		// atan2(-dx, dz) puts the waypoint direction in the same yaw convention as getYRot, so
		// followers trail the leader's route rather than its facing.
		double heading = group.waypoint == null ? Math.toRadians(leader.getYRot())
				: Math.atan2(-(group.waypoint.getX() + 0.5 - leader.getX()), group.waypoint.getZ() + 0.5 - leader.getZ());
		double angle = heading + Math.PI + (slot % 2 == 0 ? -1 : 1) * (0.45 + (slot / 2) * 0.4);
		BlockPos destination = BlockPos.containing(leader.getX() - Math.sin(angle) * FORMATION_DISTANCE, leader.getY(),
				leader.getZ() + Math.cos(angle) * FORMATION_DISTANCE);
		// distance is squared: beyond 22 blocks the follower hops toward the leader, and speed 1.2
		// applies once it is over 5 blocks away.
		Path path = distance > 22.0 * 22.0 ? pathToward(world, leader.position()) : pathNear(world, destination, 2);
		if (path != null) soldier.getNavigation().moveTo(path, distance > 25.0 ? 1.2 : 1.05);
		else soldier.getNavigation().stop();
		nextPlan = now + 12L;
		state(path == null ? "formation_retry" : "following");
	}

	/**
	 * Searches rings of growing Chebyshev radius around center, trying heights 0, +1, -1 up to ±3
	 * in each, and returns the first usable path.
	 */
	private Path pathNear(ServerLevel world, BlockPos center, int radius) {
		for (int horizontal = 0; horizontal <= radius; horizontal++) {
			for (int dy : new int[] { 0, 1, -1, 2, -2, 3, -3 }) for (int dx = -horizontal; dx <= horizontal; dx++)
				for (int dz = -horizontal; dz <= horizontal; dz++) {
					if (Math.max(Math.abs(dx), Math.abs(dz)) != horizontal) continue;
					Path path = path(world, center.offset(dx, dy, dz));
					if (path != null) return path;
				}
		}
		return null;
	}

	private Path pathToward(ServerLevel world, Vec3 target) {
		Vec3 delta = target.subtract(soldier.position());
		// A target 40 blocks away gives an intermediate point 18 blocks along the line, searched
		// within 3 blocks.
		if (delta.horizontalDistance() > 22.0) {
			Vec3 step = soldier.position().add(delta.normalize().scale(18.0));
			return pathNear(world, BlockPos.containing(step), 3);
		}
		return pathNear(world, BlockPos.containing(target), 3);
	}

	private Path path(ServerLevel world, BlockPos destination) {
		// The budget is checked first, but only destinations that pass the ground check spend it.
		if (pathBudget <= 0) return null;
		if (!VietnamPatrolSpawning.ground(world, destination, soldier.getType())) return null;
		pathBudget--;
		Path path = soldier.getNavigation().createPath(destination, 0, 32);
		// Unreachable paths and any path with a node failing the ground check are refused.
		if (path == null || !path.canReach()) return null;
		for (int i = 0; i < path.getNodeCount(); i++)
			if (!VietnamPatrolSpawning.ground(world, path.getNode(i).asBlockPos(), soldier.getType())) return null;
		return path;
	}

	private void state(String state) {
		soldier.getPersistentData().putString("zr_vietnam_patrol_state", state);
	}
}
