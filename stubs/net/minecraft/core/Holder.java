// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.Holder.
package net.minecraft.core;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T value();

	default boolean is(ResourceKey<T> key) { return false; }
	default boolean is(TagKey<T> tag) { return false; }

	static <T> Holder<T> direct(T value) { return new Direct<>(value); }

	public record Direct<T>(T value) implements Holder<T> {
	}

	// A registered value: its interned key, the value and a mutable set of the tags it carries.
	public class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private final T value;
		private final Set<TagKey<T>> tags = new LinkedHashSet<>();

		public Reference(ResourceKey<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		public ResourceKey<T> key() { return key; }
		public T value() { return value; }
		/**
		 * Adds to the tags already bound; Minecraft's bindTags replaces the whole set.
		 */
		public void bindTags(Collection<TagKey<T>> more) { tags.addAll(more); }

		@Override
		public boolean is(ResourceKey<T> k) { return key == k; }

		@Override
		public boolean is(TagKey<T> tag) { return tags.contains(tag); }

		@Override
		public String toString() { return "Reference{" + key + "=" + value + "}"; }
	}
}
