// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a sound ticked every client tick while it plays.
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends SoundInstance {
	boolean isStopped();

	void tick();
}
