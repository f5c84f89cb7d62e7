// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.biome.Biome (spawn settings and ambient sound, modifiable by biome modifiers).
package net.minecraft.world.level.biome;

import java.util.Optional;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;

public final class Biome {
	private final ModifiableBiomeInfo info;

	/**
	 * Holds only spawn settings and ambient additions; Minecraft's biome also carries climate,
	 * special effects and generation settings.
	 */
	public Biome(MobSpawnSettings mobSettings, Optional<AmbientAdditionsSettings> ambientAdditions) {
		info = new ModifiableBiomeInfo(new ModifiableBiomeInfo.BiomeInfo(mobSettings, ambientAdditions));
	}

	public ModifiableBiomeInfo modifiableBiomeInfo() { return info; }
	public MobSpawnSettings getMobSettings() { return info.get().mobSpawnSettings(); }
	public Optional<AmbientAdditionsSettings> getAmbientAdditions() { return info.get().ambientAdditions(); }
}
