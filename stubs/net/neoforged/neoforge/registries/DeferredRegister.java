// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.registries.DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.item.Item;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class DeferredRegister<T> {
	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> a0, String a1) { throw new UnsupportedOperationException("stand-in"); }
	public static DeferredRegister.Items createItems(String a0) { throw new UnsupportedOperationException("stand-in"); }
	public <I extends T> DeferredHolder<T, I> register(String a0, Supplier<? extends I> a1) { throw new UnsupportedOperationException("stand-in"); }
	public static class Items extends DeferredRegister<Item> {
		public <I extends Item> DeferredItem<I> register(String a0, Supplier<? extends I> a1) { throw new UnsupportedOperationException("stand-in"); }
	}
}
