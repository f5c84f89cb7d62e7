// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;

public abstract class LivingEntity extends Entity {
	public int hurtTime;
	public float yBodyRot;
	public float yBodyRotO;
	public float yHeadRotO;
	public boolean canAttack(LivingEntity a0) { throw new UnsupportedOperationException("stand-in"); }
	public AttributeInstance getAttribute(Holder<Attribute> a0) { throw new UnsupportedOperationException("stand-in"); }
	public double getAttributeBaseValue(Holder<Attribute> a0) { throw new UnsupportedOperationException("stand-in"); }
	public double getAttributeValue(Holder<Attribute> a0) { throw new UnsupportedOperationException("stand-in"); }
	public LivingEntity getLastHurtByMob() { throw new UnsupportedOperationException("stand-in"); }
	public float getScale() { throw new UnsupportedOperationException("stand-in"); }
	public float getSpeed() { throw new UnsupportedOperationException("stand-in"); }
	public float getYHeadRot() { throw new UnsupportedOperationException("stand-in"); }
	public boolean hasEffect(Holder<MobEffect> a0) { throw new UnsupportedOperationException("stand-in"); }
	public boolean hurt(DamageSource a0, float a1) { throw new UnsupportedOperationException("stand-in"); }
	public void knockback(double a0, double a1, double a2) { throw new UnsupportedOperationException("stand-in"); }
	public void setJumping(boolean a0) { throw new UnsupportedOperationException("stand-in"); }
	public void setLastHurtByMob(LivingEntity a0) { throw new UnsupportedOperationException("stand-in"); }
	public void setYHeadRot(float a0) { throw new UnsupportedOperationException("stand-in"); }
}
