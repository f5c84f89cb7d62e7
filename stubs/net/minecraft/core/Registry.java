// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.Registry.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
	default Optional<Holder.Reference<T>> getHolder(ResourceLocation a0) { throw new UnsupportedOperationException("stand-in"); }
	default ResourceLocation getKey(T a0) { throw new UnsupportedOperationException("stand-in"); }
	default Optional<T> getOptional(ResourceLocation a0) { throw new UnsupportedOperationException("stand-in"); }
}
