// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.projectile.AbstractArrow (damage from speed, sticking in blocks).
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	public AbstractArrow.Pickup pickup = AbstractArrow.Pickup.DISALLOWED;
	protected boolean inGround;
	@Nullable
	private BlockPos stuckIn;
	private int life;
	private double baseDamage = 2.0;
	private boolean critArrow;
	private byte pierceLevel;
	private ItemStack pickupItemStack;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
		pickupItemStack = getDefaultPickupItem();
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level, ItemStack pickupItem,
			@Nullable ItemStack firedFromWeapon) {
		this(type, level);
		pickupItemStack = pickupItem;
		setPos(x, y, z);
	}

	/** Starts at the owner's eyes (0.1 below), owned by it. */
	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItem,
			@Nullable ItemStack firedFromWeapon) {
		this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, pickupItem, firedFromWeapon);
		setOwner(owner);
	}

	@Override
	protected void fly() {
		if (inGround) {
			if (!level().getBlockState(stuckIn).getCollisionShape(level(), stuckIn).isEmpty()) {
				if (++life >= 1200)
					discard();
				return;
			}
			inGround = false;
			setDeltaMovement(getDeltaMovement().multiply(random.nextFloat() * 0.2F, random.nextFloat() * 0.2F, random.nextFloat() * 0.2F));
		}
		super.fly();
	}

	@Override
	protected float getWaterInertia() { return 0.6F; }

	@Override
	protected double getDefaultGravity() { return 0.05; }

	/** Damage ceil(speed * baseDamage) (crits add a random bonus) through damageSources().arrow; the arrow is gone afterwards, or bounces back when refused. */
	@Override
	protected void onHitEntity(EntityHitResult hit) {
		Entity target = hit.getEntity();
		// Pierce level is ignored here: any accepted hit discards the arrow, while Minecraft lets
		// an arrow with a pierce level above 0 fly on.
		int damage = Mth.ceil(Mth.clamp(getDeltaMovement().length() * baseDamage, 0.0, Integer.MAX_VALUE));
		if (critArrow)
			damage = (int) Math.min((long) random.nextInt(damage / 2 + 2) + damage, Integer.MAX_VALUE);
		Entity owner = getOwner();
		DamageSource source = damageSources().arrow(this, owner != null ? owner : this);
		if (target.hurt(source, damage)) {
			if (target instanceof LivingEntity living)
				doKnockback(living, source);
			playSound(SoundEvents.ARROW_HIT, 1.0F, 1.2F / (random.nextFloat() * 0.2F + 0.9F));
			discard();
		} else {
			// A refused hit bounces the arrow back at a fifth of its speed.
			setDeltaMovement(getDeltaMovement().scale(-0.2));
			// No pickup item drops on this discard; Minecraft spawns one when pickup is ALLOWED.
			if (getDeltaMovement().lengthSqr() < 1.0E-7)
				discard();
		}
	}

	protected abstract ItemStack getDefaultPickupItem();

	protected void doKnockback(LivingEntity target, DamageSource source) {}

	/** Stops at the contact point and sticks in the block. */
	@Override
	protected void onHitBlock(BlockHitResult hit) {
		// Skips super.onHitBlock, so the struck block's own projectile-hit reaction, such as a
		// target block's signal, does not run.
		Vec3 motion = hit.getLocation().subtract(getX(), getY(), getZ());
		setDeltaMovement(motion);
		Vec3 back = motion.normalize().scale(0.05);
		setPos(getX() - back.x, getY() - back.y, getZ() - back.z);
		playSound(SoundEvents.ARROW_HIT, 1.0F, 1.2F / (random.nextFloat() * 0.2F + 0.9F));
		inGround = true;
		stuckIn = hit.getBlockPos();
		critArrow = false;
		pierceLevel = 0;
	}

	public void setBaseDamage(double baseDamage) { this.baseDamage = baseDamage; }
	public void setCritArrow(boolean critArrow) { this.critArrow = critArrow; }
	public byte getPierceLevel() { return pierceLevel; }

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putDouble("damage", baseDamage);
		tag.putBoolean("crit", critArrow);
		tag.putByte("PierceLevel", pierceLevel);
		tag.putByte("pickup", (byte) pickup.ordinal());
		tag.put("item", pickupItemStack.save(HolderLookup.Provider.EMPTY));
		tag.putBoolean("inGround", inGround);
		if (stuckIn != null)
			tag.putLong("StuckIn", stuckIn.asLong());
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		baseDamage = tag.getDouble("damage");
		critArrow = tag.getBoolean("crit");
		pierceLevel = tag.getByte("PierceLevel");
		pickup = AbstractArrow.Pickup.values()[Mth.clamp(tag.getByte("pickup"), 0, 2)];
		inGround = tag.getBoolean("inGround") && tag.contains("StuckIn");
		stuckIn = inGround ? BlockPos.of(tag.getLong("StuckIn")) : null;
	}

	public enum Pickup {
		DISALLOWED, ALLOWED, CREATIVE_ONLY;
	}
}
