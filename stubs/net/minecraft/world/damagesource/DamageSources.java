// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.damagesource.DamageSources.
package net.minecraft.world.damagesource;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
	public DamageSource mobAttack(LivingEntity a0) { throw new UnsupportedOperationException("stand-in"); }
}
