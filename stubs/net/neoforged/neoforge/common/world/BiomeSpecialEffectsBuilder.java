// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.common.world.BiomeSpecialEffectsBuilder (only the ambient additions sound of a biome's effects).
package net.neoforged.neoforge.common.world;

import java.util.Optional;
import net.minecraft.world.level.biome.AmbientAdditionsSettings;

public class BiomeSpecialEffectsBuilder {
	private Optional<AmbientAdditionsSettings> ambientAdditions;

	public BiomeSpecialEffectsBuilder(Optional<AmbientAdditionsSettings> ambientAdditions) {
		this.ambientAdditions = ambientAdditions;
	}

	public BiomeSpecialEffectsBuilder ambientAdditionsSound(AmbientAdditionsSettings settings) {
		this.ambientAdditions = Optional.of(settings);
		return this;
	}

	public Optional<AmbientAdditionsSettings> getAmbientAdditionsSettings() {
		return ambientAdditions;
	}
}
