// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.client.resources.sounds.AbstractSoundInstance.
package net.minecraft.client.resources.sounds;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.sounds.WeighedSoundEvents;

public abstract class AbstractSoundInstance implements SoundInstance {
	protected SoundInstance.Attenuation attenuation;
	protected int delay;
	protected boolean looping;
	protected float pitch;
	protected boolean relative;
	protected Sound sound;
	protected float volume;
	public WeighedSoundEvents resolve(SoundManager a0) { throw new UnsupportedOperationException("stand-in"); }
}
