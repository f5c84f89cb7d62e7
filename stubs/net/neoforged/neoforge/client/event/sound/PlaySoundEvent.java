// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: posted before a sound plays; the sound left in it plays (null mutes).
package net.neoforged.neoforge.client.event.sound;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;

public class PlaySoundEvent extends SoundEvent {
	private final SoundInstance originalSound;
	private SoundInstance sound;

	public PlaySoundEvent(SoundManager engine, SoundInstance sound) {
		super(engine);
		this.originalSound = sound;
		this.sound = sound;
	}

	public SoundInstance getOriginalSound() {
		return originalSound;
	}

	public SoundInstance getSound() {
		return sound;
	}

	public void setSound(SoundInstance sound) {
		this.sound = sound;
	}
}
