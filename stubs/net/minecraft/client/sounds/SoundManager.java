// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.client.sounds.SoundManager.
package net.minecraft.client.sounds;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
	public static final Sound EMPTY_SOUND = null;
	public boolean isActive(SoundInstance a0) { throw new UnsupportedOperationException("stand-in"); }
	public void stop(SoundInstance a0) { throw new UnsupportedOperationException("stand-in"); }
}
