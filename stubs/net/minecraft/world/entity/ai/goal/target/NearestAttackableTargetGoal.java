// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> targetType;
	protected final int randomInterval;
	protected LivingEntity target;
	protected TargetingConditions targetConditions;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> selector) {
		this(mob, targetType, 10, mustSee, false, selector);
	}
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
		// mustReach is dropped; Minecraft passes it to TargetGoal, which then also requires a
		// reachable path to the target.
		super(mob, mustSee);
		this.targetType = targetType;
		this.randomInterval = reducedTickDelay(randomInterval);
		setFlags(EnumSet.of(Flag.TARGET));
		targetConditions = TargetingConditions.forCombat().selector(selector);
	}
	public boolean canUse() {
		if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0)
			return false;
		findTarget();
		return target != null;
	}
	protected AABB getTargetSearchArea(double range) { return mob.getBoundingBox().inflate(range, 4.0, range); }
	protected void findTarget() {
		double range = getFollowDistance();
		targetConditions.range(range);
		LivingEntity best = null;
		double bestDistance = Double.MAX_VALUE;
		for (T candidate : mob.level().getEntitiesOfClass(targetType, getTargetSearchArea(range), e -> true)) {
			double d = mob.distanceToSqr(candidate);
			if (d < bestDistance && targetConditions.test(mob, candidate)) {
				best = candidate;
				bestDistance = d;
			}
		}
		target = best;
	}
	public void start() {
		mob.setTarget(target);
		super.start();
	}
	public void setTarget(LivingEntity target) { this.target = target; }
}
