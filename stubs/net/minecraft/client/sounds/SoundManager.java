// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: plays sound instances (no audio): posts PlaySoundEvent, records what plays and ticks tickable sounds until they stop.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.SampledFloat;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;
import net.neoforged.neoforge.common.NeoForge;

public class SoundManager {
	public static final Sound EMPTY_SOUND = plain(ResourceLocation.withDefaultNamespace("empty"));
	/** Every sound that started playing, in order. */
	public final List<SoundInstance> played = new ArrayList<>();
	private final Map<ResourceLocation, WeighedSoundEvents> events = new HashMap<>();
	private final Set<SoundInstance> playing = Collections.newSetFromMap(new IdentityHashMap<>());

	/** One plain entry per registered sound event; unregistered ids have none. */
	public WeighedSoundEvents getSoundEvent(ResourceLocation location) {
		if (BuiltInRegistries.SOUND_EVENT.getOptional(location).isEmpty())
			return null;
		return events.computeIfAbsent(location, id -> {
			WeighedSoundEvents entry = new WeighedSoundEvents();
			entry.addSound(plain(id));
			return entry;
		});
	}

	public void play(SoundInstance instance) {
		SoundInstance sound = NeoForge.EVENT_BUS.post(new PlaySoundEvent(this, instance)).getSound();
		if (sound == null || playing.contains(sound) || sound.resolve(this) == null || sound.getSound() == EMPTY_SOUND)
			return;
		played.add(sound);
		// Without audio a plain sound has no length, so only tickable sounds keep playing until they stop.
		if (sound instanceof TickableSoundInstance)
			playing.add(sound);
	}

	public void tick(boolean paused) {
		if (paused)
			return;
		for (SoundInstance sound : List.copyOf(playing)) {
			TickableSoundInstance tickable = (TickableSoundInstance) sound;
			tickable.tick();
			if (tickable.isStopped())
				playing.remove(sound);
		}
	}

	public boolean isActive(SoundInstance sound) {
		return playing.contains(sound);
	}

	public void stop(SoundInstance sound) {
		playing.remove(sound);
	}

	public void stop() {
		playing.clear();
	}

	// A file at full volume and pitch, weight 1, heard up to 16 blocks.
	private static Sound plain(ResourceLocation location) {
		return new Sound(location, new Fixed(1F), new Fixed(1F), 1, Sound.Type.FILE, false, false, 16);
	}

	private record Fixed(float value) implements SampledFloat {
		public float sample(RandomSource random) {
			return value;
		}
	}
}
