// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.LivingEntity (attributes, health, damage, death, walking physics).
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private float health;
	public int hurtTime;
	public int deathTime;
	protected float lastHurt;
	protected boolean dead;
	public float yBodyRot;
	public float yBodyRotO;
	public float yHeadRot;
	public float yHeadRotO;
	public float xxa;
	public float yya;
	public float zza;
	protected boolean jumping;
	private int noJumpDelay;
	private float speed;
	@Nullable
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
		health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		// Leaves out attributes Minecraft's list includes, such as SCALE, JUMP_STRENGTH and
		// FALL_DAMAGE_MULTIPLIER.
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED)
				.add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS).add(Attributes.GRAVITY).add(Attributes.SAFE_FALL_DISTANCE)
				.add(Attributes.STEP_HEIGHT);
	}

	// ---- ticking
	@Override
	public void tick() {
		super.tick();
		aiStep();
		double dx = getX() - xo;
		double dz = getZ() - zo;
		if (dx * dx + dz * dz > 2.5E-7) {
			yBodyRot = getYRot();
			yHeadRot = yBodyRot + Mth.clamp(Mth.wrapDegrees(yHeadRot - yBodyRot), -75.0F, 75.0F);
		} else {
			yBodyRot = yHeadRot + Mth.clamp(Mth.wrapDegrees(yBodyRot - yHeadRot), -75.0F, 75.0F);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		if (hurtTime > 0)
			hurtTime--;
		if (invulnerableTime > 0)
			invulnerableTime--;
		if (isDeadOrDying())
			tickDeath();
		if (lastHurtByMob != null && (!lastHurtByMob.isAlive() || tickCount - lastHurtByMobTimestamp > 100))
			lastHurtByMob = null;
	}

	@Override
	public void setOldPosAndRot() {
		super.setOldPosAndRot();
		yBodyRotO = yBodyRot;
		yHeadRotO = yHeadRot;
	}

	protected void tickDeath() {
		// deathTime only counts once die has set dead, so a body at zero health whose
		// LivingDeathEvent was cancelled stays; Minecraft counts whenever health is zero and also
		// tells clients.
		if (dead && ++deathTime >= 20 && !isRemoved())
			remove(Entity.RemovalReason.KILLED);
	}

	@Override
	protected void onBelowWorld() {
		hurt(damageSources().fellOutOfWorld(), 4.0F);
	}

	/** Jumping, the server AI (for mobs) and then the movement of this tick. */
	public void aiStep() {
		if (noJumpDelay > 0)
			noJumpDelay--;
		Vec3 v = getDeltaMovement();
		setDeltaMovement(Math.abs(v.x) < 0.003 ? 0.0 : v.x, Math.abs(v.y) < 0.003 ? 0.0 : v.y, Math.abs(v.z) < 0.003 ? 0.0 : v.z);
		if (isImmobile()) {
			jumping = false;
			xxa = 0.0F;
			zza = 0.0F;
		} else if (isEffectiveAi()) {
			serverAiStep();
		}
		if (jumping) {
			if (isInWater() || isInLava())
				setDeltaMovement(getDeltaMovement().add(0.0, 0.04, 0.0));
			else if (onGround() && noJumpDelay == 0) {
				jumpFromGround();
				noJumpDelay = 10;
			}
		} else {
			noJumpDelay = 0;
		}
		xxa *= 0.98F;
		zza *= 0.98F;
		if (isEffectiveAi())
			travel(new Vec3(xxa, yya, zza));
	}

	protected boolean isImmobile() { return isDeadOrDying(); }
	public boolean isEffectiveAi() { return !level().isClientSide(); }
	protected void serverAiStep() {}

	public void travel(Vec3 input) {
		double gravity = getGravity();
		if (isInWater() || isInLava()) {
			float drag = isInWater() ? 0.8F : 0.5F;
			moveRelative(0.02F, input);
			move(getDeltaMovement());
			Vec3 v = getDeltaMovement().multiply(drag, 0.8, drag);
			setDeltaMovement(v.x, v.y - gravity / 16.0, v.z);
			return;
		}
		// Ground friction is fixed at 0.6 for every block; Minecraft uses the friction of the
		// block below, such as ice or slime.
		float friction = onGround() ? 0.6F * 0.91F : 0.91F;
		float power = onGround() ? getSpeed() * (0.21600002F / (friction * friction * friction)) : 0.02F;
		moveRelative(power, input);
		move(getDeltaMovement());
		Vec3 v = getDeltaMovement();
		setDeltaMovement(v.x * friction, (v.y - gravity) * 0.98F, v.z * friction);
	}

	protected void jumpFromGround() {
		Vec3 v = getDeltaMovement();
		// Jump height is fixed here; Minecraft takes it from JUMP_STRENGTH, the block's jump
		// factor and Jump Boost, adds a sprint boost and posts LivingJumpEvent.
		setDeltaMovement(v.x, 0.42F, v.z);
		hasImpulse = true;
	}

	@Override
	protected double getDefaultGravity() { return getAttributeValue(Attributes.GRAVITY); }

	@Override
	public float maxUpStep() { return (float) getAttributeValue(Attributes.STEP_HEIGHT); }

	public void setJumping(boolean jumping) { this.jumping = jumping; }
	public float getSpeed() { return speed; }
	public void setSpeed(float speed) { this.speed = speed; }
	/**
	 * Always 1, unlike Minecraft, which reads the SCALE attribute.
	 */
	public float getScale() { return 1.0F; }

	@Override
	protected EntityDimensions getDefaultDimensions() { return super.getDefaultDimensions().scale(getScale()); }

	@Override
	public float getYHeadRot() { return yHeadRot; }

	@Override
	public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }

	@Override
	public float getViewYRot(float partialTick) { return yHeadRot; }

	@Override
	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		yHeadRot = yBodyRot = yRot;
		super.moveTo(x, y, z, yRot, xRot);
	}

	// ---- attributes, effects
	public AttributeMap getAttributes() { return attributes; }
	@Nullable
	public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }
	public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }
	public double getAttributeBaseValue(Holder<Attribute> attribute) { return attributes.getBaseValue(attribute); }

	/** No effect is ever applied in the stand-in. */
	public boolean hasEffect(Holder<MobEffect> effect) { return false; }

	// ---- health and combat
	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = Mth.clamp(health, 0.0F, getMaxHealth()); }
	public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
	public boolean isDeadOrDying() { return health <= 0.0F; }

	@Override
	public boolean isAlive() { return !isRemoved() && health > 0.0F; }

	@Override
	public boolean isPickable() { return !isRemoved(); }

	public boolean canBeSeenAsEnemy() { return isAlive() && !isSpectator(); }
	/**
	 * Peaceful difficulty is not checked; Minecraft refuses attacks on players there.
	 */
	public boolean canAttack(LivingEntity target) { return target.canBeSeenAsEnemy(); }

	/** A clear COLLIDER ray from eye to eye (at most 128 blocks) in the same level. */
	public boolean hasLineOfSight(Entity other) {
		if (other.level() != level())
			return false;
		Vec3 from = getEyePosition();
		Vec3 to = other.getEyePosition();
		return to.distanceToSqr(from) <= 128.0 * 128.0
				&& level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).getType() == HitResult.Type.MISS;
	}

	@Nullable
	public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
	public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }

	public void setLastHurtByMob(@Nullable LivingEntity mob) {
		lastHurtByMob = mob;
		lastHurtByMobTimestamp = tickCount;
	}

	/**
	 * LivingIncomingDamageEvent (cancel = no damage), then the hurt cooldown: within the 10 ticks after a hit only
	 * the part above the last hit counts. Armour, LivingDamageEvent.Pre, health, LivingDamageEvent.Post, knockback, death.
	 */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		// No shield blocking, totem of undying or client hurt animation happens here, unlike
		// Minecraft's hurt.
		if (level().isClientSide() || isInvulnerableTo(source) || isDeadOrDying())
			return false;
		DamageContainer container = new DamageContainer(source, amount);
		if (NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, container)).isCanceled())
			return false;
		amount = Math.max(0.0F, container.getNewDamage());
		if (Float.isNaN(amount) || Float.isInfinite(amount))
			amount = Float.MAX_VALUE;
		boolean fresh = true;
		if (invulnerableTime > 10 && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) {
			if (amount <= lastHurt)
				return false;
			container.setNewDamage(amount - lastHurt);
			actuallyHurt(container);
			lastHurt = amount;
			fresh = false;
		} else {
			lastHurt = amount;
			invulnerableTime = 20;
			container.setNewDamage(amount);
			actuallyHurt(container);
			hurtTime = 10;
		}
		if (source.getEntity() instanceof LivingEntity attacker && !source.is(DamageTypes.MOB_ATTACK_NO_AGGRO))
			setLastHurtByMob(attacker);
		if (fresh) {
			hurtMarked = true;
			if (!source.is(DamageTypeTags.NO_KNOCKBACK)) {
				double x = 0.0;
				double z = 0.0;
				Vec3 from = source.getSourcePosition();
				if (source.getDirectEntity() instanceof Projectile projectile) {
					x = -projectile.getDeltaMovement().x;
					z = -projectile.getDeltaMovement().z;
				} else if (from != null) {
					x = from.x - getX();
					z = from.z - getZ();
				}
				knockback(0.4F, x, z);
			}
		}
		if (isDeadOrDying()) {
			SoundEvent death = getDeathSound();
			if (death != null)
				playSound(death, 1.0F, 1.0F);
			die(source);
		} else if (fresh) {
			SoundEvent hurt = getHurtSound(source);
			if (hurt != null)
				playSound(hurt, 1.0F, 1.0F);
		}
		return true;
	}

	private void actuallyHurt(DamageContainer container) {
		float amount = container.getNewDamage();
		if (!container.getSource().is(DamageTypeTags.BYPASSES_ARMOR)) {
			float armor = (float) getAttributeValue(Attributes.ARMOR);
			float toughness = (float) getAttributeValue(Attributes.ARMOR_TOUGHNESS);
			// Only the armour cut applies; Minecraft then reduces further for Resistance and
			// protection enchantments and takes absorption hearts first.
			float cut = Mth.clamp(armor - amount / (2.0F + toughness / 4.0F), armor * 0.2F, 20.0F);
			float after = amount * (1.0F - cut / 25.0F);
			container.setReduction(DamageContainer.Reduction.ARMOR, amount - after);
			container.setNewDamage(after);
		}
		NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, container));
		float damage = Math.max(0.0F, container.getNewDamage());
		if (damage > 0.0F)
			setHealth(getHealth() - damage);
		NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, container));
	}

	/** Pushes away from (x, z) by the strength, through the cancellable LivingKnockBackEvent and the knockback resistance. */
	public void knockback(double strength, double x, double z) {
		LivingKnockBackEvent event = NeoForge.EVENT_BUS.post(new LivingKnockBackEvent(this, (float) strength, x, z));
		if (event.isCanceled())
			return;
		strength = event.getStrength() * (1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
		x = event.getRatioX();
		z = event.getRatioZ();
		if (strength <= 0.0)
			return;
		hasImpulse = true;
		while (x * x + z * z < 1.0E-5) {
			x = (random.nextDouble() - random.nextDouble()) * 0.01;
			z = (random.nextDouble() - random.nextDouble()) * 0.01;
		}
		Vec3 v = getDeltaMovement();
		Vec3 push = new Vec3(x, 0.0, z).normalize().scale(strength);
		setDeltaMovement(v.x / 2.0 - push.x, onGround() ? Math.min(0.4, v.y / 2.0 + strength) : v.y, v.z / 2.0 - push.z);
	}

	/** Posts LivingDeathEvent; unless cancelled the entity is dead and removed (KILLED) 20 ticks later. */
	public void die(DamageSource source) {
		// No loot, experience, kill credit or DYING pose follow here, unlike Minecraft's die.
		if (isRemoved() || dead)
			return;
		if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled())
			return;
		dead = true;
	}

	@Override
	public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
		// No LivingFallEvent is posted and neither FALL_DAMAGE_MULTIPLIER nor Jump Boost applies,
		// unlike Minecraft.
		int damage = Mth.ceil((distance - getAttributeValue(Attributes.SAFE_FALL_DISTANCE)) * multiplier);
		return damage > 0 && hurt(source, damage);
	}

	@Nullable
	protected SoundEvent getHurtSound(DamageSource source) { return null; }
	@Nullable
	protected SoundEvent getDeathSound() { return null; }

	// ---- saving
	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		tag.putFloat("Health", health);
		tag.putBoolean("Dead", dead);
		tag.putFloat("BodyYaw", yBodyRot);
		tag.putFloat("HeadYaw", yHeadRot);
		// Base values are keyed by description id without modifiers; Minecraft saves an attributes
		// list with ids, base values and modifiers and has no Dead, BodyYaw or HeadYaw keys.
		CompoundTag bases = new CompoundTag();
		for (AttributeInstance instance : attributes.getInstances())
			bases.putDouble(instance.getAttribute().value().getDescriptionId(), instance.getBaseValue());
		tag.put("Attributes", bases);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		CompoundTag bases = tag.getCompound("Attributes");
		for (AttributeInstance instance : attributes.getInstances())
			if (bases.contains(instance.getAttribute().value().getDescriptionId()))
				instance.setBaseValue(bases.getDouble(instance.getAttribute().value().getDescriptionId()));
		if (tag.contains("Health"))
			setHealth(tag.getFloat("Health"));
		dead = tag.getBoolean("Dead");
		yBodyRotO = yBodyRot = tag.getFloat("BodyYaw");
		yHeadRotO = yHeadRot = tag.getFloat("HeadYaw");
	}
}
