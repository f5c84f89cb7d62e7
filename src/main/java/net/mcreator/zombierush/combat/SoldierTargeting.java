/*
 * Replaces the soldier's nearest-target goal with one that scans a 40-block box for players,
 * villagers and iron golems, nearest first, taking only one it can attack. It also wraps the
 * hurt-by goal so that retaliation uses the same pursuit rules. Both goals share a per-soldier
 * Memory: remember creates it on start, retain checks it each tick as the continue condition, and
 * forget drops it on stop. While the target is visible, reachability is rechecked every 20 ticks
 * and the target is dropped after 100 unreachable ticks. Once sight is lost the target is kept for
 * 100 ticks, during which approachRememberedTarget walks to the last seen position.
 */
package net.mcreator.zombierush.combat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/** Expands nearest target selection and retains sight-gated pursuit memories. */
@EventBusSubscriber(modid = "zombie_rush")
public final class SoldierTargeting {
	/**
	 * Used both as the follow range and as the cap on the search radius.
	 */
	public static final double DETECTION_RANGE = 40.0;
	/**
	 * Wider than the detection range, so a target can be kept at up to 48 blocks after being
	 * acquired within 40.
	 */
	public static final double CHASE_RANGE = 48.0;
	public static final int MEMORY_TICKS = 100;
	private static final Map<Zombietf2Entity, Memory> MEMORIES = new WeakHashMap<>();

	/**
	 * inaccessibleSince stays -1 while the target is reachable or not yet checked; hidden marks
	 * that sight was lost on an earlier tick.
	 */
	private static final class Memory {
		UUID target;
		Vec3 lastSeen;
		long seenAt;
		long nextPlan;
		long progressAt;
		Vec3 progressPosition;
		boolean hidden;
		long nextAccessCheck;
		long inaccessibleSince = -1L;
		boolean accessible = true;
	}

	private SoldierTargeting() {}

	@SubscribeEvent
	public static void attributes(EntityAttributeModificationEvent event) {
		// Gives the soldier entity type the follow-range attribute with a default of 40.
		event.add(ZombieRushModEntities.ZOMBIETF_2.get(), Attributes.FOLLOW_RANGE, DETECTION_RANGE);
	}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void join(final EntityJoinLevelEvent event) {
		if (event.getLevel().isClientSide() || !(event.getEntity() instanceof Zombietf2Entity soldier))
			return;
		// Resets the base value on every join so a saved soldier also gets the 40-block range.
		soldier.getAttribute(Attributes.FOLLOW_RANGE).setBaseValue(DETECTION_RANGE);
		soldier.getNavigation().setMaxVisitedNodesMultiplier(1.2F);
		MEMORIES.remove(soldier);
		int searchPriority = 1;
		// Iterates a copy because removeGoal and addGoal change the goal set while the loop runs.
		for (var wrapped : new ArrayList<>(soldier.targetSelector.getAvailableGoals())) {
			if (wrapped.getGoal() instanceof NearestAttackableTargetGoal<?>) {
				searchPriority = Math.min(searchPriority, wrapped.getPriority());
				soldier.targetSelector.removeGoal(wrapped.getGoal());
			} else if (wrapped.getGoal() instanceof HurtByTargetGoal hurt) {
				soldier.targetSelector.removeGoal(hurt);
				soldier.targetSelector.addGoal(0, new RememberedRetaliation(soldier, hurt));
			} else if (wrapped.getGoal() instanceof RememberedRetaliation remembered) {
				soldier.targetSelector.removeGoal(remembered);
				soldier.targetSelector.addGoal(0, new RememberedRetaliation(soldier, remembered.original));
			}
		}
		// searchPriority starts at 1 and only ever shrinks, so this always evaluates to priority
		// 1, behind the retaliation goals at 0.
		soldier.targetSelector.addGoal(Math.max(1, searchPriority), new NearestSoldierTarget(soldier));
	}

	static boolean preferred(final LivingEntity target) {
		// && binds tighter than ||: only players need to be outside creative and spectator modes,
		// while villagers and iron golems always qualify.
		return target instanceof Player player && !player.isCreative() && !player.isSpectator()
				|| target instanceof Villager || target instanceof IronGolem;
	}

