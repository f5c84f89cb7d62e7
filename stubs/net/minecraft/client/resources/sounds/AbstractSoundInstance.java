// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the common state of a sound instance.
package net.minecraft.client.resources.sounds;

import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
	protected Sound sound;
	protected final SoundSource source;
	protected final ResourceLocation location;
	protected final RandomSource random;
	protected float volume = 1F;
	protected float pitch = 1F;
	protected boolean looping;
	protected int delay;
	protected SoundInstance.Attenuation attenuation = SoundInstance.Attenuation.LINEAR;
	protected boolean relative;

	protected AbstractSoundInstance(SoundEvent event, SoundSource source, RandomSource random) {
		this(event.getLocation(), source, random);
	}

	protected AbstractSoundInstance(ResourceLocation location, SoundSource source, RandomSource random) {
		this.location = location;
		this.source = source;
		this.random = random;
	}

	@Override
	public WeighedSoundEvents resolve(SoundManager manager) {
		WeighedSoundEvents events = manager.getSoundEvent(location);
		// No special case for the intentionally empty sound id, unlike Minecraft's resolve.
		sound = events == null ? SoundManager.EMPTY_SOUND : events.getSound(random);
		return events;
	}

	@Override
	public ResourceLocation getLocation() {
		return location;
	}

	@Override
	public Sound getSound() {
		return sound;
	}

	@Override
	public SoundSource getSource() {
		return source;
	}

	@Override
	public boolean isRelative() {
		return relative;
	}

	@Override
	public float getVolume() {
		// Returns the raw volume; Minecraft multiplies it by a sample of the resolved sound's
		// volume.
		return volume;
	}
}
