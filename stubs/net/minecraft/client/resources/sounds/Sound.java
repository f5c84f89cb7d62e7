// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: one sound file entry of a sound event.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.SampledFloat;

/**
 * Lacks getPath, which the game uses to map the location to its sounds/….ogg file.
 */
public class Sound {
	private final ResourceLocation location;
	private final SampledFloat volume, pitch;
	private final int weight, attenuationDistance;
	private final Sound.Type type;
	private final boolean stream, preload;

	public Sound(ResourceLocation location, SampledFloat volume, SampledFloat pitch, int weight, Sound.Type type,
			boolean stream, boolean preload, int attenuationDistance) {
		this.location = location;
		this.volume = volume;
		this.pitch = pitch;
		this.weight = weight;
		this.type = type;
		this.stream = stream;
		this.preload = preload;
		this.attenuationDistance = attenuationDistance;
	}

	public ResourceLocation getLocation() {
		return location;
	}

	public SampledFloat getVolume() {
		return volume;
	}

	public SampledFloat getPitch() {
		return pitch;
	}

	public int getWeight() {
		return weight;
	}

	public Sound.Type getType() {
		return type;
	}

	public boolean shouldStream() {
		return stream;
	}

	public boolean shouldPreload() {
		return preload;
	}

	public int getAttenuationDistance() {
		return attenuationDistance;
	}

	public enum Type {
		FILE, SOUND_EVENT
	}
}
