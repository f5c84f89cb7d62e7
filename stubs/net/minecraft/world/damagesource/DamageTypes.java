// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.damagesource.DamageTypes.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
	/**
	 * Only some vanilla damage type keys are declared here; Minecraft's interface has many more,
	 * such as cactus and starve.
	 */
	ResourceKey<DamageType> ARROW = create("arrow");
	ResourceKey<DamageType> DROWN = create("drown");
	ResourceKey<DamageType> EXPLOSION = create("explosion");
	ResourceKey<DamageType> FALL = create("fall");
	ResourceKey<DamageType> FELL_OUT_OF_WORLD = create("out_of_world");
	ResourceKey<DamageType> GENERIC = create("generic");
	ResourceKey<DamageType> GENERIC_KILL = create("generic_kill");
	ResourceKey<DamageType> IN_FIRE = create("in_fire");
	ResourceKey<DamageType> IN_WALL = create("in_wall");
	ResourceKey<DamageType> LAVA = create("lava");
	ResourceKey<DamageType> MAGIC = create("magic");
	ResourceKey<DamageType> MOB_ATTACK = create("mob_attack");
	ResourceKey<DamageType> MOB_ATTACK_NO_AGGRO = create("mob_attack_no_aggro");
	ResourceKey<DamageType> MOB_PROJECTILE = create("mob_projectile");
	ResourceKey<DamageType> ON_FIRE = create("on_fire");
	ResourceKey<DamageType> PLAYER_ATTACK = create("player_attack");
	ResourceKey<DamageType> PLAYER_EXPLOSION = create("player_explosion");
	ResourceKey<DamageType> STING = create("sting");
	ResourceKey<DamageType> THROWN = create("thrown");
	ResourceKey<DamageType> TRIDENT = create("trident");

	private static ResourceKey<DamageType> create(String name) {
		return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
	}
}
