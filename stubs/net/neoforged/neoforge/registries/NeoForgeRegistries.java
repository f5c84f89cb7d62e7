// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.registries.NeoForgeRegistries.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.world.BiomeModifier;

/**
 * Only the biome modifier serializer registry and its key exist in this stub; NeoForge declares
 * many more.
 */
public class NeoForgeRegistries {
	public static final Registry<MapCodec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS = BuiltInRegistries.addRegistry(new MappedRegistry<>(Keys.BIOME_MODIFIER_SERIALIZERS));

	public static final class Keys {
		public static final ResourceKey<Registry<MapCodec<? extends BiomeModifier>>> BIOME_MODIFIER_SERIALIZERS = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", "biome_modifier_serializers"));
	}
}
