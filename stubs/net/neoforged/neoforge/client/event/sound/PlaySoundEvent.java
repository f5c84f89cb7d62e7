// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.client.event.sound.PlaySoundEvent.
package net.neoforged.neoforge.client.event.sound;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.client.resources.sounds.SoundInstance;

public class PlaySoundEvent extends SoundEvent {
	public SoundInstance getSound() { throw new UnsupportedOperationException("stand-in"); }
	public void setSound(SoundInstance a0) { throw new UnsupportedOperationException("stand-in"); }
}
