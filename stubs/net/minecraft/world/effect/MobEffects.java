// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.effect.MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
	public static final Holder<MobEffect> LEVITATION = register("levitation");
	public static final Holder<MobEffect> SLOW_FALLING = register("slow_falling");

	private static Holder<MobEffect> register(String name) {
		return Holder.direct(new MobEffect("effect.minecraft." + name));
	}
}
