/*
 * Registers eleven sound events under the zombie_rush namespace, each as a deferred holder that
 * other code plays through get(). Every entry's registry name and the ResourceLocation given to
 * its sound event share one path, so the holder's id and the sound's own location agree. All are
 * variable-range events, so how far each is heard scales with the volume it is played at.
 */
package net.mcreator.zombierush.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ZombieRushModSounds {
	/**
	 * Sound events exist only after this register is attached to the mod event bus; calling get()
	 * on a holder before then fails.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "zombie_rush");
	/**
	 * The name passed to register and the path in fromNamespaceAndPath must match; changing only
	 * one makes the registry id and the event's location differ.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> ROCETGUN = REGISTRY.register("rocetgun", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("zombie_rush", "rocetgun")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ROCETPEREZARIATKA = REGISTRY.register("rocetperezariatka", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("zombie_rush", "rocetperezariatka")));
	public static final DeferredHolder<SoundEvent, SoundEvent> DROBOVIKPEREZARIATKA = REGISTRY.register("drobovikperezariatka", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("zombie_rush", "drobovikperezariatka")));
	public static final DeferredHolder<SoundEvent, SoundEvent> DROBOVIKGUN = REGISTRY.register("drobovikgun", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("zombie_rush", "drobovikgun")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SMENAORUSHIA = REGISTRY.register("smenaorushia", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("zombie_rush", "smenaorushia")));

	/**
	 * The remaining entries follow the same pattern; each path is used as written and must stay
	 * lowercase, because ResourceLocation rejects uppercase characters.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> UDARLOPATOI = REGISTRY.register("udarlopatoi", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("zombie_rush", "udarlopatoi")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BIOME_JUNGLE_STRELBA = REGISTRY.register("biome_jungle_strelba", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("zombie_rush", "biome_jungle_strelba")));
	public static final DeferredHolder<SoundEvent, SoundEvent> VINTOVKA_PEREZARIATKA = REGISTRY.register("vintovka_perezariatka", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("zombie_rush", "vintovka_perezariatka")));
	public static final DeferredHolder<SoundEvent, SoundEvent> KNIFE_HIT = REGISTRY.register("knife_hit", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("zombie_rush", "knife_hit")));
	public static final DeferredHolder<SoundEvent, SoundEvent> VUBROS_GILZ_VINTOVKI = REGISTRY.register("vubros_gilz_vintovki", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("zombie_rush", "vubros_gilz_vintovki")));
	public static final DeferredHolder<SoundEvent, SoundEvent> VISTREL_VINTOVKI = REGISTRY.register("vistrel_vintovki", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("zombie_rush", "vistrel_vintovki")));
}