	/**
	 * Replaces any existing memory with a fresh one anchored at the target's current position and
	 * the soldier's own position.
	 */
	private static void remember(final Zombietf2Entity soldier) {
		var target = soldier.getTarget();
		if (target == null)
			return;
		var memory = new Memory();
		memory.target = target.getUUID();
		memory.lastSeen = target.position();
		memory.seenAt = soldier.level().getGameTime();
		memory.progressAt = memory.seenAt;
		memory.progressPosition = soldier.position();
		MEMORIES.put(soldier, memory);
	}

	private static boolean retain(final Zombietf2Entity soldier) {
		var target = soldier.getTarget();
		var memory = MEMORIES.get(soldier);
		// Range is tested with line of sight and invisibility ignored, so a hidden target within
		// 48 blocks can still pass.
		if (target == null || memory == null || !memory.target.equals(target.getUUID())
				|| target.level() != soldier.level() || target.isRemoved()
				|| target instanceof Player player && (player.isCreative() || player.isSpectator())
				|| !soldier.isWithinRestriction(target.blockPosition())
				|| !TargetingConditions.forCombat().range(CHASE_RANGE).ignoreLineOfSight()
						.ignoreInvisibilityTesting().test(soldier, target))
			return false;
		long now = soldier.level().getGameTime();
		if (soldier.getSensing().hasLineOfSight(target)) {
			// Reachability is costly, so it is rechecked at most every 20 ticks; for example,
			// unreachable from 200 with checks at 220, 240 and so on, the target is dropped at
			// 300.
			if (now >= memory.nextAccessCheck) {
				memory.nextAccessCheck = now + 20L;
				memory.accessible = availableForAttack(soldier, target);
				if (memory.accessible)
					memory.inaccessibleSince = -1L;
				else if (memory.inaccessibleSince < 0L)
					memory.inaccessibleSince = now;
			}
			if (!memory.accessible && now - memory.inaccessibleSince >= MEMORY_TICKS)
				return false;
			// When a hidden target reappears, the path toward its last seen position is stopped.
			if (memory.hidden)
				soldier.getNavigation().stop();
			memory.hidden = false;
			memory.lastSeen = target.position();
			memory.seenAt = now;
			return true;
		}
		// On the first tick without sight, replanning is scheduled for now and the stall clock is
		// reset from the current position.
		if (!memory.hidden) {
			memory.nextPlan = now;
			memory.progressAt = now;
			memory.progressPosition = soldier.position();
			soldier.getNavigation().stop();
		}
		memory.hidden = true;
		// Last seen at 500, the target is kept through tick 599 and dropped at 600.
		return now - memory.seenAt < MEMORY_TICKS;
	}

	private static boolean availableForAttack(final Zombietf2Entity soldier, final LivingEntity target) {
		// A clear body line counts as attackable without path checks; otherwise a reachable path
		// or a rocket jump is needed.
		if (SoldierCoverPursuit.clearBodyLine(soldier, soldier.position(), target))
			return true;
		var path = soldier.getNavigation().createPath(target.blockPosition(), 0, 64);
		return path != null && path.canReach() || SoldierRocketJump.canReachByJump(soldier, target);
	}

	private static void forget(final Zombietf2Entity soldier) {
		MEMORIES.remove(soldier);
		SoldierCoverPursuit.stop(soldier);
		soldier.getNavigation().stop();
	}

	/** Continues pathing to the last seen position of a hidden target. Returns true when it owns movement this tick. */
	static boolean approachRememberedTarget(final Zombietf2Entity soldier) {
		// Returns false when there is no matching memory or the target is visible, leaving
		// movement to other code.
		var memory = MEMORIES.get(soldier);
		var target = soldier.getTarget();
		if (memory == null || target == null || !memory.target.equals(target.getUUID()))
			return false;
		// A failed retention clears the target and memory and still returns true, taking over
		// movement for this tick.
		if (!retain(soldier)) {
			soldier.setTarget(null);
			forget(soldier);
			return true;
		}
		if (!memory.hidden)
			return false;
		SoldierCoverPursuit.stop(soldier);
		long now = soldier.level().getGameTime();
		// Within one block (squared distance 1.0) the soldier halts and only looks toward the
		// spot.
		if (soldier.position().distanceToSqr(memory.lastSeen) <= 1.0) {
			soldier.getNavigation().stop();
			return true;
		}
		// Moving less than 0.2 blocks (0.04 squared) in 20 ticks while a path is still active
		// counts as stalled: the path is dropped and replanning waits 20 more ticks.
		if (now - memory.progressAt >= 20L) {
			boolean stalled = soldier.position().distanceToSqr(memory.progressPosition) < 0.04;
			memory.progressPosition = soldier.position();
			memory.progressAt = now;
			if (stalled && !soldier.getNavigation().isDone()) {
				soldier.getNavigation().stop();
				memory.nextPlan = now + 20L;
			}
		}
		// Replans at most every 20 ticks; an unreachable last seen position stops navigation
		// instead of taking a partial path.
		if (now >= memory.nextPlan) {
			memory.nextPlan = now + 20L;
			var path = soldier.getNavigation().createPath(BlockPos.containing(memory.lastSeen), 0,
					64);
			if (path != null && path.canReach())
				soldier.getNavigation().moveTo(path, 1.25);
			else
				soldier.getNavigation().stop();
		}
		// Looks at eye height above the remembered spot rather than at its feet.
		soldier.getLookControl().setLookAt(memory.lastSeen.x, memory.lastSeen.y + soldier.getEyeHeight(),
				memory.lastSeen.z);
		return true;
	}

