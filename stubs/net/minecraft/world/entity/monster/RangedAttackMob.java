// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.monster.RangedAttackMob.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

public interface RangedAttackMob {
	void performRangedAttack(LivingEntity target, float distanceFactor);
}
