// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.goal.FloatGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
	private final Mob mob;

	public FloatGoal(Mob mob) {
		this.mob = mob;
		setFlags(EnumSet.of(Goal.Flag.JUMP));
		mob.getNavigation().setCanFloat(true);
	}
	/**
	 * The game also requires water to reach the mob's fluid jump threshold; any water counts here.
	 */
	public boolean canUse() { return mob.isInWater() || mob.isInLava(); }
	public boolean requiresUpdateEveryTick() { return true; }
	public void tick() {
		if (mob.getRandom().nextFloat() < 0.8F)
			mob.getJumpControl().jump();
	}
}
