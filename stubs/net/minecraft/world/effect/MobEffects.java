// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.effect.MobEffects.
package net.minecraft.world.effect;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.Holder;

public class MobEffects {
	public static final Holder<MobEffect> LEVITATION = null;
	public static final Holder<MobEffect> SLOW_FALLING = null;
}
