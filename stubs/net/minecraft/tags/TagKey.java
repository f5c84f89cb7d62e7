// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.tags.TagKey.
package net.minecraft.tags;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class TagKey<T> {
	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> a0, ResourceLocation a1) { throw new UnsupportedOperationException("stand-in"); }
}
