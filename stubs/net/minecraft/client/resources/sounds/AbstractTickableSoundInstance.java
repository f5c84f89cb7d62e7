// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.client.resources.sounds.AbstractTickableSoundInstance.
package net.minecraft.client.resources.sounds;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.util.RandomSource;
import net.neoforged.neoforge.client.event.sound.SoundEvent;
import net.minecraft.sounds.SoundSource;

public abstract class AbstractTickableSoundInstance extends AbstractSoundInstance implements TickableSoundInstance {
	protected AbstractTickableSoundInstance(SoundEvent a0, SoundSource a1, RandomSource a2) {}
	public boolean isStopped() { throw new UnsupportedOperationException("stand-in"); }
	protected final void stop() { throw new UnsupportedOperationException("stand-in"); }
	protected AbstractTickableSoundInstance() {}
}
