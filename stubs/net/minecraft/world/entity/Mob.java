// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.Mob.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.sensing.Sensing;

public abstract class Mob extends LivingEntity {
	public GoalSelector goalSelector;
	public GoalSelector targetSelector;
	public static boolean checkMobSpawnRules(EntityType<? extends Mob> a0, LevelAccessor a1, MobSpawnType a2, BlockPos a3, RandomSource a4) { throw new UnsupportedOperationException("stand-in"); }
	public boolean checkSpawnObstruction(LevelReader a0) { throw new UnsupportedOperationException("stand-in"); }
	public LookControl getLookControl() { throw new UnsupportedOperationException("stand-in"); }
	public MoveControl getMoveControl() { throw new UnsupportedOperationException("stand-in"); }
	public PathNavigation getNavigation() { throw new UnsupportedOperationException("stand-in"); }
	public Sensing getSensing() { throw new UnsupportedOperationException("stand-in"); }
	public LivingEntity getTarget() { throw new UnsupportedOperationException("stand-in"); }
	public boolean isNoAi() { throw new UnsupportedOperationException("stand-in"); }
	public boolean isPersistenceRequired() { throw new UnsupportedOperationException("stand-in"); }
	public boolean isWithinRestriction(BlockPos a0) { throw new UnsupportedOperationException("stand-in"); }
	public boolean requiresCustomPersistence() { throw new UnsupportedOperationException("stand-in"); }
	public void setSpeed(float a0) { throw new UnsupportedOperationException("stand-in"); }
	public void setTarget(LivingEntity a0) { throw new UnsupportedOperationException("stand-in"); }
	public void setXxa(float a0) { throw new UnsupportedOperationException("stand-in"); }
	public void setYya(float a0) { throw new UnsupportedOperationException("stand-in"); }
	public void setZza(float a0) { throw new UnsupportedOperationException("stand-in"); }
}
