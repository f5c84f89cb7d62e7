// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.monster.Zombie (a plain monster that chases players).
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Zombie extends Monster {
	public Zombie(EntityType<? extends Zombie> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes().add(Attributes.FOLLOW_RANGE, 35.0).add(Attributes.MOVEMENT_SPEED, 0.23F)
				.add(Attributes.ATTACK_DAMAGE, 3.0).add(Attributes.ARMOR, 2.0);
	}

	/**
	 * Registers only two goals; Minecraft's zombie also looks around, strolls, retaliates when
	 * hurt and targets villagers, iron golems and turtles.
	 */
	@Override
	protected void registerGoals() {
		goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
		targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true, e -> true));
	}

	@Override
	protected SoundEvent getAmbientSound() { return SoundEvents.ZOMBIE_AMBIENT; }

	@Override
	protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.ZOMBIE_HURT; }

	@Override
	protected SoundEvent getDeathSound() { return SoundEvents.ZOMBIE_DEATH; }

	protected SoundEvent getStepSound() { return SoundEvents.ZOMBIE_STEP; }

	@Override
	protected void playStepSound(BlockPos pos, BlockState state) {
		playSound(getStepSound(), 0.15F, 1.0F);
	}
}
