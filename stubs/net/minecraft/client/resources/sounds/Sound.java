// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.client.resources.sounds.Sound.
package net.minecraft.client.resources.sounds;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.SampledFloat;

public class Sound {
	public Sound(ResourceLocation a0, SampledFloat a1, SampledFloat a2, int a3, Sound.Type a4, boolean a5, boolean a6, int a7) {}
	public int getAttenuationDistance() { throw new UnsupportedOperationException("stand-in"); }
	public ResourceLocation getLocation() { throw new UnsupportedOperationException("stand-in"); }
	public SampledFloat getPitch() { throw new UnsupportedOperationException("stand-in"); }
	public Sound.Type getType() { throw new UnsupportedOperationException("stand-in"); }
	public SampledFloat getVolume() { throw new UnsupportedOperationException("stand-in"); }
	public int getWeight() { throw new UnsupportedOperationException("stand-in"); }
	protected Sound() {}
	public enum Type {
		;
	}
}
