// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.navigation.GroundPathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

public class GroundPathNavigation extends PathNavigation {
	public GroundPathNavigation(Mob mob, Level level) { super(mob, level); }
	protected NodeEvaluator createNodeEvaluator() {
		WalkNodeEvaluator evaluator = new WalkNodeEvaluator();
		evaluator.setCanPassDoors(true);
		return evaluator;
	}
	protected boolean canUpdatePath() { return mob.onGround() || mob.isInWater() || mob.isInLava() || mob.isPassenger(); }
}