	static Vec3 lastSeen(final Zombietf2Entity soldier) {
		var memory = MEMORIES.get(soldier);
		// Null when the soldier has no memory.
		return memory == null ? null : memory.lastSeen;
	}

	/**
	 * Delegates activation, start and stop to the wrapped hurt-by goal and copies its flags, but
	 * decides continuation through retain.
	 */
	private static final class RememberedRetaliation extends Goal {
		private final Zombietf2Entity soldier;
		private final HurtByTargetGoal original;

		RememberedRetaliation(final Zombietf2Entity soldier, final HurtByTargetGoal original) {
			this.soldier = soldier;
			this.original = original;
			setFlags(original.getFlags());
		}

		public boolean canUse() {
			return original.canUse();
		}

		public void start() {
			original.start();
			remember(soldier);
		}

		public boolean canContinueToUse() {
			return retain(soldier);
		}

		public void stop() {
			original.stop();
			forget(soldier);
		}
	}

	private static final class NearestSoldierTarget
			extends NearestAttackableTargetGoal<LivingEntity> {
		private long nextSearch;

		NearestSoldierTarget(final Zombietf2Entity soldier) {
			// Line of sight and reachability are not required here; findTarget and retain apply
			// their own checks.
			super(soldier, LivingEntity.class, 0, false, false, SoldierTargeting::preferred);
		}

		@Override
		public boolean canUse() {
			long now = mob.level().getGameTime();
			// nextSearch throttles scans to one every 10 ticks, no matter how often the goal
			// selector asks.
			if (now < nextSearch)
				return false;
			nextSearch = now + 10L; // Search at most once every 10 ticks.
			return super.canUse();
		}

		@Override
		protected AABB getTargetSearchArea(final double range) {
			// Inflates the box equally on all three axes, so targets far above or below are
			// included.
			return mob.getBoundingBox().inflate(range);
		}

		@Override
		protected void findTarget() {
			// Caps the search at 40 even if the follow-range attribute is raised higher.
			double range = Math.min(DETECTION_RANGE,
					mob.getAttributeValue(Attributes.FOLLOW_RANGE));
			targetConditions.range(range);
			// Cheap filters run first, then candidates are sorted nearest first; because the
			// stream is lazy, availableForAttack runs only until one candidate passes, and null
			// remains if none does.
			target = mob.level().getEntitiesOfClass(LivingEntity.class, getTargetSearchArea(range),
					candidate -> preferred(candidate)
							&& mob.isWithinRestriction(candidate.blockPosition())
							&& targetConditions.test(mob, candidate))
					.stream().sorted(Comparator.comparingDouble(mob::distanceToSqr))
					.filter(candidate -> availableForAttack((Zombietf2Entity) mob, candidate))
					.findFirst().orElse(null);
		}

		@Override
		public void start() {
			super.start();
			remember((Zombietf2Entity) mob);
		}

		@Override
		public boolean canContinueToUse() {
			// Continues only while the mob still holds this goal's own target, that target is
			// still preferred, and retain passes.
			return mob.getTarget() == target && preferred(target) && retain((Zombietf2Entity) mob);
		}

		@Override
		public void stop() {
			super.stop();
			forget((Zombietf2Entity) mob);
		}
	}
}
