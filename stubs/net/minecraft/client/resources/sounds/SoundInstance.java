// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a sound to play (id, category, volume, how it is heard).
package net.minecraft.client.resources.sounds;

import java.util.concurrent.ThreadLocalRandom;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public interface SoundInstance {
	static RandomSource createUnseededRandom() {
		return RandomSource.create(ThreadLocalRandom.current().nextLong());
	}

	ResourceLocation getLocation();

	WeighedSoundEvents resolve(SoundManager manager);

	Sound getSound();

	SoundSource getSource();

	boolean isRelative();

	float getVolume();

	enum Attenuation {
		NONE, LINEAR
	}
}
