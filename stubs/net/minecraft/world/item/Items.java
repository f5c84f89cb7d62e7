// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.item.Items (the vanilla items named here).
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
	/**
	 * Plain Item here; Minecraft registers ArrowItem and SpectralArrowItem.
	 */
	public static final Item ARROW = register("arrow");
	public static final Item SPECTRAL_ARROW = register("spectral_arrow");

	private static Item register(String name) {
		return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
	}
}
