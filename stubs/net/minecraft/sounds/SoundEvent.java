// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.sounds.SoundEvent.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
	private final ResourceLocation location;

	private SoundEvent(ResourceLocation location) { this.location = location; }

	// No audio: how far a sound carries is not modelled, so both kinds are the same.
	public static SoundEvent createVariableRangeEvent(ResourceLocation location) { return new SoundEvent(location); }
	public static SoundEvent createFixedRangeEvent(ResourceLocation location, float range) { return new SoundEvent(location); }

	public ResourceLocation getLocation() { return location; }

	@Override
	public String toString() { return "SoundEvent[" + location + "]"; }
}
