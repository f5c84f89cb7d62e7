// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.Holder.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	static <T> Holder<T> direct(T a0) { throw new UnsupportedOperationException("stand-in"); }
	default boolean is(ResourceKey<T> a0) { throw new UnsupportedOperationException("stand-in"); }
	default boolean is(TagKey<T> a0) { throw new UnsupportedOperationException("stand-in"); }
	default T value() { throw new UnsupportedOperationException("stand-in"); }
	public class Reference<T> implements Holder<T> {
		public T value() { throw new UnsupportedOperationException("stand-in"); }
	}
}
