/*
 * Keeps a revenge memory per soldier, so that a soldier that takes real damage from a living enemy
 * turns on that enemy, and so do soldiers near it. Damage events go through receive, which stores
 * a Memory in a weak map and sets the soldier's target. A per-level Gate limits how often one
 * attacker can trigger the wider broadcast. Joining a level gives each soldier exactly one
 * instance of this goal, whose tick keeps the target and checks sight every five ticks. The static
 * destination, needsApproach and approach methods read the memory to steer pursuit, and death,
 * logout, dimension change, expiry and leaving the level clear it.
 */
package net.mcreator.zombierush.combat;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(modid = "zombie_rush")
public final class VietnamRevenge extends Goal {
	public static final double HORIZONTAL_RANGE = 96.0;
	/**
	 * Squared so the per-candidate check needs no square root: 96 × 96 = 9216.
	 */
	private static final double HORIZONTAL_RANGE_SQ = HORIZONTAL_RANGE * HORIZONTAL_RANGE;
	public static final double VERTICAL_RANGE = 48.0;
	public static final int BROADCAST_COOLDOWN = 20;
	/**
	 * A Memory expires this many game ticks after the hit that created it, and a later hit
	 * replaces it and restarts the clock.
	 */
	public static final int MEMORY_TICKS = 1_200;
	public static final int MAX_SCANS_PER_TICK = 4;
	/**
	 * Weak keys let an entry go once its soldier is no longer referenced elsewhere, in addition to
	 * the explicit removals on leave and forget.
	 */
	private static final Map<ZombieVietnamSoldierEntity, Memory> ALERTS = new WeakHashMap<>();
	private static final Map<ServerLevel, Gate> GATES = new WeakHashMap<>();
	private final ZombieVietnamSoldierEntity soldier;

	/**
	 * The attacker is kept only by UUID and looked up through the level on each use. lastKnown
	 * changes only while the attacker is seen, search counts search points already tried, and
	 * nextSight is the game time of the next sight check.
	 */
	private static final class Memory {
		final UUID attacker;
		final long expires;
		Vec3 lastKnown;
		boolean visible;
		int search;
		long nextSight;

		Memory(LivingEntity attacker, long now) {
			this.attacker = attacker.getUUID();
			this.lastKnown = attacker.position();
			this.expires = now + VietnamRevenge.MEMORY_TICKS;
		}
	}

	/**
	 * Limits broadcasts per level: next maps each attacker UUID to the tick from which it may
	 * broadcast again, and scans counts successful claims.
	 */
	private static final class Gate {
		final Map<UUID, Long> next = new HashMap<>();
		long tick = -1L;
		long scans;
		int used;

		/**
		 * The first call in a new tick resets the per-tick count and drops expired cooldowns.
		 * Example: a claim at tick 100 stores 120, so claims at ticks 101 to 119 fail and tick 120
		 * succeeds. Any claim after four successes in the same tick fails.
		 */
		boolean claim(UUID attacker, long now) {
			if (tick != now) {
				tick = now;
				used = 0;
				next.entrySet().removeIf(entry -> entry.getValue() <= now);
			}
			if (used >= MAX_SCANS_PER_TICK || next.getOrDefault(attacker, Long.MIN_VALUE) > now)
				return false;
			next.put(attacker, now + BROADCAST_COOLDOWN);
			used++;
			scans++;
			return true;
		}
	}

	private VietnamRevenge(ZombieVietnamSoldierEntity soldier) {
		this.soldier = soldier;
		// The TARGET flag makes this goal exclusive with other target goals, and join adds it at
		// priority 0.
		setFlags(EnumSet.of(Flag.TARGET));
	}

	static long broadcasts(ServerLevel world) {
		Gate gate = GATES.get(world);
		return gate == null ? 0L : gate.scans;
	}

	static boolean alerted(ZombieVietnamSoldierEntity soldier) {
		return target(soldier) != null;
	}

	static boolean isTarget(ZombieVietnamSoldierEntity soldier, LivingEntity entity) {
		return entity != null && target(soldier) == entity;
	}

	/**
	 * A valid enemy is alive, still in the world, in the same level and allowed by mayAttack.
	 */
	private static boolean enemy(LivingEntity entity, ServerLevel world) {
		return entity != null && entity.isAlive() && !entity.isRemoved() && entity.level() == world
				&& VietnamTargeting.mayAttack(entity);
	}

