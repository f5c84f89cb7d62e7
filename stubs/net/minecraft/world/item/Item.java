// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.item.Item.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public class Item {
	public static class Properties {
		public Properties() {}
	}
}
