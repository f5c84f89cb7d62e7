/*
 * Runs burglar melee as a timed swing whose state lives in the mob's persistent data. tryStart
 * records the start tick, target UUID, a hit flag, the form, the next allowed start tick and a
 * sequence counter. tick, run after each server entity tick, deals damage once at the hit tick. It
 * clears the swing when it ends or when the target, the form or a door breach changes. On join the
 * class replaces the mob's float, melee, door-approach and targeting goals with its own, and its
 * CrowbarGoal calls tryStart in place of vanilla damage. After each tick the state goes to
 * BurglarSync.publish.
 */
package net.mcreator.zombierush.burglar;

import java.util.ArrayList;

import net.mcreator.zombierush.entity.ZombieburglarEntity;
import net.mcreator.zombierush.init.ZombieRushModSounds;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/** Deterministic, reachability-gated crowbar swings for both burglar forms. */
@EventBusSubscriber(modid = "zombie_rush")
public final class BurglarCombat {
	/**
	 * Timings are in game ticks: a crowbar swing deals damage 11 ticks after it starts and ends at
	 * 16, and the next swing may start 20 ticks after this one started.
	 */
	public static final int HIT_TICKS = 11, ATTACK_TICKS = 16, COOLDOWN_TICKS = 20;
	/**
	 * The door form has a shorter swing, with damage at tick 7 and the end at tick 8, but the same
	 * 20-tick cooldown.
	 */
	public static final int DOOR_HIT_TICKS = 7, DOOR_ATTACK_TICKS = 8;
	/**
	 * Measured as the gap between bounding boxes, not as the distance between centres.
	 */
	public static final double ATTACK_REACH = 2.0;
	/**
	 * A swing is in progress exactly while this key exists.
	 */
	public static final String START = "zr_burglar_attack_start";
	public static final String SEQUENCE = "zr_burglar_sequence";
	private static final String TARGET = "zr_burglar_attack_target";
	private static final String HIT = "zr_burglar_hit";
	private static final String NEXT = "zr_burglar_next";
	private static final String DOOR_ATTACK = "zr_burglar_door_attack";

	private BurglarCombat() {
	}

	/**
	 * Only living, present villagers, iron golems and players outside creative and spectator mode
	 * count as opponents.
	 */
	public static boolean opponent(LivingEntity target) {
		return target != null && target.isAlive() && !target.isRemoved() && (target instanceof Villager
				|| target instanceof IronGolem || target instanceof Player player
						&& !player.isCreative() && !player.isSpectator());
	}

	/**
	 * Adds to opponent the needs that the burglar is alive, has AI and shares the target's level.
	 */
	private static boolean valid(ZombieburglarEntity mob, LivingEntity target) {
		return mob.isAlive() && !mob.isRemoved() && !mob.isNoAi() && opponent(target)
				&& target.level() == mob.level();
	}

	/**
	 * Line of sight runs from the burglar's eyes to the centre of the target's box. Only block
	 * colliders stop it, fluids do not, and any hit fails the check.
	 */
	static boolean reachable(ZombieburglarEntity mob, LivingEntity target) {
		return valid(mob, target) && inAttackRange(mob, target) && mob.level()
				.clip(new ClipContext(mob.getEyePosition(), target.getBoundingBox().getCenter(),
						ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, mob))
				.getType() == HitResult.Type.MISS;
	}

	static boolean inAttackRange(ZombieburglarEntity mob, LivingEntity target) {
		AABB a = mob.getBoundingBox(), b = target.getBoundingBox();
		// Each axis gap is zero when the boxes overlap on that axis. For example, gaps of 1.5 on
		// x, 1.0 on y and 0 on z give 3.25, within 4.0. The epsilon keeps an exact 2.0 gap in
		// range despite rounding.
		double x = Math.max(0.0, Math.max(a.minX - b.maxX, b.minX - a.maxX));
		double y = Math.max(0.0, Math.max(a.minY - b.maxY, b.minY - a.maxY));
		double z = Math.max(0.0, Math.max(a.minZ - b.maxZ, b.minZ - a.maxZ));
		return x * x + y * y + z * z <= ATTACK_REACH * ATTACK_REACH + 1.0e-8;
	}

