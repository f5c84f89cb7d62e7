// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.biome.AmbientAdditionsSettings (a sound a biome plays now and then).
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public class AmbientAdditionsSettings {
	private final Holder<SoundEvent> soundEvent;
	private final double tickChance;

	public AmbientAdditionsSettings(Holder<SoundEvent> soundEvent, double tickChance) {
		this.soundEvent = soundEvent;
		this.tickChance = tickChance;
	}

	public Holder<SoundEvent> getSoundEvent() { return soundEvent; }
	public double getTickChance() { return tickChance; }
}
