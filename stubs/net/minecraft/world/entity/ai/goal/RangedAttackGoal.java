// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.goal.RangedAttackGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
	private final Mob mob;
	private final RangedAttackMob rangedAttackMob;
	private final double speedModifier;
	private final int attackIntervalMin, attackIntervalMax;
	private final float attackRadius, attackRadiusSqr;
	private LivingEntity target;
	private int attackTime = -1;
	private int seeTime;

	public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackInterval, float attackRadius) {
		this(mob, speedModifier, attackInterval, attackInterval, attackRadius);
	}
	public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackIntervalMin, int attackIntervalMax, float attackRadius) {
		// The stub needs a Mob or throws IllegalArgumentException, while Minecraft checks only for
		// LivingEntity and then casts to Mob.
		if (!(mob instanceof Mob m))
			throw new IllegalArgumentException("RangedAttackGoal requires a Mob");
		this.mob = m;
		this.rangedAttackMob = mob;
		this.speedModifier = speedModifier;
		this.attackIntervalMin = attackIntervalMin;
		this.attackIntervalMax = attackIntervalMax;
		this.attackRadius = attackRadius;
		this.attackRadiusSqr = attackRadius * attackRadius;
		setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}
	public boolean canUse() {
		LivingEntity t = mob.getTarget();
		if (t == null || !t.isAlive())
			return false;
		target = t;
		return true;
	}
	public boolean canContinueToUse() { return canUse() || target != null && target.isAlive() && !mob.getNavigation().isDone(); }
	public void stop() {
		target = null;
		seeTime = 0;
		attackTime = -1;
	}
	public boolean requiresUpdateEveryTick() { return true; }
	public void tick() {
		// Returns without acting when no target is held, while Minecraft's tick has no such check.
		if (target == null)
			return;
		double d = mob.distanceToSqr(target);
		boolean seen = mob.getSensing().hasLineOfSight(target);
		seeTime = seen ? seeTime + 1 : 0;
		if (d <= attackRadiusSqr && seeTime >= 5)
			mob.getNavigation().stop();
		else
			mob.getNavigation().moveTo(target, speedModifier);
		mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
		float distanceFactor = (float) Math.sqrt(d) / attackRadius;
		if (--attackTime == 0) {
			if (!seen)
				return;
			rangedAttackMob.performRangedAttack(target, Math.max(0.1F, Math.min(1.0F, distanceFactor)));
			attackTime = (int) Math.floor(distanceFactor * (attackIntervalMax - attackIntervalMin) + attackIntervalMin);
		} else if (attackTime < 0) {
			attackTime = (int) Math.floor(distanceFactor * (attackIntervalMax - attackIntervalMin) + attackIntervalMin);
		}
	}
}
