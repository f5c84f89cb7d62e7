// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.goal.MeleeAttackGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
	public MeleeAttackGoal(PathfinderMob a0, double a1, boolean a2) {}
	public boolean canUse() { throw new UnsupportedOperationException("stand-in"); }
	protected void checkAndPerformAttack(LivingEntity a0) { throw new UnsupportedOperationException("stand-in"); }
	protected MeleeAttackGoal() {}
}