	// Follows projectile owners (up to four levels) back to the living shooter.
	private static LivingEntity attacker(Entity entity) {
		for (int i = 0; i < 4 && entity instanceof Projectile projectile; i++) {
			entity = projectile.getOwner();
		}
		// Returns null when the owner chain ends at null or a non-living entity, or is still a
		// projectile after four steps.
		return entity instanceof LivingEntity living ? living : null;
	}

	/**
	 * Returns null when there is no memory, the level is not a server level, the soldier is dead,
	 * the memory has expired, or the attacker cannot be found or is no longer a valid enemy. The
	 * stale entry is left for before to remove.
	 */
	private static LivingEntity target(ZombieVietnamSoldierEntity soldier) {
		Memory memory = ALERTS.get(soldier);
		if (memory == null || !(soldier.level() instanceof ServerLevel world) || !soldier.isAlive()
				|| world.getGameTime() >= memory.expires)
			return null;
		return world.getEntity(memory.attacker) instanceof LivingEntity living && enemy(living, world) ? living : null;
	}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void join(EntityJoinLevelEvent event) {
		if (event.getLevel().isClientSide() || !(event.getEntity() instanceof ZombieVietnamSoldierEntity soldier))
			return;
		// A rejoining soldier starts with no memory, and any earlier revenge goal is removed so
		// instances never stack.
		ALERTS.remove(soldier);
		// Iterates over a copy because removeGoal changes the goal set.
		for (WrappedGoal goal : new ArrayList<>(soldier.targetSelector.getAvailableGoals())) {
			if (goal.getGoal() instanceof VietnamRevenge) {
				soldier.targetSelector.removeGoal(goal.getGoal());
			}
		}
		soldier.targetSelector.addGoal(0, new VietnamRevenge(soldier));
	}

	@SubscribeEvent
	public static void leave(EntityLeaveLevelEvent event) {
		if (event.getEntity() instanceof ZombieVietnamSoldierEntity soldier) {
			ALERTS.remove(soldier);
		}
	}

	@SubscribeEvent
	public static void unload(LevelEvent.Unload event) {
		if (event.getLevel() instanceof ServerLevel world) {
			GATES.remove(world);
		}
	}

	private static void lostEnemy(Entity entity) {
		// Copies the keys because forget removes entries from ALERTS during the scan.
		for (ZombieVietnamSoldierEntity soldier : new ArrayList<>(ALERTS.keySet())) {
			Memory memory = ALERTS.get(soldier);
			if (memory != null && memory.attacker.equals(entity.getUUID())) {
				forget(soldier);
			}
		}
	}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void enemyDied(LivingDeathEvent event) {
		// Cancelled deaths do not clear memories.
		if (!event.isCanceled() && !event.getEntity().level().isClientSide()) {
			lostEnemy(event.getEntity());
		}
	}

