package net.mcreator.zombierush.entity;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * What the shotgun and rifle pellets share: a knockback level and no sticking in blocks. Each pellet
 * stays its own class, because the mod tells the two apart with instanceof.
 */
public abstract class PelletEntity extends AbstractArrow {
	private int knockback;

	protected PelletEntity(EntityType<? extends PelletEntity> type, Level world) {
		super(type, world);
	}

	protected PelletEntity(EntityType<? extends PelletEntity> type, LivingEntity entity, Level world, @Nullable ItemStack firedFromWeapon) {
		super(type, entity, world, new ItemStack(Items.ARROW), firedFromWeapon);
	}

	@Override
	protected ItemStack getDefaultPickupItem() {
		return new ItemStack(Items.ARROW);
	}

	public void setKnockback(int knockback) {
		this.knockback = knockback;
	}

	/**
	 * Each knockback level pushes the hit entity 0.6 further along the pellet's horizontal flight.
	 */
	@Override
	protected void doKnockback(LivingEntity entity, DamageSource source) {
		if (this.knockback > 0) {
			double resistance = Math.max(0.0, 1.0 - entity.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
			Vec3 push = this.getDeltaMovement().multiply(1.0, 0.0, 1.0).normalize().scale(this.knockback * 0.6 * resistance);
			if (push.lengthSqr() > 0.0)
				entity.push(push.x, 0.1, push.z);
		}
	}

	@Override
	public void tick() {
		super.tick();
		if (this.inGround)
			this.discard();
	}
}
