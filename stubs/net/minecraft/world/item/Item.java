// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.item.Item.
package net.minecraft.world.item;

public class Item {
	public Item(Properties properties) {
	}

	public static class Properties {
	}
}
