// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.Registry.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
	ResourceKey<? extends Registry<T>> key();
	T get(ResourceLocation id);
	ResourceLocation getKey(T value);
	Optional<Holder.Reference<T>> getHolder(ResourceLocation id);
	boolean containsKey(ResourceLocation id);
	Set<ResourceLocation> keySet();

	default T get(ResourceKey<T> key) { return get(key.location()); }
	default Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(get(id)); }
	default Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) { return getHolder(key.location()); }
	default Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) { return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key " + key)); }

	// The registered holder of a value, or a direct holder when it is not registered.
	default Holder<T> wrapAsHolder(T value) {
		ResourceLocation id = getKey(value);
		return id == null ? Holder.direct(value) : getHolder(id).get();
	}

	/**
	 * Casts the registry to MappedRegistry, so any other registry fails here, while the game's
	 * method registers through any writable registry under a registry key.
	 */
	@SuppressWarnings("unchecked")
	static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
		((MappedRegistry<V>) registry).register(id, value);
		return value;
	}
}