	public static boolean attacking(ZombieburglarEntity mob) {
		return mob.getPersistentData().contains(START);
	}

	@SubscribeEvent
	public static void join(EntityJoinLevelEvent event) {
		if (event.getLevel().isClientSide() || !(event.getEntity() instanceof ZombieburglarEntity mob))
			return;
		BurglarForm.write(mob.getPersistentData(), BurglarForm.hasDoor(mob), BurglarForm.doorType(mob));
		// Drops any swing left in saved data, and the cooldown with it, so a freshly joined
		// burglar can swing at once.
		cancel(mob);
		mob.getPersistentData().remove(NEXT);
		// Copies the goal sets before removing from them. Removing the custom goals too means
		// repeated joins never stack duplicate goals.
		for (WrappedGoal wrapped : new ArrayList<>(mob.goalSelector.getAvailableGoals()))
			if (wrapped
					.getGoal() instanceof MeleeAttackGoal
					|| wrapped.getGoal() instanceof FloatGoal
					|| wrapped.getGoal() instanceof BurglarDoorApproach)
				mob.goalSelector.removeGoal(wrapped.getGoal());
		for (WrappedGoal wrapped : new ArrayList<>(mob.targetSelector.getAvailableGoals()))
			if (wrapped.getGoal() instanceof HurtByTargetGoal
					|| wrapped.getGoal() instanceof NearestAttackableTargetGoal)
				mob.targetSelector.removeGoal(wrapped.getGoal());
		// The float and door-approach goals at priority 0 outrank the crowbar goal at 1.
		mob.goalSelector.addGoal(0, new FloatGoal(mob));
		mob.goalSelector.addGoal(0, new BurglarDoorApproach(mob));
		mob.goalSelector.addGoal(1, new CrowbarGoal(mob));
		ZombieburglarEntity burglar = mob;
		mob.targetSelector
				.addGoal(1,
						new HurtByTargetGoal(mob) {
							// Retaliates only against an attacker that is an opponent.
							public boolean canUse() {
								return opponent(mob.getLastHurtByMob()) && super.canUse();
							}

							// Keeps the target while door breaking holds it, even when the vanilla
							// checks would drop it.
							public boolean canContinueToUse() {
								return opponent(mob.getTarget())
										&& (BurglarDoorBreaking.holdsTarget(burglar, mob
												.getTarget())
												|| super.canContinueToUse());
							}
						});
		mob.targetSelector
				.addGoal(2,
						new NearestAttackableTargetGoal<LivingEntity>(mob, LivingEntity.class, true,
								BurglarCombat::opponent) {
							public boolean canContinueToUse() {
								return opponent(mob.getTarget())
										&& (BurglarDoorBreaking.holdsTarget(burglar, mob
												.getTarget())
												|| super.canContinueToUse());
							}
						}.setUnseenMemoryTicks(100));
		// Clears a target carried over from saved data that no longer counts as an opponent.
		if (!opponent(mob.getTarget()))
			mob.setTarget(null);
	}

