/*
 * Rifle pellet that adds nothing to PelletEntity; ZombieVietnamSoldierEntity builds it with the
 * shooter constructor and a null weapon stack, then sets its damage and knockback before adding it
 * to the level.
 */
package net.mcreator.zombierush.entity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class VintovkaPelletEntity extends PelletEntity {
	public VintovkaPelletEntity(EntityType<? extends VintovkaPelletEntity> type, Level world) {
		super(type, world);
	}

	public VintovkaPelletEntity(EntityType<? extends VintovkaPelletEntity> type, LivingEntity entity, Level world, @Nullable ItemStack firedFromWeapon) {
		super(type, entity, world, firedFromWeapon);
	}
}
