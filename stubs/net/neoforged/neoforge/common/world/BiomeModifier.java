// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.common.world.BiomeModifier.
package net.neoforged.neoforge.common.world;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.core.Holder;
import com.mojang.serialization.MapCodec;

public interface BiomeModifier {
	MapCodec<? extends BiomeModifier> codec();
	void modify(Holder<Biome> a0, BiomeModifier.Phase a1, ModifiableBiomeInfo.BiomeInfo.Builder a2);
	public enum Phase {
		ADD, AFTER_EVERYTHING;
	}
}
