// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a fixed sound instance, e.g. a biome's ambient addition.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class SimpleSoundInstance extends AbstractSoundInstance {
	/**
	 * Takes no x, y, z, unlike Minecraft's constructor, which also places the sound.
	 */
	public SimpleSoundInstance(ResourceLocation location, SoundSource source, float volume, float pitch, RandomSource random,
			boolean looping, int delay, SoundInstance.Attenuation attenuation, boolean relative) {
		super(location, source, random);
		this.volume = volume;
		this.pitch = pitch;
		this.looping = looping;
		this.delay = delay;
		this.attenuation = attenuation;
		this.relative = relative;
	}

	public static SimpleSoundInstance forAmbientAddition(SoundEvent event) {
		return new SimpleSoundInstance(event.getLocation(), SoundSource.AMBIENT, 1F, 1F, SoundInstance.createUnseededRandom(),
				false, 0, SoundInstance.Attenuation.NONE, true);
	}
}