	/**
	 * Highest priority lets this cancel run before other listeners. A null new target is let
	 * through so targets can still be cleared.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void target(LivingChangeTargetEvent event) {
		// Burglars refuse any new target that is not a valid opponent.
		if (event.getEntity() instanceof ZombieburglarEntity mob && !mob.level().isClientSide()
				&& event.getNewAboutToBeSetTarget() != null
				&& !opponent(event.getNewAboutToBeSetTarget()))
			event.setCanceled(true);
	}

	@SubscribeEvent
	public static void after(EntityTickEvent.Post event) {
		if (!(event.getEntity() instanceof ZombieburglarEntity mob) || mob.level().isClientSide())
			return;
		BurglarDoorBreaking breach = BurglarDoorBreaking.of(mob);
		// A breach that can no longer work is cancelled first, then the swing is advanced, then
		// the burglar faces the door, and the result is published last.
		if (breach != null && breach.active() && !breach.canWork())
			BurglarDoorBreaking.cancel(mob);
		tick(mob);
		if (breach != null && breach.active())
			BurglarDoorApproach.of(mob).faceDoor();
		BurglarSync.publish(mob);
	}

	/**
	 * Refuses while a breach or swing is active, when the target is out of reach, or when a
	 * door-carrying burglar is not facing it.
	 */
	static boolean tryStart(ZombieburglarEntity mob, LivingEntity target) {
		if (mob.level().isClientSide() || BurglarDoorBreaking.active(mob) || attacking(mob)
				|| !reachable(mob, target)
				|| BurglarForm.hasDoor(mob) && !doorFacing(mob, target))
			return false;
		CompoundTag data = mob.getPersistentData();
		long now = mob.level().getGameTime();
		// NEXT is absent on a fresh join, which reads as 0 and allows a start. For example, a
		// start at tick 100 sets NEXT to 120, damage falls at 111 and the swing ends at 116.
		if (now < data.getLong(NEXT))
			return false;
		data.putLong(START, now);
		data.putUUID(TARGET, target.getUUID());
		data.putBoolean(HIT, false);
		data.putBoolean(DOOR_ATTACK, BurglarForm.hasDoor(mob));
		data.putLong(NEXT, now + COOLDOWN_TICKS);
		data.putInt(SEQUENCE, data.getInt(SEQUENCE) + 1);
		hold(mob, target);
		return true;
	}

	static void tick(ZombieburglarEntity mob) {
		CompoundTag data = mob.getPersistentData();
		LivingEntity target = mob.getTarget();
		// Cancels whenever the target is invalid or changed, a breach is running, or the door
		// state differs from the one at the start. This also runs when no swing is active, and
		// clearing then has no effect.
		if (BurglarDoorBreaking.active(mob) || !valid(mob, target) || !data.hasUUID(TARGET)
				|| !target.getUUID().equals(data.getUUID(TARGET))
				|| data.getBoolean(DOOR_ATTACK) != BurglarForm.hasDoor(mob)) {
			cancel(mob);
			return;
		}
		if (!attacking(mob))
			return;
		long elapsed = mob.level().getGameTime() - data.getLong(START);
		boolean door = data.getBoolean(DOOR_ATTACK);
		// Negative elapsed time or a finished swing clears the state; a crowbar swing at elapsed
		// 16 ends here.
		if (elapsed < 0 || elapsed >= (door ? DOOR_ATTACK_TICKS : ATTACK_TICKS)) {
			cancel(mob);
			return;
		}
		if (elapsed < (door ? DOOR_HIT_TICKS : HIT_TICKS) || data.getBoolean(HIT))
			return;
		// Set before the damage attempt, so a swing tries to hit once even if it misses.
		data.putBoolean(HIT, true);
		// Reach and facing are checked again at the hit tick. The sound plays only when hurt
		// reports that damage was taken.
		if (reachable(mob, target) && (!door || doorFacing(mob, target))
				&& target.hurt(mob.damageSources().mobAttack(mob),
						(float) mob.getAttributeValue(Attributes.ATTACK_DAMAGE)))
			mob.level()
					.playSound(null, target.getX(), target.getY(), target.getZ(),
							door ? SoundEvents.ZOMBIE_ATTACK_WOODEN_DOOR
									: ZombieRushModSounds.UDARLOPATOI.get(),
							SoundSource.HOSTILE, door ? 0.8f : 1.0f, 1.0f);
	}

