// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.effect.MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
	/**
	 * Direct holders, unlike Minecraft's registered effects.
	 */
	public static final Holder<MobEffect> LEVITATION = Holder.direct(new MobEffect());
	public static final Holder<MobEffect> SLOW_FALLING = Holder.direct(new MobEffect());
}
