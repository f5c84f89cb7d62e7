/*
 * Walks a zombie burglar to a closed door that stands between it and its target, so that
 * BurglarDoorBreaking can work on the door once the burglar is in place. canUse scans on a
 * throttle. findPlan runs two pathfinds in a 41×17×41 region: one where closed doors block, and
 * one where the evaluator may open them. The first listed door on the second route decides the
 * plan: a standing spot 0.65 blocks in front of it, plus a path there. A burglar can instead be
 * handed a plan through offerHelp, and then works for an ally's target. canUse must set plan
 * before start runs; stop clears it.
 */
package net.mcreator.zombierush.burglar;

import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.mcreator.zombierush.entity.ZombieburglarEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.CollisionGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.PathNavigationRegion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.pathfinder.PathfindingContext;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class BurglarDoorApproach extends Goal {
	/**
	 * SCAN_TICKS is both the rescan throttle and the route re-verification period. MAX_NODES caps
	 * each pathfind. DOOR_RADIUS limits how far the door's bottom block may be from the burglar's
	 * block; it is compared squared, so 144.
	 */
	public static final int SCAN_TICKS = 40, MAX_NODES = 512, DOOR_RADIUS = 12;
	/**
	 * PROGRESS_TICKS and CHASE_LIMIT only bound the walk before arrival. CLAIM_TICKS is how long
	 * an offered help plan stays claimable.
	 */
	private static final int PROGRESS_TICKS = 60, CHASE_LIMIT = 200, CLAIM_TICKS = 40;

	/**
	 * ARRIVAL_DISTANCE is compared squared: 0.1 becomes 0.01.
	 */
	public static final double STAND_DISTANCE = 0.65, ARRIVAL_DISTANCE = 0.1;

	/**
	 * read accepts only these door blocks. Any other door gives null, and the door-opening
	 * pathfind then treats it as blocked.
	 */
	private static final Map<Block, String> WOODS = Map.of(Blocks.OAK_DOOR, "oak", Blocks.ACACIA_DOOR, "acacia",
			Blocks.BIRCH_DOOR, "birch", Blocks.DARK_OAK_DOOR, "dark_oak", Blocks.JUNGLE_DOOR, "jungle", Blocks.SPRUCE_DOOR, "spruce");

	private final ZombieburglarEntity mob;
	private final BurglarDoorBreaking breaking;
	private Plan plan;
	private UUID targetId;
	private BurglarDoorAssistance.Request assistance;
	/**
	 * A nonzero offeredUntil marks a pending help offer; 0 means none. The other two are game
	 * times that end short backoffs.
	 */
	private long offeredUntil, braceReleasedUntil, helpRouteRetry;
	private Door unreachableHelpDoor;
	private int assistanceCursor;
	private long nextScan, nextVerify, started, progressAt;
	private double bestDistance;
	private boolean waiting;
	/**
	 * Counters bumped by findPlan and path.
	 */
	int probes, paths;

	public BurglarDoorApproach(ZombieburglarEntity mob) {
		this.mob = mob;
		// MOVE and LOOK make this goal exclusive with other running goals that use either flag.
		setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
		this.breaking = new BurglarDoorBreaking(mob, this);
		// Staggers the first scan by entity id across 0 to 19 ticks. For example, id 45 gives
		// floorMod(45, 20) = 5.
		this.nextScan = mob.level().getGameTime() + Math.floorMod(mob.getId(), SCAN_TICKS / 2);
	}

	public static BurglarDoorApproach of(ZombieburglarEntity mob) {
		// Returns the first approach goal registered on the mob, or null if none is.
		for (WrappedGoal goal : mob.goalSelector.getAvailableGoals())
			if (goal.getGoal() instanceof BurglarDoorApproach approach)
				return approach;
		return null;
	}

	public Door selected() {
		return plan == null ? null : plan.door;
	}

	public Vec3 standingPosition() {
		return plan == null ? null : plan.stand;
	}

	public boolean waiting() {
		return this.waiting;
	}

	public BurglarDoorBreaking breaking() {
		return this.breaking;
	}

	public boolean assisting() {
		return assistance != null;
	}

	void releaseBrace() {
		// Suppresses braceAgainstAlly for the next 3 ticks.
		braceReleasedUntil = mob.level().getGameTime() + 3L;
	}

	void braceAgainstAlly() {
		// Bracing cancels horizontal motion only for a grounded, unhurt assistant. It must be
		// within 2 blocks of its stand (4 squared) unless already waiting, and its box, inflated
		// by 0.2, must touch the ally's.
		if (assistance == null || plan == null || !ready() || !mob.onGround() || mob.hurtTime > 0
				|| !waiting && mob.position().distanceToSqr(plan.stand) > 4.0
				|| mob.level().getGameTime() < braceReleasedUntil
				|| !mob.getBoundingBox().inflate(0.2).intersects(assistance.ally().getBoundingBox()))
			return;
		mob.setDeltaMovement(0.0, mob.getDeltaMovement().y, 0.0);
	}

	LivingEntity workTarget() {
		// An assistant works toward the requester's target, not its own.
		return assistance == null ? mob.getTarget() : assistance.target();
	}

	ZombieburglarEntity entity() {
		return mob;
	}

	/**
	 * Round-robin start offset that advances by 4. With size 10 it returns 0, 4, 8, 2, …; with
	 * size 4 it stays fixed.
	 */
	int nextAssistanceOffset(int size) {
		if (size == 0)
			return 0;
		int offset = Math.floorMod(assistanceCursor, size);
		assistanceCursor = (offset + 4) % size;
		return offset;
	}

	boolean retryHelpRoute(Door door) {
		// Only the door that last failed is held back, and only until 80 ticks pass.
		return !door.equals(unreachableHelpDoor) || mob.level().getGameTime() >= helpRouteRetry;
	}

	void failedHelpRoute(Door door) {
		unreachableHelpDoor = door;
		helpRouteRetry = mob.level().getGameTime() + 80L;
	}

	boolean reserves(Door door) {
		// While an offer is pending, the door stays reserved only until its claim window ends.
		return door != null && ready() && door.equals(selected())
				&& (offeredUntil == 0L || mob.level().getGameTime() <= offeredUntil);
	}

	boolean freeToAssist() {
		// Only a burglar with no plan, not fighting or attacking, may be recruited.
		return ready() && mob.onGround() && !BurglarCombat.opponent(mob.getTarget())
				&& !BurglarCombat.attacking(mob) && plan == null;
	}

	/**
	 * Sets the plan without starting the goal. The next canUse accepts it only within CLAIM_TICKS.
	 */
	void offerHelp(BurglarDoorAssistance.Request request, Plan route) {
		assistance = request;
		plan = route;
		targetId = request.target().getUUID();
		offeredUntil = mob.level().getGameTime() + CLAIM_TICKS;
	}

	public static Door read(BlockGetter level, BlockPos position) {
		BlockState state = level.getBlockState(position);
		if (!(state.getBlock() instanceof DoorBlock) || !WOODS.containsKey(state.getBlock()))
			return null;
		// Normalises to the lower half so both halves yield the same Door.
		BlockPos bottom = state.getValue(DoorBlock.HALF) == DoubleBlockHalf.UPPER ? position.below() : position;
		var lower = level.getBlockState(bottom);
		var upper = level.getBlockState(bottom.above());
		// Only a consistent, closed two-block door passes. Because Door keeps facing and hinge,
		// currentValid's equality check fails once the door opens, turns or is replaced.
		if (lower.getBlock() != state.getBlock() || upper.getBlock() != state.getBlock()
				|| lower.getValue(DoorBlock.HALF) != DoubleBlockHalf.LOWER
				|| upper.getValue(DoorBlock.HALF) != DoubleBlockHalf.UPPER
				|| lower.getValue(DoorBlock.OPEN) || upper.getValue(DoorBlock.OPEN)
				|| lower.getValue(DoorBlock.FACING) != upper.getValue(DoorBlock.FACING)
				|| lower.getValue(DoorBlock.HINGE) != upper.getValue(DoorBlock.HINGE)
				|| lower.getValue(DoorBlock.POWERED) != upper.getValue(DoorBlock.POWERED))
			return null;
		// An immutable bottom position keeps record equality stable.
		return new Door(bottom.immutable(), WOODS.get(lower.getBlock()), lower.getValue(DoorBlock.FACING),
				lower.getValue(DoorBlock.HINGE));
	}

	private boolean ready() {
		// Server side only. Each of these conditions disqualifies both approaching and assisting.
		return !mob.level().isClientSide() && mob.isAlive() && !mob.isRemoved() && !mob.isNoAi()
				&& !mob.isPassenger() && !mob.isInWater() && !BurglarForm.hasDoor(mob);
	}

	private boolean eligible() {
		LivingEntity target = workTarget();
		// An assistant also stays eligible only while its request's valid check holds.
		return ready() && (assistance == null || assistance.valid(mob))
				&& BurglarCombat.opponent(target)
				&& target.level() == mob.level()
				// Without assistance, door work is only needed when the target is unreachable
				// or the straight line to it is blocked.
				&& (assistance != null || !BurglarCombat.reachable(mob, target)
						|| !mob.level().noCollision(mob, mob.getBoundingBox()
								.expandTowards(target.position().subtract(mob.position())).deflate(0.001)));
	}

	@Override
	public boolean canUse() {
		// A pending offer is settled once. offeredUntil is cleared either way; if the offer is
		// declined, its plan, assistance and target are dropped.
		long now = mob.level().getGameTime();
		if (offeredUntil != 0L) {
			boolean accepted = now <= offeredUntil && currentValid() && mob.onGround()
					&& !BurglarCombat.attacking(mob);
			offeredUntil = 0L;
			if (accepted)
				return true;
			plan = null;
			assistance = null;
			targetId = null;
		}
		// nextScan advances only after these checks pass, so a blocked burglar rechecks every tick
		// until they do.
		if (now < nextScan || !BurglarDoorBreaking.allowed(mob) || !ready() || !mob.onGround()
				|| BurglarCombat.attacking(mob))
			return false;
		nextScan = now + SCAN_TICKS;
		if (eligible()) {
			plan = findPlan(mob, mob.getTarget());
			// A door already reserved by an assisting burglar is left to it.
			if (plan != null && BurglarDoorAssistance.assistantReserved(mob, plan.door))
				plan = null;
		} else if (freeToAssist()) {
			// find may call offerHelp on this goal; a nonzero offeredUntil is how success shows
			// here.
			BurglarDoorAssistance.find(this);
			if (offeredUntil != 0L) {
				// Cleared so the next canUse does not treat the already running plan as a pending
				// offer, and so reserves holds without a time limit.
				offeredUntil = 0L;
				return true;
			}
		}
		if (plan == null) {
			assistance = null;
			return false;
		}
		// Remembered so that a change of target invalidates the plan in currentValid.
		targetId = workTarget().getUUID();
		return true;
	}

	private boolean currentValid() {
		// Rereads the door every call, so opening, breaking or replacing it ends the goal. The
		// stand must stay clear as well.
		if (plan == null || !eligible() || !workTarget().getUUID().equals(targetId)
				|| !mob.level().hasChunkAt(plan.door.bottom) || !plan.door.equals(read(mob.level(), plan.door.bottom))
				|| !clearStand(plan.stand))
			return false;
		// After arrival, the door must stay in line of sight from the eyes.
		if (waiting && !seesDoor(mob.getEyePosition(), plan.door))
			return false;
		return BurglarDoorBreaking.allowed(mob) && (!breaking.active() || breaking.canWork());
	}

	@Override
	public boolean canContinueToUse() {
		if (!currentValid())
			return false;
		long now = mob.level().getGameTime();
		// Gives up if there is no arrival within 200 ticks, or no progress for 60.
		if (!waiting && (now - started > CHASE_LIMIT || now - progressAt > PROGRESS_TICKS))
			return false;
		if (now >= nextVerify) {
			nextVerify = now + SCAN_TICKS;
			// Assistance ends once the ally can reach the target without a door. A target farther
			// than 16 blocks or more than 6 blocks up or down also counts as such a route.
			if (assistance != null && hasFreeRoute(assistance.ally(), assistance.target()))
				return false;
			// Assistants keep their door and only refresh the route to it.
			Plan updated = assistance == null ? findPlan(mob, mob.getTarget())
					: !waiting && mob.getNavigation().isDone() ? approach(plan.door, plan.stand) : plan;
			// A fresh scan that picks another door, or none, ends the goal.
			if (updated == null || !updated.door.equals(plan.door))
				return false;
			// 0.64 is 0.8 squared: a stalled navigation more than 0.8 blocks from the stand is
			// restarted.
			if (!waiting && mob.getNavigation().isDone() && mob.position().distanceToSqr(plan.stand) > 0.64)
				mob.getNavigation().moveTo(updated.approach, 1.2);
		}
		return true;
	}

	@Override
	public boolean requiresUpdateEveryTick() {
		return true;
	}

	@Override
	public void start() {
		BurglarCombat.cancel(mob);
		waiting = false;
		// Both timeouts count from the start.
		started = progressAt = mob.level().getGameTime();
		nextVerify = started + SCAN_TICKS;
		// Seeds the progress baseline that tick compares against.
		bestDistance = mob.position().distanceToSqr(plan.stand);
		mob.getNavigation().moveTo(plan.approach, 1.2);
	}

	@Override
	public void tick() {
		if (!currentValid()) {
			abort();
			return;
		}
		double distance = mob.position().distanceToSqr(plan.stand);
		// Progress must shrink the squared distance by more than 0.1, so jitter does not keep
		// resetting the PROGRESS_TICKS timer.
		if (distance < bestDistance - 0.1) {
			bestDistance = distance;
			progressAt = mob.level().getGameTime();
		}
		// Arrival needs squared distance ≤ 0.01 and ground contact.
		if (distance <= ARRIVAL_DISTANCE * ARRIVAL_DISTANCE && mob.onGround())
			waiting = true;
		if (waiting) {
			mob.getNavigation().stop();
			// Clears leftover movement input so the burglar stays put.
			mob.setSpeed(0.0F);
			mob.setXxa(0.0F);
			mob.setZza(0.0F);
			// A small hysteresis keeps the burglar waiting through slight displacement.
			if (distance > 0.0256)
				waiting = false;
		} else if (finalStepClear(mob.level(), mob.position(), plan.stand, 1.2)) {
			mob.getNavigation().stop();
			mob.getMoveControl().setWantedPosition(plan.stand.x, plan.stand.y, plan.stand.z,
					assistance == null ? 0.3 : 0.6);
		}
		faceDoor();
		// Breaking runs only while waiting; any movement cancels it.
		if (waiting)
			breaking.tick();
		else
			breaking.cancel();
	}

	void faceDoor() {
		if (plan == null)
			return;
		Vec3 door = surface(mob.level(), plan.door);
		if (assistance != null) {
			// A helper aims at its own side of the door, clamped to the door's width.
			Vec3 normal = Vec3.atLowerCornerOf(plan.door.facing.getNormal());
			// The normal rotated 90° in the horizontal plane, so it runs along the door.
			Vec3 tangent = new Vec3(-normal.z, 0.0, normal.x);
			double side = mob.position().subtract(door).dot(tangent);
			// For example, a helper 1.0 along the tangent aims at 0.4.
			door = door.add(tangent.scale(Math.max(-0.4, Math.min(0.4, side))));
		}
		// Aims 0.9 above the door's base.
		door = door.add(0.0, 0.9, 0.0);
		// atan2 measures from +X; subtracting 90 gives Minecraft yaw, where 0 faces +Z.
		float yaw = (float) Math.toDegrees(Math.atan2(door.z - mob.getZ(), door.x - mob.getX())) - 90.0F;
		// Only a burglar that has arrived turns its body; otherwise it just looks at the door.
		if (waiting) {
			mob.setYRot(yaw);
			mob.yBodyRot = yaw;
			mob.setYHeadRot(yaw);
		}
		mob.getLookControl().setLookAt(door.x, door.y, door.z, 30.0F, 30.0F);
	}

	boolean inWorkingPosition() {
		// Working position means still waiting and within 0.16 of the stand. The burglar's y must
		// be within 0.51 of the door's base, and the burglar at most 0.75 from the door plane
		// along its normal.
		if (!waiting || plan == null || !mob.onGround()
				|| mob.position().distanceToSqr(plan.stand) > 0.0256
				|| Math.abs(mob.getY() - plan.door.bottom.getY()) > 0.51)
			return false;
		Vec3 offset = mob.position().subtract(surface(mob.level(), plan.door));
		return Math.abs(offset.dot(Vec3.atLowerCornerOf(plan.door.facing.getNormal()))) <= 0.75;
	}

	@Override
	public void stop() {
		// Already stopped (by abort, which the selector follows with its own stop): keep abort's wait.
		if (plan == null)
			return;
		// Breaking is cancelled before the plan is cleared.
		breaking.cancel();
		plan = null;
		targetId = null;
		assistance = null;
		offeredUntil = 0L;
		waiting = false;
		mob.getNavigation().stop();
		// A normal stop rescans after 20 to 29 ticks, staggered by id, as does a failure that
		// canContinueToUse sees first. abort (a failure seen in tick) pushes this out to 80 ticks.
		nextScan = mob.level().getGameTime() + SCAN_TICKS / 2 + Math.floorMod(mob.getId(), SCAN_TICKS / 4);
	}

	void abort() {
		stop();
		// Overrides the shorter rescan delay that stop just set. For example, id 45 would get 20 +
		// 5 = 25 ticks from stop, but gets 80 here.
		nextScan = mob.level().getGameTime() + SCAN_TICKS * 2;
	}

	private boolean hasFreeRoute(Mob actor, LivingEntity target) {
		BlockPos origin = actor.blockPosition();
		if (actor.distanceToSqr(target) > 16.0 * 16.0 || Math.abs(target.getY() - actor.getY()) > 6.0)
			return true;
		// Spans 41×17×41 blocks around the actor.
		PathNavigationRegion region = new PathNavigationRegion(mob.level(),
				origin.offset(-20, -8, -20), origin.offset(20, 8, 20));
		BlockPos destination = walkingTarget(region, target.blockPosition());
		if (destination == null)
			return true;
		Path free = path(region, destination, false, actor);
		return free != null && free.canReach();
	}

	Plan findPlan(Mob pursuer, LivingEntity target) {
		probes++;
		BlockPos origin = pursuer.blockPosition();
		// No door work when there is no target, when the target is beyond 16 blocks or more than 6
		// blocks up or down, or when its chunk is not loaded.
		if (target == null || pursuer.distanceToSqr(target) > 16.0 * 16.0
				|| Math.abs(target.getY() - pursuer.getY()) > 6.0 || !mob.level().hasChunkAt(target.blockPosition()))
			return null;
		PathNavigationRegion region = new PathNavigationRegion(mob.level(),
				origin.offset(-20, -8, -20), origin.offset(20, 8, 20));
		BlockPos destination = walkingTarget(region, target.blockPosition());
		if (destination == null)
			return null;
		// A target that is already reachable needs no door.
		Path free = path(region, destination, false, pursuer);
		if (free != null && free.canReach())
			return null;
		// The second search lets the evaluator open doors, so a route found only here must pass
		// through one.
		Path through = path(region, destination, true, pursuer);
		if (through == null || !through.canReach())
			return null;
		// Only the first door on the route is considered. Any failure for it returns null without
		// trying later doors.
		for (int i = 0; i < through.getNodeCount(); i++) {
			Door door = read(region, through.getNodePos(i));
			if (door == null)
				continue;
			if (door.bottom.distSqr(origin) > DOOR_RADIUS * DOOR_RADIUS)
				return null;
			// Where the path stands just before the door decides which side the burglar stands on.
			Vec3 before = i > 0 ? through.getEntityPosAtNode(pursuer, i - 1) : pursuer.position();
			Vec3 normal = Vec3.atLowerCornerOf(door.facing.getNormal());
			double side = before.subtract(surface(region, door)).dot(normal);
			// A position within 0.1 of the door plane gives no clear side.
			if (Math.abs(side) < 0.1)
				return null;
			// The door centre pushed STAND_DISTANCE toward the pursuer's side.
			Vec3 base = surface(region, door).add(normal.scale(Math.copySign(STAND_DISTANCE, side)));
			Vec3 tangent = new Vec3(-normal.z, 0.0, normal.x);
			// Helpers try a spot beside the door on either side before the centre.
			double beside = Math.copySign(STAND_DISTANCE, mob.position().subtract(base).dot(tangent));
			// When planning for another pursuer, the door comes from that mob's route, but the
			// stand is for this burglar. The beside offset's sign follows this burglar's side of
			// base.
			for (double lateral : pursuer == mob ? new double[] { 0.0 } : new double[] { beside, -beside, 0.0 }) {
				Vec3 candidate = base.add(tangent.scale(lateral));
				// supportHeight gives NaN or −∞ when there is no support; both are skipped.
				double floor = supportHeight(candidate);
				if (!Double.isFinite(floor))
					continue;
				Vec3 stand = new Vec3(candidate.x, floor, candidate.z);
				// A distant helper is not sent to this door.
				if (pursuer != mob && mob.distanceToSqr(stand) > 16.0 * 16.0)
					return null;
				// Rejects a blocked or fluid stand, or one from which the door cannot be seen at
				// eye height.
				if (!clearStand(stand) || !seesDoor(stand.add(0.0, mob.getEyeHeight(), 0.0), door))
					continue;
				Plan result = approach(door, stand);
				if (result != null)
					return result;
			}
			return null;
		}
		return null;
	}

	private Plan approach(Door door, Vec3 stand) {
		BlockPos origin = mob.blockPosition();
		PathNavigationRegion region = new PathNavigationRegion(mob.level(),
				origin.offset(-20, -8, -20), origin.offset(20, 8, 20));
		double side = stand.subtract(surface(region, door)).dot(Vec3.atLowerCornerOf(door.facing.getNormal()));
		BlockPos near = door.bottom.relative(side > 0 ? door.facing : door.facing.getOpposite());
		// Tries, in order, the stand's own block, the block next to the door on that side, and the
		// block beneath it.
		for (BlockPos anchor : new BlockPos[] { BlockPos.containing(stand), near, near.below() }) {
			Path route = path(region, anchor, false, mob);
			if (route == null || !route.canReach())
				continue;
			// The world position of the route's last node.
			Vec3 end = route.getEntityPosAtNode(mob, route.getNodeCount() - 1);
			// The path may end short of the stand; accept it only if the last step there is clear.
			if (finalStepClear(region, end, stand, 0.8))
				return new Plan(door, stand, route);
		}
		return null;
	}

	private boolean finalStepClear(CollisionGetter level, Vec3 from, Vec3 to, double horizontalLimit) {
		Vec3 delta = to.subtract(from);
		double dy = delta.y;
		// Allows up to one block up (1.001) or half a block down (0.501) within the horizontal
		// limit.
		if (delta.horizontalDistanceSqr() > horizontalLimit * horizontalLimit || dy > 1.001 || dy < -0.501)
			return false;
		// The mob's box, moved to from.
		AABB box = mob.getBoundingBox().move(from.subtract(mob.position())).deflate(0.001);
		if (Math.abs(dy) < 0.02)
			return level.noCollision(mob, box.expandTowards(delta));
		// Going up, it sweeps the rise first and then the horizontal move; going down, it sweeps
		// horizontally first and then the drop. This matches a step onto or off a ledge.
		if (dy > 0.0)
			return level.noCollision(mob, box.expandTowards(0.0, dy, 0.0))
					&& level.noCollision(mob, box.move(0.0, dy, 0.0).expandTowards(delta.x, 0.0, delta.z));
		return level.noCollision(mob, box.expandTowards(delta.x, 0.0, delta.z))
				&& level.noCollision(mob, box.move(delta.x, 0.0, delta.z).expandTowards(0.0, dy, 0.0));
	}

	private BlockPos walkingTarget(BlockGetter region, BlockPos feet) {
		BlockPos at = feet;
		// Probes from the feet down to 4 blocks below for the first block above solid collision.
		// Fluid or an unloaded chunk gives null.
		for (int down = 0; down <= 4; down++, at = at.below()) {
			if (!mob.level().hasChunkAt(at) || !region.getBlockState(at).getFluidState().isEmpty())
				return null;
			if (!region.getBlockState(at.below()).getCollisionShape(region, at.below()).isEmpty())
				return at;
		}
		return null;
	}

	private Path path(PathNavigationRegion region, BlockPos target, boolean hypotheticalDoors, Mob actor) {
		paths++;
		// Overrides start selection and door path types for this one search.
		WalkNodeEvaluator evaluator = new WalkNodeEvaluator() {
			@Override
			public Node getStart() {
				Node start = super.getStart();
				// When starting inside a closed door, start from the nearest clear neighbouring block.
				if (!hypotheticalDoors && start != null && (start.type == PathType.DOOR_WOOD_CLOSED
						|| start.type == PathType.DOOR_IRON_CLOSED)) {
					BlockPos best = null;
					double distance = Double.MAX_VALUE;
					for (Direction direction : Direction.Plane.HORIZONTAL) {
						BlockPos candidate = start.asBlockPos().relative(direction);
						if (!canStartAt(candidate))
							continue;
						Vec3 point = Vec3.atBottomCenterOf(candidate);
						double d = point.distanceToSqr(actor.position());
						// Takes the closest neighbour whose straight-line sweep from the actor is
						// free.
						if (d >= distance || !region.noCollision(actor, actor.getBoundingBox()
								.expandTowards(point.subtract(actor.position())).deflate(0.001)))
							continue;
						best = candidate;
						distance = d;
					}
					if (best != null)
						return getStartNode(best);
				}
				return start;
			}

			@Override
			public PathType getPathType(PathfindingContext context, int x, int y, int z) {
				PathType type = super.getPathType(context, x, y, z);
				// In door-opening mode, a closed wooden door that read rejects, such as one whose
				// block is not in WOODS, counts as a wall.
				if (hypotheticalDoors && type == PathType.DOOR_WOOD_CLOSED
						&& BurglarDoorApproach.read(context.level(), new BlockPos(x, y, z)) == null)
					return PathType.BLOCKED;
				return type;
			}
		};
		evaluator.setCanPassDoors(true);
		// Opening is enabled only for the hypothetical search.
		evaluator.setCanOpenDoors(hypotheticalDoors);
		// A maximum range of 32 and accuracy 0, meaning the exact target block.
		Path result = new PathFinder(evaluator, MAX_NODES).findPath(region, actor, Set.of(target), 32.0F, 0, 1.0F);
		BlockState state = region.getBlockState(actor.blockPosition());
		// When the free search starts from inside a closed door, both the first and second legs of
		// the path must be sweepable, otherwise the path is discarded.
		if (!hypotheticalDoors && result != null && state.getBlock() instanceof DoorBlock
				&& !state.getValue(DoorBlock.OPEN)) {
			Vec3 first = result.getEntityPosAtNode(actor, 0);
			if (!region.noCollision(actor, actor.getBoundingBox()
					.expandTowards(first.subtract(actor.position())).deflate(0.001)))
				return null;
			if (result.getNodeCount() > 1) {
				Vec3 next = result.getEntityPosAtNode(actor, 1);
				AABB atFirst = actor.getBoundingBox().move(first.subtract(actor.position()));
				if (!region.noCollision(actor, atFirst.expandTowards(next.subtract(first)).deflate(0.001)))
					return null;
			}
		}
		return result;
	}

	public static Vec3 surface(BlockGetter level, Door door) {
		// The centre of the door's collision shape, set at its base height.
		Vec3 centre = level.getBlockState(door.bottom).getCollisionShape(level, door.bottom).bounds().getCenter();
		return new Vec3(door.bottom.getX() + centre.x, door.bottom.getY(), door.bottom.getZ() + centre.z);
	}

	private boolean clearStand(Vec3 stand) {
		// The mob's box, moved to the stand and shrunk slightly.
		AABB box = mob.getBoundingBox().move(stand.subtract(mob.position())).deflate(0.01);
		BlockPos pos = BlockPos.containing(stand);
		// The stand needs loaded chunks from one block around it to two blocks up.
		return mob.level().hasChunksAt(pos.offset(-1, -1, -1), pos.offset(1, 2, 1))
				&& mob.level().getWorldBorder().isWithinBounds(box)
				// The stand must rest exactly on a supporting surface.
				&& Math.abs(supportHeight(stand) - stand.y) < 0.001
				// No fluid at the feet or the block above.
				&& mob.level().getFluidState(pos).isEmpty()
				&& mob.level().getFluidState(pos.above()).isEmpty()
				&& mob.level().noCollision(mob, box);
	}

	/**
	 * Returns the highest collision top under the mob's footprint, from 0.501 below wanted.y to
	 * 0.001 above. Unloaded chunks give NaN; no support gives −∞.
	 */
	private double supportHeight(Vec3 wanted) {
		Level level = mob.level();
		BlockPos pos = BlockPos.containing(wanted);
		if (!level.hasChunksAt(pos.offset(-1, -1, -1), pos.offset(1, 1, 1)))
			return Double.NaN;
		AABB feet = mob.getBoundingBox().move(wanted.subtract(mob.position())).deflate(0.01);
		double top = Double.NEGATIVE_INFINITY;
		// Scans blocks from one below the wanted height up to its level.
		for (BlockPos at : BlockPos.betweenClosed(
				BlockPos.containing(feet.minX, wanted.y - 1.0, feet.minZ),
				BlockPos.containing(feet.maxX, wanted.y, feet.maxZ))) {
			for (AABB local : level.getBlockState(at).getCollisionShape(level, at).toAabbs()) {
				AABB shape = local.move(at);
				double y = shape.maxY;
				// Counts only shapes that overlap the footprint horizontally.
				if (shape.maxX > feet.minX && shape.minX < feet.maxX
						&& shape.maxZ > feet.minZ && shape.minZ < feet.maxZ
						&& y <= wanted.y + 0.001 && y >= wanted.y - 0.501)
					top = Math.max(top, y);
			}
		}
		return top;
	}

	private boolean seesDoor(Vec3 eye, Door door) {
		// A ray from the eye to 0.9 above the door centre, ignoring fluids. A miss or a hit on
		// either door half counts as seeing the door.
		BlockHitResult hit = mob.level().clip(new ClipContext(eye, surface(mob.level(), door).add(0, 0.9, 0),
				ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, mob));
		return hit.getType() == HitResult.Type.MISS || hit.getBlockPos().equals(door.bottom)
				|| hit.getBlockPos().equals(door.bottom.above());
	}

	/**
	 * Equality covers position, door type, facing and hinge.
	 */
	public record Door(BlockPos bottom, String type, Direction facing, DoorHingeSide hinge) {
	}

	/**
	 * approach is the path toward stand.
	 */
	record Plan(Door door, Vec3 stand, Path approach) {
	}

}
