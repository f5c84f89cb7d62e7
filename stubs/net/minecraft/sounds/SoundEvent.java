// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.sounds.SoundEvent.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
	private final ResourceLocation location;
	private final float fixedRange;

	private SoundEvent(ResourceLocation location, float fixedRange) {
		this.location = location;
		this.fixedRange = fixedRange;
	}

	public static SoundEvent createVariableRangeEvent(ResourceLocation location) { return new SoundEvent(location, -1); }
	public static SoundEvent createFixedRangeEvent(ResourceLocation location, float range) { return new SoundEvent(location, range); }

	public ResourceLocation getLocation() { return location; }

	// How far the sound carries: its fixed range, else 16 blocks scaled up by volumes above 1.
	public float getRange(float volume) { return fixedRange >= 0 ? fixedRange : volume > 1 ? 16 * volume : 16; }

	@Override
	public String toString() { return "SoundEvent[" + location + "]"; }
}
