// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.client.resources.sounds.SoundInstance.
package net.minecraft.client.resources.sounds;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.util.RandomSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.sounds.SoundSource;
import net.minecraft.client.sounds.WeighedSoundEvents;

public interface SoundInstance {
	static RandomSource createUnseededRandom() { throw new UnsupportedOperationException("stand-in"); }
	default ResourceLocation getLocation() { throw new UnsupportedOperationException("stand-in"); }
	default SoundSource getSource() { throw new UnsupportedOperationException("stand-in"); }
	default boolean isRelative() { throw new UnsupportedOperationException("stand-in"); }
	WeighedSoundEvents resolve(SoundManager a0);
	public enum Attenuation {
		NONE;
	}
}