	@SubscribeEvent
	public static void loggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
		lostEnemy(event.getEntity());
	}

	@SubscribeEvent
	public static void changedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		lostEnemy(event.getEntity());
	}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void damaged(LivingDamageEvent.Post event) {
		if (!(event.getEntity() instanceof ZombieVietnamSoldierEntity victim)
				|| !(victim.level() instanceof ServerLevel world))
			return;
		// A hit that dealt no health damage still counts if absorption soaked part of it.
		if (event.getNewDamage() <= 0.0F
				&& event.getReduction(DamageContainer.Reduction.ABSORPTION) <= 0.0F)
			return;
		// The causing entity is tried first and the direct entity only if that yields no living
		// attacker.
		LivingEntity offender = attacker(event.getSource().getEntity());
		if (offender == null) {
			offender = attacker(event.getSource().getDirectEntity());
		}
		if (!enemy(offender, world))
			return;
		// The victim is always alerted, and the gate limits only the broadcast to peers.
		receive(victim, offender);
		if (!GATES.computeIfAbsent(world, ignored -> new Gate()).claim(offender.getUUID(), world.getGameTime()))
			return;
		// The box is only a coarse filter, and the predicate then applies a horizontal circle.
		// Example: a peer 80 east and 60 north is inside the box, but 6400 + 3600 = 10000 > 9216
		// excludes it.
		AABB area = victim.getBoundingBox().inflate(HORIZONTAL_RANGE, VERTICAL_RANGE, HORIZONTAL_RANGE);
		for (ZombieVietnamSoldierEntity peer : world.getEntitiesOfClass(ZombieVietnamSoldierEntity.class, area,
				candidate -> candidate != victim && candidate.isAlive() && !candidate.isRemoved()
						&& candidate.position().subtract(victim.position()).horizontalDistanceSqr() <= HORIZONTAL_RANGE_SQ
						&& Math.abs(candidate.getY() - victim.getY()) <= VERTICAL_RANGE)) {
			receive(peer, offender);
		}
	}

	/**
	 * A new Memory replaces the old one, resetting expiry, sight and search state, before the
	 * ambush state is updated.
	 */
	private static void receive(ZombieVietnamSoldierEntity soldier, LivingEntity offender) {
		if (!soldier.isAlive() || soldier.isRemoved())
			return;
		ALERTS.put(soldier, new Memory(offender, soldier.level().getGameTime()));
		soldier.setTarget(offender);
		VietnamAmbush.initialize(soldier);
		if (VietnamAmbush.isGround(soldier) && VietnamGroundAmbush.canStand(soldier)) {
			VietnamAmbush.release(soldier, null);
			VietnamRifleSync.publish(soldier);
		}
		// A soldier in tree mode is switched to the revealed mode, and the change is published.
		if (VietnamAmbush.mode(soldier) == VietnamAmbush.TREE) {
			soldier.getPersistentData().putInt(VietnamAmbush.MODE, VietnamAmbush.TREE_REVEALED);
			VietnamRifleSync.publish(soldier);
		}
	}

	/**
	 * Target, navigation and the rifle and knife attacks are reset only when the current target is
	 * the remembered attacker, and the last attacker is cleared on the same condition.
	 */
	private static void forget(ZombieVietnamSoldierEntity soldier) {
		Memory memory = ALERTS.remove(soldier);
		if (memory == null)
			return;
		if (soldier.getTarget() != null && memory.attacker.equals(soldier.getTarget().getUUID())) {
			soldier.setTarget(null);
			soldier.getNavigation().stop();
			VietnamRifle.cancelAttack(soldier);
			VietnamKnife.cancel(soldier);
		}
		if (soldier.getLastHurtByMob() != null && memory.attacker.equals(soldier.getLastHurtByMob().getUUID())) {
			soldier.setLastHurtByMob(null);
		}
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void before(EntityTickEvent.Pre event) {
		if (event.getEntity() instanceof ZombieVietnamSoldierEntity soldier && !soldier.level().isClientSide()
				&& ALERTS.containsKey(soldier) && target(soldier) == null) {
			forget(soldier);
		}
	}

	@Override
	public boolean canUse() {
		return target(this.soldier) != null;
	}

	@Override
	public boolean canContinueToUse() {
		return canUse();
	}

	@Override
	public boolean requiresUpdateEveryTick() {
		// Without this the goal tick could be skipped on some ticks, delaying target and sight
		// refresh.
		return true;
	}

	@Override
	public void start() {
		// Ticks at once so the target and sight state are set in the same tick the goal starts.
		tick();
	}

	@Override
	public void tick() {
		LivingEntity offender = target(this.soldier);
		Memory memory = ALERTS.get(this.soldier);
		if (offender == null || memory == null)
			return;
		// Restores the target if other code changed it while the memory is active.
		if (this.soldier.getTarget() != offender) {
			this.soldier.setTarget(offender);
		}
		long now = this.soldier.level().getGameTime();
		if (now >= memory.nextSight) {
			memory.nextSight = now + 5L;
			// An attacker counts as seen only within 128 blocks (16384 = 128²), with both chunks
			// loaded and a clear line of sight.
			memory.visible = this.soldier.distanceToSqr(offender) <= 16_384.0
					&& this.soldier.level().hasChunksAt(this.soldier.blockPosition(), offender.blockPosition())
					&& this.soldier.getSensing().hasLineOfSight(offender);
			if (memory.visible) {
				memory.lastKnown = offender.position();
				memory.search = 0;
			}
		}
		// Based on the soldier's tick count, the ambush release check runs once every 20 ticks.
		if (this.soldier.tickCount % 20 == 0) {
			VietnamAmbush.initialize(this.soldier);
			if (VietnamAmbush.isGround(this.soldier) && VietnamGroundAmbush.canStand(this.soldier)) {
				VietnamAmbush.release(this.soldier, null);
				VietnamRifleSync.publish(this.soldier);
			}
		}
	}

	static Vec3 destination(ZombieVietnamSoldierEntity soldier, LivingEntity target) {
		Memory memory = ALERTS.get(soldier);
		// While the attacker is unseen, pursuit heads for the last known position rather than the
		// live one.
		return isTarget(soldier, target) && memory != null && !memory.visible ? memory.lastKnown : target.position();
	}

	static boolean needsApproach(ZombieVietnamSoldierEntity soldier, LivingEntity target) {
		Memory memory = ALERTS.get(soldier);
		// Approach is needed while the attacker is unseen or more than 32 blocks away.
		return isTarget(soldier, target) && memory != null && (!memory.visible || soldier.distanceToSqr(target) > 32.0 * 32.0);
	}

	static Path approach(ZombieVietnamSoldierEntity soldier, Vec3 destination) {
		Vec3 delta = destination.subtract(soldier.position());
		double horizontal = delta.horizontalDistance();
		// Long moves are cut into steps of 24 blocks: a destination 60 blocks east gives a step 24
		// blocks east.
		Vec3 step = horizontal > 24.0 ? soldier.position().add(delta.scale(24.0 / horizontal)) : destination;
		Memory memory = ALERTS.get(soldier);
		// Near an unseen attacker's last position, search points go round rings. Attempts 0–7 use
		// radius 4 at 45° steps, 8–15 radius 8, 16–23 radius 12, and then the pattern repeats.
		// Example: attempt 10 gives angle 90° and radius 4 + 1 × 4 = 8.
		if (horizontal < 3.0 && memory != null && !memory.visible) {
			int attempt = memory.search++;
			double angle = attempt % 8 * Math.PI / 4.0;
			double radius = 4 + attempt / 8 % 3 * 4;
			step = destination.add(Math.cos(angle) * radius, 0.0, Math.sin(angle) * radius);
		}
		BlockPos center = BlockPos.containing(step.x,
				soldier.getY() + Math.max(-3.0, Math.min(3.0, step.y - soldier.getY())), step.z);
		// Collects up to 63 spots: a 3×3 grid spaced 2 apart, at 7 heights.
		Set<BlockPos> candidates = new HashSet<>();
		Level world = soldier.level();
		for (int dx : new int[] { 0, -2, 2 }) {
			for (int dz : new int[] { 0, -2, 2 }) {
				for (int dy = -3; dy <= 3; dy++) {
					BlockPos pos = center.offset(dx, dy, dz);
					if (!VietnamAmbushPlacement.loaded(world, pos) || !world.getWorldBorder().isWithinBounds(pos))
						continue;
					BlockState floor = world.getBlockState(pos.below());
					// A spot is used only if the block below has a sturdy top and is none of the
					// four listed blocks, there is no fluid at the spot or the block above, and
					// the soldier's scaled hitbox fits.
					if (floor.isFaceSturdy(world, pos.below(), Direction.UP)
							&& !floor.is(Blocks.MAGMA_BLOCK) && !floor.is(Blocks.CACTUS)
							&& !floor.is(Blocks.CAMPFIRE) && !floor.is(Blocks.SOUL_CAMPFIRE)
							&& world.getFluidState(pos).isEmpty() && world.getFluidState(pos.above()).isEmpty()
							&& world.noCollision(soldier, soldier.getType().getDimensions()
									.scale(soldier.getScale()).makeBoundingBox(Vec3.atBottomCenterOf(pos)))) {
						candidates.add(pos);
					}
				}
			}
		}
		if (candidates.isEmpty())
			return null;
		Path path = soldier.getNavigation().createPath(candidates, 0);
		// A full path is accepted, and so is a partial path whose end lies more than 2 blocks (4
		// squared) from the soldier. Any other result gives null.
		return path != null && (path.canReach()
				|| path.getEndNode() != null
						&& Vec3.atBottomCenterOf(path.getEndNode().asBlockPos()).distanceToSqr(soldier.position()) > 4.0)
								? path : null;
	}
}
