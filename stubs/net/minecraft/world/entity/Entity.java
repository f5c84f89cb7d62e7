// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.phys.AABB;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	public float fallDistance;
	public boolean hasImpulse;
	public boolean hurtMarked;
	public boolean noPhysics;
	public int tickCount;
	public float xRotO;
	public double xo;
	public float yRotO;
	public double zo;
	public BlockPos blockPosition() { throw new UnsupportedOperationException("stand-in"); }
	public ChunkPos chunkPosition() { throw new UnsupportedOperationException("stand-in"); }
	public DamageSources damageSources() { throw new UnsupportedOperationException("stand-in"); }
	public void discard() { throw new UnsupportedOperationException("stand-in"); }
	public double distanceToSqr(Entity a0) { throw new UnsupportedOperationException("stand-in"); }
	public double distanceToSqr(Vec3 a0) { throw new UnsupportedOperationException("stand-in"); }
	public float getBbHeight() { throw new UnsupportedOperationException("stand-in"); }
	public float getBbWidth() { throw new UnsupportedOperationException("stand-in"); }
	public AABB getBoundingBox() { throw new UnsupportedOperationException("stand-in"); }
	public MobCategory getClassification(boolean a0) { throw new UnsupportedOperationException("stand-in"); }
	public Vec3 getDeltaMovement() { throw new UnsupportedOperationException("stand-in"); }
	public final float getEyeHeight() { throw new UnsupportedOperationException("stand-in"); }
	public final Vec3 getEyePosition() { throw new UnsupportedOperationException("stand-in"); }
	public final double getEyeY() { throw new UnsupportedOperationException("stand-in"); }
	public int getId() { throw new UnsupportedOperationException("stand-in"); }
	public CompoundTag getPersistentData() { throw new UnsupportedOperationException("stand-in"); }
	public RandomSource getRandom() { throw new UnsupportedOperationException("stand-in"); }
	public Entity.RemovalReason getRemovalReason() { throw new UnsupportedOperationException("stand-in"); }
	public EntityType<?> getType() { throw new UnsupportedOperationException("stand-in"); }
	public UUID getUUID() { throw new UnsupportedOperationException("stand-in"); }
	public Vec3 getViewVector(float a0) { throw new UnsupportedOperationException("stand-in"); }
	public double getX() { throw new UnsupportedOperationException("stand-in"); }
	public float getXRot() { throw new UnsupportedOperationException("stand-in"); }
	public double getY() { throw new UnsupportedOperationException("stand-in"); }
	public float getYRot() { throw new UnsupportedOperationException("stand-in"); }
	public double getZ() { throw new UnsupportedOperationException("stand-in"); }
	public boolean isAlive() { throw new UnsupportedOperationException("stand-in"); }
	public boolean isAlliedTo(Entity a0) { throw new UnsupportedOperationException("stand-in"); }
	public boolean isInLava() { throw new UnsupportedOperationException("stand-in"); }
	public boolean isInWater() { throw new UnsupportedOperationException("stand-in"); }
	public boolean isNoGravity() { throw new UnsupportedOperationException("stand-in"); }
	public boolean isPassenger() { throw new UnsupportedOperationException("stand-in"); }
	public boolean isRemoved() { throw new UnsupportedOperationException("stand-in"); }
	public boolean isVehicle() { throw new UnsupportedOperationException("stand-in"); }
	public Level level() { throw new UnsupportedOperationException("stand-in"); }
	public void moveTo(double a0, double a1, double a2, float a3, float a4) { throw new UnsupportedOperationException("stand-in"); }
	public boolean onGround() { throw new UnsupportedOperationException("stand-in"); }
	public Vec3 position() { throw new UnsupportedOperationException("stand-in"); }
	public void refreshDimensions() { throw new UnsupportedOperationException("stand-in"); }
	public void setDeltaMovement(Vec3 a0) { throw new UnsupportedOperationException("stand-in"); }
	public void setDeltaMovement(double a0, double a1, double a2) { throw new UnsupportedOperationException("stand-in"); }
	public void setNoGravity(boolean a0) { throw new UnsupportedOperationException("stand-in"); }
	public void setOnGround(boolean a0) { throw new UnsupportedOperationException("stand-in"); }
	public void setPos(Vec3 a0) { throw new UnsupportedOperationException("stand-in"); }
	public void setPos(double a0, double a1, double a2) { throw new UnsupportedOperationException("stand-in"); }
	public void setSilent(boolean a0) { throw new UnsupportedOperationException("stand-in"); }
	public void setXRot(float a0) { throw new UnsupportedOperationException("stand-in"); }
	public void setYRot(float a0) { throw new UnsupportedOperationException("stand-in"); }
	public enum RemovalReason {
		CHANGED_DIMENSION, DISCARDED, KILLED;
	}
}
