// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.goal.target.TargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
	protected final Mob mob;
	protected final boolean mustSee;
	protected LivingEntity targetMob;
	protected int unseenMemoryTicks = 60;
	private int unseenTicks;

	public TargetGoal(Mob mob, boolean mustSee) {
		this.mob = mob;
		this.mustSee = mustSee;
	}
	public boolean canContinueToUse() {
		LivingEntity t = mob.getTarget();
		if (t == null)
			t = targetMob;
		if (t == null || !t.isAlive() || t.isRemoved() || mob.isAlliedTo(t))
			return false;
		double range = getFollowDistance();
		if (mob.distanceToSqr(t) > range * range)
			return false;
		if (mustSee) {
			if (mob.getSensing().hasLineOfSight(t))
				unseenTicks = 0;
			else if (++unseenTicks > reducedTickDelay(unseenMemoryTicks))
				return false;
		}
		if (t instanceof Player p && (p.isCreative() || p.isSpectator()))
			return false;
		mob.setTarget(t);
		return true;
	}
	protected double getFollowDistance() { return mob.getAttributeValue(Attributes.FOLLOW_RANGE); }
	public void start() { unseenTicks = 0; }
	public void stop() {
		mob.setTarget(null);
		targetMob = null;
	}
	protected boolean canAttack(LivingEntity target, TargetingConditions conditions) {
		// There is no mustReach path check, which Minecraft's canAttack adds when that flag is
		// set.
		return target != null && conditions.test(mob, target) && mob.isWithinRestriction(target.blockPosition());
	}
	public TargetGoal setUnseenMemoryTicks(int ticks) {
		unseenMemoryTicks = ticks;
		return this;
	}
}
