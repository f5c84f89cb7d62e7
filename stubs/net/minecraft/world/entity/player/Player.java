// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	protected Player(Level level) {
		super(EntityType.PLAYER, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1);
	}

	public abstract boolean isCreative();

	@Override
	public abstract boolean isSpectator();

	/** Creative and spectator players take only damage that bypasses invulnerability (the void). */
	@Override
	public boolean isInvulnerableTo(DamageSource source) {
		// Ties invulnerability to game mode; Minecraft reads the abilities' invulnerable flag and
		// also skips fall, drowning, fire and freeze damage when their game rules are off.
		return super.isInvulnerableTo(source) || (isCreative() || isSpectator()) && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY);
	}

	@Override
	public boolean canBeSeenAsEnemy() { return super.canBeSeenAsEnemy() && !isCreative(); }

	@Override
	public boolean isPickable() { return super.isPickable() && !isSpectator(); }

	@Override
	public SoundSource getSoundSource() { return SoundSource.PLAYERS; }

	@Override
	protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.PLAYER_HURT; }

	@Override
	protected SoundEvent getDeathSound() { return SoundEvents.PLAYER_DEATH; }
}
