// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.saveddata.SavedData.
package net.minecraft.world.level.saveddata;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.core.HolderLookup;

public abstract class SavedData {
	public SavedData() {}
	public abstract CompoundTag save(CompoundTag a0, HolderLookup.Provider a1);
	public void setDirty() { throw new UnsupportedOperationException("stand-in"); }
	public static class Factory<T extends SavedData> {
		public Factory(Supplier<T> a0, BiFunction<CompoundTag, HolderLookup.Provider, T> a1) {}
		protected Factory() {}
	}
}
