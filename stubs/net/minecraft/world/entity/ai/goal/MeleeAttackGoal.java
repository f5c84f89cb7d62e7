// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.goal.MeleeAttackGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class MeleeAttackGoal extends Goal {
	protected final PathfinderMob mob;
	private final double speedModifier;
	private final boolean followingTargetEvenIfNotSeen;
	private Path path;
	private double pathedX, pathedY, pathedZ;
	private boolean pathed;
	private int ticksUntilNextPathRecalculation;
	private int ticksUntilNextAttack;
	private long lastCanUseCheck = -20L;

	public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
		setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}
	public boolean canUse() {
		long now = mob.level().getGameTime();
		if (now - lastCanUseCheck < 20L)
			return false;
		lastCanUseCheck = now;
		LivingEntity target = mob.getTarget();
		if (target == null || !target.isAlive())
			return false;
		path = mob.getNavigation().createPath(target, 0);
		return path != null || isWithinReach(target);
	}
	public boolean canContinueToUse() {
		LivingEntity target = mob.getTarget();
		if (target == null || !target.isAlive())
			return false;
		if (!followingTargetEvenIfNotSeen)
			return !mob.getNavigation().isDone();
		return mob.isWithinRestriction(target.blockPosition()) && !(target instanceof Player p && (p.isSpectator() || p.isCreative()));
	}
	/**
	 * Does not call mob.setAggressive(true) as Minecraft's start does.
	 */
	public void start() {
		mob.getNavigation().moveTo(path, speedModifier);
		pathed = false;
		ticksUntilNextPathRecalculation = 0;
		ticksUntilNextAttack = 0;
	}
	/**
	 * Lacks Minecraft's mob.setAggressive(false) call.
	 */
	public void stop() {
		LivingEntity target = mob.getTarget();
		if (target instanceof Player p && (p.isSpectator() || p.isCreative()))
			mob.setTarget(null);
		mob.getNavigation().stop();
	}
	public boolean requiresUpdateEveryTick() { return true; }
	public void tick() {
		LivingEntity target = mob.getTarget();
		if (target == null)
			return;
		mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
		ticksUntilNextPathRecalculation = Math.max(ticksUntilNextPathRecalculation - 1, 0);
		if ((followingTargetEvenIfNotSeen || mob.getSensing().hasLineOfSight(target)) && ticksUntilNextPathRecalculation <= 0
				&& (!pathed || target.distanceToSqr(new Vec3(pathedX, pathedY, pathedZ)) >= 1.0 || mob.getRandom().nextFloat() < 0.05F)) {
			pathed = true;
			pathedX = target.getX();
			pathedY = target.getY();
			pathedZ = target.getZ();
			ticksUntilNextPathRecalculation = 4 + mob.getRandom().nextInt(7);
			double d = mob.distanceToSqr(target);
			if (d > 1024.0)
				ticksUntilNextPathRecalculation += 10;
			else if (d > 256.0)
				ticksUntilNextPathRecalculation += 5;
			if (!mob.getNavigation().moveTo(target, speedModifier))
				ticksUntilNextPathRecalculation += 15;
			ticksUntilNextPathRecalculation = adjustedTickDelay(ticksUntilNextPathRecalculation);
		}
		ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
		checkAndPerformAttack(target);
	}
	/**
	 * There is no mob.swing(InteractionHand.MAIN_HAND) before the hit, unlike Minecraft, so no arm
	 * swing goes with the attack.
	 */
	protected void checkAndPerformAttack(LivingEntity target) {
		if (isTimeToAttack() && isWithinReach(target) && mob.getSensing().hasLineOfSight(target)) {
			resetAttackCooldown();
			mob.doHurtTarget(target);
		}
	}
	protected boolean isWithinReach(LivingEntity target) {
		double reach = Math.sqrt(2.04) - 0.6;
		return mob.getBoundingBox().inflate(reach, 0.0, reach).intersects(target.getBoundingBox());
	}
	protected void resetAttackCooldown() { ticksUntilNextAttack = adjustedTickDelay(20); }
	protected boolean isTimeToAttack() { return ticksUntilNextAttack <= 0; }
}
