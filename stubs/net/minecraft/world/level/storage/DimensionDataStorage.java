// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.storage.DimensionDataStorage.
package net.minecraft.world.level.storage;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> a0, String a1) { throw new UnsupportedOperationException("stand-in"); }
}
