// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.item.Item.
package net.minecraft.world.item;

public class Item {
	private final Properties properties;

	public Item(Properties properties) {
		this.properties = properties;
	}

	public int getMaxStackSize() {
		return properties.maxStackSize;
	}

	public static class Properties {
		int maxStackSize = 64;

		public Properties stacksTo(int max) {
			this.maxStackSize = max;
			return this;
		}
	}
}
