// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the weighted sound entries of one sound event id.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.util.RandomSource;

public class WeighedSoundEvents {
	/**
	 * Holds plain Sound entries only; Minecraft's list can also hold nested sound-event entries.
	 */
	private final List<Sound> sounds = new ArrayList<>();

	public void addSound(Sound sound) {
		sounds.add(sound);
	}

	public int getWeight() {
		return sounds.stream().mapToInt(Sound::getWeight).sum();
	}

	public Sound getSound(RandomSource random) {
		int total = getWeight();
		if (total <= 0)
			return SoundManager.EMPTY_SOUND;
		int pick = random.nextInt(total);
		for (Sound sound : sounds) {
			pick -= sound.getWeight();
			if (pick < 0)
				return sound;
		}
		return SoundManager.EMPTY_SOUND;
	}
}
