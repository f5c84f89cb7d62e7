/*
 * A monster with zombie sounds that fires rifle pellets at range, and that prefers whoever hurt it
 * over the nearest player as its target. Its goals are ranked ranged attack, then melee, then
 * floating. The 16-block ranged radius matches the 16 follow range in its attributes, and it gives
 * no experience on death.
 */
package net.mcreator.zombierush.entity;

import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ZombieVietnamSoldierEntity extends Monster implements RangedAttackMob {
	public ZombieVietnamSoldierEntity(EntityType<ZombieVietnamSoldierEntity> type, Level world) {
		super(type, world);
		xpReward = 0;
		setNoAi(false);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Walks at speed 1.0 and shoots once every 40 ticks, from up to 16 blocks away.
		this.goalSelector.addGoal(1, new RangedAttackGoal(this, 1.0, 40, 16f));
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2, false));
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true, entity -> true));
		this.goalSelector.addGoal(3, new FloatGoal(this));
	}

	@Override
	public void performRangedAttack(LivingEntity target, float distanceFactor) {
		VintovkaPelletEntity pellet = new VintovkaPelletEntity(ZombieRushModEntities.VINTOVKA_PELLET.get(), this, this.level(), null);
		double dx = target.getX() - pellet.getX();
		// Aims at the target's vertical middle: a 1.8-high player standing at y 64 is aimed at y
		// 64.9.
		double dy = target.getY() + target.getBbHeight() * 0.5 - pellet.getY();
		double dz = target.getZ() - pellet.getZ();
		// Launch speed 12 with 0.15 inaccuracy; after launch the pellet flies as an arrow under
		// PelletEntity's rules.
		pellet.shoot(dx, dy, dz, 12f, 0.15f);
		pellet.setBaseDamage(1);
		// Zero knockback makes PelletEntity.doKnockback skip its push entirely.
		pellet.setKnockback(0);
		this.level().addFreshEntity(pellet);
	}

	@Override
	protected SoundEvent getAmbientSound() {
		return SoundEvents.ZOMBIE_AMBIENT;
	}

	@Override
	protected void playStepSound(BlockPos pos, BlockState state) {
		this.playSound(SoundEvents.ZOMBIE_STEP, 0.15f, 1);
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource source) {
		return SoundEvents.ZOMBIE_HURT;
	}

	@Override
	protected SoundEvent getDeathSound() {
		return SoundEvents.ZOMBIE_DEATH;
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.25);
		builder = builder.add(Attributes.MAX_HEALTH, 20);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 3);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		return builder;
	}
}
