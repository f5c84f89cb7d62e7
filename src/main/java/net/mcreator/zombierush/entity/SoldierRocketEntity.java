/*
 * An arrow-based rocket that flies without gravity, leaves smoke each tick and calls the explosion
 * procedure at the exact hit point on any block or entity hit, after the arrow's own hit handling.
 * Once it lands it is discarded in that same tick, so it never stays stuck in a block.
 */
package net.mcreator.zombierush.entity;

import net.mcreator.zombierush.procedures.SoldierRocketExplosionProcedure;
import net.mcreator.zombierush.procedures.SoldierRocketSmokeProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class SoldierRocketEntity extends AbstractArrow {
	public SoldierRocketEntity(EntityType<? extends SoldierRocketEntity> type, Level world) {
		super(type, world);
	}

	public SoldierRocketEntity(EntityType<? extends SoldierRocketEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world, new ItemStack(Items.ARROW), null);
	}

	@Override
	protected ItemStack getDefaultPickupItem() {
		return new ItemStack(Items.ARROW);
	}

	/**
	 * Rockets fly straight: the aim leads the target assuming about one block per tick without drop.
	 */
	@Override
	protected double getDefaultGravity() {
		return 0.0;
	}

	@Override
	public void tick() {
		super.tick();
		// A hit inside super.tick can already have discarded the rocket, and then no smoke is
		// spawned for it.
		if (!this.isRemoved())
			SoldierRocketSmokeProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ());
		// The block hit in super.tick sets inGround, so a landed rocket is removed right after
		// this tick's smoke.
		if (this.inGround)
			this.discard();
	}

	/**
	 * Public, because the rocket lifecycle resolves the hit from another package.
	 */
	@Override
	public void onHitEntity(EntityHitResult entityHitResult) {
		super.onHitEntity(entityHitResult);
		Vec3 at = entityHitResult.getLocation();
		SoldierRocketExplosionProcedure.execute(this.level(), at.x, at.y, at.z);
	}

	@Override
	public void onHitBlock(BlockHitResult blockHitResult) {
		super.onHitBlock(blockHitResult);
		Vec3 at = blockHitResult.getLocation();
		SoldierRocketExplosionProcedure.execute(this.level(), at.x, at.y, at.z);
	}
}
