// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.util.valueproviders.ConstantFloat.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public record ConstantFloat(float value) implements SampledFloat {
	public static ConstantFloat of(float value) { return new ConstantFloat(value); }
	public float sample(RandomSource random) { return value; }
}
