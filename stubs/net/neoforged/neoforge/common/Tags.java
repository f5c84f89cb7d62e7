// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.common.Tags, the common (c:) tags.
package net.neoforged.neoforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public class Tags {
	/**
	 * Declares only two common biome tags, while NeoForge's Tags.Biomes declares many more.
	 */
	public static class Biomes {
		public static final TagKey<Biome> IS_OVERWORLD = tag("is_overworld");
		public static final TagKey<Biome> NO_DEFAULT_MONSTERS = tag("no_default_monsters");

		private static TagKey<Biome> tag(String name) {
			return TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("c", name));
		}
	}
}