	/**
	 * NEXT and SEQUENCE are kept, so an interrupted swing still counts toward the cooldown.
	 */
	static void cancel(ZombieburglarEntity mob) {
		CompoundTag data = mob.getPersistentData();
		data.remove(START);
		data.remove(TARGET);
		data.remove(HIT);
		data.remove(DOOR_ATTACK);
	}

	@SubscribeEvent
	public static void death(LivingDeathEvent event) {
		if (event.getEntity() instanceof ZombieburglarEntity mob && !mob.level().isClientSide()) {
			cancel(mob);
			BurglarDoorBreaking.cancel(mob);
			BurglarSync.publish(mob);
		}
	}

	private static void hold(ZombieburglarEntity mob, LivingEntity target) {
		mob.getNavigation().stop();
		mob.setSpeed(0.0f);
		mob.setXxa(0.0f);
		mob.setZza(0.0f);
		// The door form turns toward the target gradually through the look control. The crowbar
		// form snaps its body and head at once.
		if (BurglarForm.hasDoor(mob)) {
			mob.getLookControl().setLookAt(target, 8.0f, 30.0f);
			return;
		}
		// atan2 gives the angle from +X, and subtracting 90 turns it into Minecraft yaw, where 0
		// faces +Z. A target due +X gives -90, which faces +X.
		float yaw = (float)Math.toDegrees(Math.atan2(target.getZ() - mob.getZ(), target.getX() - mob.getX()))
				- 90.0f;
		mob.setYRot(yaw);
		mob.yBodyRot = yaw;
		mob.setYHeadRot(yaw);
		mob.getLookControl().setLookAt(target, 30.0f, 30.0f);
	}

	private static boolean doorFacing(ZombieburglarEntity mob, LivingEntity target) {
		double x = target.getX() - mob.getX(), z = target.getZ() - mob.getZ(), length = Math.hypot(x, z);
		double yaw = Math.toRadians(BurglarShield.attackYaw(mob));
		// The dot product of the facing vector (-sin, cos) with the unit direction to the target
		// must reach cos 30° ≈ 0.866, so the target must lie within 30° either side. A target at
		// 45° gives 0.707 and fails, and one at zero horizontal distance always fails.
		return length > 1.0e-6 && (-Math.sin(yaw) * x + Math.cos(yaw) * z) / length >= Math
				.cos(Math.toRadians(30.0))
				- 1.0e-7;
	}

	private static final class CrowbarGoal extends MeleeAttackGoal {
		private final ZombieburglarEntity burglar;

		CrowbarGoal(ZombieburglarEntity mob) {
			// Chases at 1.2 times speed and keeps following a target it cannot see.
			super(mob, 1.2, true);
			burglar = mob;
		}

		public boolean canUse() {
			// May start when the target is already reachable, even if the vanilla check would
			// refuse.
			return valid(burglar, burglar.getTarget())
					&& (reachable(burglar, burglar.getTarget()) || super.canUse());
		}

		public boolean canContinueToUse() {
			return valid(burglar, burglar.getTarget()) && super.canContinueToUse();
		}

		/**
		 * Ticking every tick keeps the hold and the speed from skipping ticks during a swing.
		 */
		public boolean requiresUpdateEveryTick() {
			return true;
		}

		@Override
		public void start() {
			super.start();
			movementSpeed();
		}

		private void movementSpeed() {
			// Set again on every tick, since the form can change while the goal runs.
			burglar.getNavigation().setSpeedModifier(BurglarForm.hasDoor(burglar) ? 1.0 : 1.2);
		}

		@Override
		public void tick() {
			// During a swing the burglar stands still and faces the target instead of chasing.
			if (attacking(burglar) && valid(burglar, burglar.getTarget()))
				hold(burglar, burglar.getTarget());
			else
				super.tick();
			movementSpeed();
		}

		/**
		 * Replaces the vanilla hit, so damage comes only from tick at the hit tick.
		 */
		protected void checkAndPerformAttack(LivingEntity target) {
			tryStart(burglar, target);
		}
	}
}
