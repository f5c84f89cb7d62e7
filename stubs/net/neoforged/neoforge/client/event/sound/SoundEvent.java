// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: base of the client sound events (not the game's SoundEvent).
package net.neoforged.neoforge.client.event.sound;

import net.minecraft.client.sounds.SoundManager;
import net.neoforged.bus.api.Event;

public abstract class SoundEvent extends Event {
	private final SoundManager engine;

	protected SoundEvent(SoundManager engine) {
		this.engine = engine;
	}

	public SoundManager getEngine() {
		return engine;
	}
}
