// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.storage.DimensionDataStorage (kept in memory, saved to a CompoundTag).
package net.minecraft.world.level.storage;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new LinkedHashMap<>();
	private final CompoundTag stored = new CompoundTag();

	// The data under name: already open, else read from the loaded tag, else new.
	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		SavedData data = cache.get(name);
		if (data == null) {
			data = stored.contains(name) ? factory.deserializer().apply(stored.getCompound(name).getCompound("data"), HolderLookup.Provider.EMPTY)
					: factory.constructor().get();
			cache.put(name, data);
		}
		return (T) data;
	}

	// Every open data as {name: {data: ...}}, plus loaded entries nobody opened yet; clears the dirty flags.
	public CompoundTag save() {
		CompoundTag out = new CompoundTag();
		for (String name : stored.getAllKeys())
			out.put(name, stored.get(name));
		cache.forEach((name, data) -> {
			CompoundTag file = new CompoundTag();
			file.put("data", data.save(new CompoundTag(), HolderLookup.Provider.EMPTY));
			out.put(name, file);
			data.setDirty(false);
		});
		return out;
	}

	// Replaces everything with the entries of a tag written by save().
	public void load(CompoundTag tag) {
		cache.clear();
		for (String name : java.util.List.copyOf(stored.getAllKeys()))
			stored.remove(name);
		for (String name : tag.getAllKeys())
			stored.put(name, tag.getCompound(name));
	}
}
