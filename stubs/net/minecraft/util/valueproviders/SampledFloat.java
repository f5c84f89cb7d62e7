// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.util.valueproviders.SampledFloat.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public interface SampledFloat {
	float sample(RandomSource random);
}
