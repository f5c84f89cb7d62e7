// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.sounds.SoundEvents (vanilla sounds, registered under minecraft:).
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only a handful of vanilla sounds are declared here; the real class has every vanilla sound.
 */
public class SoundEvents {
	public static final SoundEvent ARROW_SHOOT = register("entity.arrow.shoot");
	public static final SoundEvent ARROW_HIT = register("entity.arrow.hit");
	public static final Holder.Reference<SoundEvent> GENERIC_EXPLODE = registerForHolder("entity.generic.explode");
	public static final SoundEvent PLAYER_HURT = register("entity.player.hurt");
	public static final SoundEvent PLAYER_DEATH = register("entity.player.death");
	public static final SoundEvent SHIELD_BLOCK = register("item.shield.block");
	public static final SoundEvent ZOMBIE_AMBIENT = register("entity.zombie.ambient");
	public static final SoundEvent ZOMBIE_HURT = register("entity.zombie.hurt");
	public static final SoundEvent ZOMBIE_DEATH = register("entity.zombie.death");
	public static final SoundEvent ZOMBIE_STEP = register("entity.zombie.step");
	public static final SoundEvent ZOMBIE_ATTACK_WOODEN_DOOR = register("entity.zombie.attack_wooden_door");
	public static final SoundEvent ZOMBIE_BREAK_WOODEN_DOOR = register("entity.zombie.break_wooden_door");
	public static final SoundEvent WOODEN_DOOR_OPEN = register("block.wooden_door.open");
	public static final SoundEvent WOODEN_DOOR_CLOSE = register("block.wooden_door.close");

	private static Holder.Reference<SoundEvent> registerForHolder(String name) {
		ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
		return ((MappedRegistry<SoundEvent>) BuiltInRegistries.SOUND_EVENT).register(id, SoundEvent.createVariableRangeEvent(id));
	}

	private static SoundEvent register(String name) { return registerForHolder(name).value(); }
}
