// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.sounds.SoundEvent.
package net.minecraft.sounds;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
	public static SoundEvent createFixedRangeEvent(ResourceLocation a0, float a1) { throw new UnsupportedOperationException("stand-in"); }
	public static SoundEvent createVariableRangeEvent(ResourceLocation a0) { throw new UnsupportedOperationException("stand-in"); }
}
