// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.projectile.Projectile (owner, shooting, flight and hits).
package net.minecraft.world.entity.projectile;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;

public abstract class Projectile extends Entity {
	@Nullable
	private UUID ownerUUID;
	@Nullable
	private Entity cachedOwner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void setOwner(@Nullable Entity owner) {
		ownerUUID = owner == null ? null : owner.getUUID();
		cachedOwner = owner;
	}

	@Nullable
	public Entity getOwner() {
		if (cachedOwner != null && !cachedOwner.isRemoved())
			return cachedOwner;
		if (ownerUUID != null && level() instanceof ServerLevel server) {
			cachedOwner = server.getEntity(ownerUUID);
			return cachedOwner;
		}
		return null;
	}

	/** Sets the motion to the (slightly scattered) direction times the velocity and turns the projectile that way. */
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		double spread = 0.0172275 * inaccuracy;
		Vec3 motion = new Vec3(x, y, z).normalize()
				.add(random.triangle(0.0, spread), random.triangle(0.0, spread), random.triangle(0.0, spread)).scale(velocity);
		setDeltaMovement(motion);
		updateRotation();
		yRotO = getYRot();
		xRotO = getXRot();
	}

	protected void updateRotation() {
		Vec3 v = getDeltaMovement();
		setYRot((float) (Mth.atan2(v.x, v.z) * Mth.RAD_TO_DEG));
		setXRot((float) (Mth.atan2(v.y, v.horizontalDistance()) * Mth.RAD_TO_DEG));
	}

	@Override
	public void tick() {
		// Minecraft's Projectile.tick does not move the entity; its subclasses fly, and this stub
		// folds that flight in here.
		super.tick();
		if (!isRemoved())
			fly();
	}

	/** One tick of flight: the first block or entity on the path is hit, then the projectile moves on, slows and falls. */
	protected void fly() {
		Vec3 from = position();
		Vec3 to = from.add(getDeltaMovement());
		HitResult hit = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		if (hit.getType() != HitResult.Type.MISS)
			to = hit.getLocation();
		EntityHitResult entityHit = findHitEntity(from, to);
		if (entityHit != null)
			hit = entityHit;
		if (hit.getType() != HitResult.Type.MISS && !noPhysics)
			hitTarget(hit);
		if (isRemoved())
			return;
		Vec3 v = getDeltaMovement();
		setPos(getX() + v.x, getY() + v.y, getZ() + v.z);
		updateRotation();
		setDeltaMovement(v.scale(isInWater() ? getWaterInertia() : 0.99F));
		setDeltaMovement(getDeltaMovement().add(0.0, -getGravity(), 0.0));
	}

	protected float getWaterInertia() { return 0.8F; }

	/**
	 * All projectiles here fall 0.03 a tick, while Minecraft's thrown potions and experience
	 * bottles fall faster.
	 */
	@Override
	protected double getDefaultGravity() { return 0.03; }

	/** The nearest entity whose box (grown by 0.3) the path from..to enters. */
	@Nullable
	protected EntityHitResult findHitEntity(Vec3 from, Vec3 to) {
		AABB area = getBoundingBox().expandTowards(getDeltaMovement()).inflate(1.0);
		Entity best = null;
		Vec3 bestAt = null;
		double bestDistance = Double.MAX_VALUE;
		for (Entity entity : level().getEntitiesOfClass(Entity.class, area, e -> e != this && canHitEntity(e))) {
			Optional<Vec3> at = entity.getBoundingBox().inflate(0.3).clip(from, to);
			if (at.isPresent() && from.distanceToSqr(at.get()) < bestDistance) {
				best = entity;
				bestAt = at.get();
				bestDistance = from.distanceToSqr(bestAt);
			}
		}
		return best == null ? null : new EntityHitResult(best, bestAt);
	}

	/**
	 * Lacks Minecraft's check that skips the shooter and its vehicle until the projectile has left
	 * them.
	 */
	protected boolean canHitEntity(Entity target) { return target.canBeHitByProjectile(); }

	/** Posts ProjectileImpactEvent; unless it is cancelled the hit is applied. */
	protected void hitTarget(HitResult hit) {
		if (!NeoForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit)).isCanceled())
			onHit(hit);
	}

	protected void onHit(HitResult hit) {
		if (hit instanceof EntityHitResult entityHit)
			onHitEntity(entityHit);
		else if (hit instanceof BlockHitResult blockHit)
			onHitBlock(blockHit);
	}

	protected void onHitEntity(EntityHitResult hit) {}

	/**
	 * Empty here; Minecraft's lets the struck block react through onProjectileHit.
	 */
	protected void onHitBlock(BlockHitResult hit) {}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		if (ownerUUID != null)
			tag.putUUID("Owner", ownerUUID);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		if (tag.hasUUID("Owner")) {
			ownerUUID = tag.getUUID("Owner");
			cachedOwner = null;
		}
	}
}
