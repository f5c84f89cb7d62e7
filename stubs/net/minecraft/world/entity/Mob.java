// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.Mob (goals, controls, target, ambient sound, melee attack).
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.EntityGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;

public abstract class Mob extends LivingEntity {
	public final GoalSelector goalSelector = new GoalSelector();
	public final GoalSelector targetSelector = new GoalSelector();
	protected LookControl lookControl;
	protected MoveControl moveControl;
	protected JumpControl jumpControl;
	protected PathNavigation navigation;
	private final Sensing sensing;
	@Nullable
	private LivingEntity target;
	private boolean noAi;
	private boolean persistenceRequired;
	public int ambientSoundTime;
	protected int xpReward;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		lookControl = new LookControl(this);
		moveControl = new MoveControl(this);
		jumpControl = new JumpControl(this);
		navigation = createNavigation(level);
		sensing = new Sensing(this);
		if (level != null && !level.isClientSide())
			registerGoals();
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.ATTACK_KNOCKBACK);
	}

	protected void registerGoals() {}

	protected PathNavigation createNavigation(Level level) { return new GroundPathNavigation(this, level); }

	@Override
	public boolean isEffectiveAi() { return super.isEffectiveAi() && !isNoAi(); }

	/** The goal AI of one server tick, in this order: senses, target goals, goals, path, move, look, jump. */
	@Override
	protected void serverAiStep() {
		sensing.tick();
		// The game's version also counts idle ticks, on alternate ticks only updates goals already
		// running, and calls customServerAiStep between navigation and movement; this stub runs a
		// full selection on both selectors every tick.
		targetSelector.tick();
		goalSelector.tick();
		navigation.tick();
		moveControl.tick();
		lookControl.tick();
		jumpControl.tick();
	}

	@Override
	public void baseTick() {
		super.baseTick();
		if (isAlive() && random.nextInt(1000) < ambientSoundTime++) {
			ambientSoundTime = -getAmbientSoundInterval();
			playAmbientSound();
		}
	}

	public int getAmbientSoundInterval() { return 80; }

	public void playAmbientSound() {
		SoundEvent sound = getAmbientSound();
		if (sound != null)
			playSound(sound, getSoundVolume(), getVoicePitch());
	}

	@Nullable
	protected SoundEvent getAmbientSound() { return null; }
	protected float getSoundVolume() { return 1.0F; }
	public float getVoicePitch() { return (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F; }

	public LookControl getLookControl() { return lookControl; }
	public MoveControl getMoveControl() { return moveControl; }
	public JumpControl getJumpControl() { return jumpControl; }
	public PathNavigation getNavigation() { return navigation; }
	public Sensing getSensing() { return sensing; }

	@Nullable
	public LivingEntity getTarget() { return target; }

	/** Posts LivingChangeTargetEvent; a cancelled event leaves the target unchanged. */
	public void setTarget(@Nullable LivingEntity target) {
		LivingChangeTargetEvent event = NeoForge.EVENT_BUS.post(new LivingChangeTargetEvent(this, target));
		if (!event.isCanceled())
			this.target = event.getNewAboutToBeSetTarget();
	}

	public boolean isNoAi() { return noAi; }
	public void setNoAi(boolean noAi) { this.noAi = noAi; }
	public boolean isPersistenceRequired() { return persistenceRequired; }
	public boolean requiresCustomPersistence() { return false; }
	/**
	 * Always true here; the game tests the position against the restriction center and radius set
	 * on the mob.
	 */
	public boolean isWithinRestriction(BlockPos pos) { return true; }

	@Override
	public void setSpeed(float speed) {
		super.setSpeed(speed);
		setZza(speed);
	}

	public void setXxa(float xxa) { this.xxa = xxa; }
	public void setYya(float yya) { this.yya = yya; }
	public void setZza(float zza) { this.zza = zza; }

	/** A melee hit for the ATTACK_DAMAGE attribute through a mob-attack damage source. */
	public boolean doHurtTarget(Entity target) {
		// The game also lets enchantments change damage and knockback and runs their post-attack
		// effects; none of that happens here.
		float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
		DamageSource source = damageSources().mobAttack(this);
		boolean hurt = target.hurt(source, damage);
		if (hurt) {
			float knockback = getAttributes().hasAttribute(Attributes.ATTACK_KNOCKBACK) ? (float) getAttributeValue(Attributes.ATTACK_KNOCKBACK) : 0.0F;
			if (knockback > 0.0F && target instanceof LivingEntity living) {
				living.knockback(knockback * 0.5F, Mth.sin(getYRot() * Mth.DEG_TO_RAD), -Mth.cos(getYRot() * Mth.DEG_TO_RAD));
				setDeltaMovement(getDeltaMovement().multiply(0.6, 1.0, 0.6));
			}
		}
		return hurt;
	}

	// ---- spawning
	public boolean checkSpawnRules(LevelAccessor level, MobSpawnType reason) { return true; }

	/** Set through FinalizeSpawnEvent.setSpawnCancelled: a spawner then does not add the mob. */
	private boolean spawnCancelled;
	public boolean isSpawnCancelled() { return spawnCancelled; }
	public void setSpawnCancelled(boolean cancel) { spawnCancelled = cancel; }

	/** No other living entity inside the bounding box. */
	public boolean checkSpawnObstruction(LevelReader level) {
		// The game also rejects a box that touches any liquid.
		return !(level instanceof EntityGetter entities)
				|| entities.getEntitiesOfClass(LivingEntity.class, getBoundingBox(), e -> e != this && e.isAlive()).isEmpty();
	}

	/** A mob may spawn on a block whose top face is sturdy (any reason but SPAWNER). */
	public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
		BlockPos below = pos.below();
		// The game also waives this for TRIAL_SPAWNER and asks the block below whether this type
		// may spawn on it, not just for a sturdy face.
		return reason == MobSpawnType.SPAWNER || level.getBlockState(below).isFaceSturdy(level, below, Direction.UP);
	}

	@Nullable
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData data) {
		// The game also adds a random follow-range bonus and picks left-handedness here.
		return data;
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putBoolean("NoAI", noAi);
		tag.putBoolean("PersistenceRequired", persistenceRequired);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		noAi = tag.getBoolean("NoAI");
		persistenceRequired = tag.getBoolean("PersistenceRequired");
	}
}
