/*
 * Plays soldier sound cues on the server only. Each cue is looked up in the sound registry under
 * the zombie_rush namespace and played at a given position in the hostile category, with no player
 * excluded. A shot plays through a separate fixed-range event heard up to
 * SHOT_ATTENUATION_DISTANCE blocks, provided the registry lookup for the shot cue succeeds.
 */
package net.mcreator.zombierush.combat;

import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

/** Plays rifle and knife sounds for soldiers on the server. */
public final class VietnamRifleSounds {
	public enum Cue {
		SHOT("vistrel_vintovki"),
		EJECT("vubros_gilz_vintovki"),
		RELOAD("vintovka_perezariatka"),
		KNIFE_HIT("knife_hit");

		private final ResourceLocation id;

		Cue(String path) {
			this.id = ResourceLocation.fromNamespaceAndPath("zombie_rush", path);
		}

		public ResourceLocation id() {
			return id;
		}
	}

	/** Fixed range in blocks at which the shot is heard. */
	public static final int SHOT_ATTENUATION_DISTANCE = 32;

	/**
	 * Uses the same id as the SHOT cue but a fixed range, so the shot carries farther than the
	 * registered event's default.
	 */
	private static final SoundEvent SHOT_DELIVERY = SoundEvent.createFixedRangeEvent(
		ResourceLocation.fromNamespaceAndPath("zombie_rush", "vistrel_vintovki"),
		SHOT_ATTENUATION_DISTANCE);

	private VietnamRifleSounds() {
	}

	public static void play(ZombieVietnamSoldierEntity soldier, Cue cue, Vec3 position) {
		// Client calls and dead soldiers make no sound, and a cue missing from the registry is
		// skipped silently.
		if (soldier.level().isClientSide() || !soldier.isAlive())
			return;
		BuiltInRegistries.SOUND_EVENT.getOptional(cue.id()).ifPresent(sound -> soldier.level().playSound(
			null, position.x, position.y, position.z,
			cue == Cue.SHOT ? SHOT_DELIVERY : sound, SoundSource.HOSTILE, 1.0F, 1.0F));
	}
}
