// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.common.world.ModifiableBiomeInfo, a biome's original and modified spawn settings and effects.
package net.neoforged.neoforge.common.world;

import java.util.List;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.AmbientAdditionsSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class ModifiableBiomeInfo {
	private final BiomeInfo originalBiomeInfo;
	private BiomeInfo modifiedBiomeInfo;

	public ModifiableBiomeInfo(BiomeInfo originalBiomeInfo) {
		this.originalBiomeInfo = originalBiomeInfo;
	}

	// The modified info once modifiers were applied, else the original.
	public BiomeInfo get() {
		return modifiedBiomeInfo == null ? originalBiomeInfo : modifiedBiomeInfo;
	}

	public BiomeInfo getOriginalBiomeInfo() {
		return originalBiomeInfo;
	}

	// Runs every modifier for each phase in order, starting again from the original info.
	public void applyBiomeModifications(Holder<Biome> biome, List<BiomeModifier> modifiers) {
		BiomeInfo.Builder builder = BiomeInfo.Builder.copyOf(originalBiomeInfo);
		for (BiomeModifier.Phase phase : BiomeModifier.Phase.values())
			for (BiomeModifier modifier : modifiers)
				modifier.modify(biome, phase, builder);
		modifiedBiomeInfo = builder.build();
	}

	/**
	 * Holds only spawn settings and ambient additions; NeoForge's BiomeInfo also carries climate,
	 * full effects and generation settings.
	 */
	public record BiomeInfo(MobSpawnSettings mobSpawnSettings, Optional<AmbientAdditionsSettings> ambientAdditions) {
		public static class Builder {
			private final MobSpawnSettingsBuilder mobSpawnSettings;
			private final BiomeSpecialEffectsBuilder specialEffects;

			private Builder(MobSpawnSettingsBuilder mobSpawnSettings, BiomeSpecialEffectsBuilder specialEffects) {
				this.mobSpawnSettings = mobSpawnSettings;
				this.specialEffects = specialEffects;
			}

			public static Builder copyOf(BiomeInfo original) {
				return new Builder(new MobSpawnSettingsBuilder(original.mobSpawnSettings()), new BiomeSpecialEffectsBuilder(original.ambientAdditions()));
			}

			public MobSpawnSettingsBuilder getMobSpawnSettings() {
				return mobSpawnSettings;
			}

			public BiomeSpecialEffectsBuilder getSpecialEffects() {
				return specialEffects;
			}

			public BiomeInfo build() {
				return new BiomeInfo(mobSpawnSettings.build(), specialEffects.getAmbientAdditionsSettings());
			}
		}
	}
}
