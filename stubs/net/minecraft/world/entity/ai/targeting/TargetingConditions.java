// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.targeting.TargetingConditions.
package net.minecraft.world.entity.ai.targeting;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
	public static TargetingConditions forCombat() { throw new UnsupportedOperationException("stand-in"); }
	public TargetingConditions ignoreInvisibilityTesting() { throw new UnsupportedOperationException("stand-in"); }
	public TargetingConditions ignoreLineOfSight() { throw new UnsupportedOperationException("stand-in"); }
	public TargetingConditions range(double a0) { throw new UnsupportedOperationException("stand-in"); }
	public boolean test(LivingEntity a0, LivingEntity a1) { throw new UnsupportedOperationException("stand-in"); }
}
