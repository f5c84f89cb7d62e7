// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.level.LevelEvent.
package net.neoforged.neoforge.event.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class LevelEvent extends Event {
	public LevelAccessor getLevel() { throw new UnsupportedOperationException("stand-in"); }
	public static class PotentialSpawns extends LevelEvent implements ICancellableEvent {
		public void addSpawnerData(MobSpawnSettings.SpawnerData a0) { throw new UnsupportedOperationException("stand-in"); }
		public MobCategory getMobCategory() { throw new UnsupportedOperationException("stand-in"); }
		public BlockPos getPos() { throw new UnsupportedOperationException("stand-in"); }
		public List<MobSpawnSettings.SpawnerData> getSpawnerDataList() { throw new UnsupportedOperationException("stand-in"); }
		public boolean removeSpawnerData(MobSpawnSettings.SpawnerData a0) { throw new UnsupportedOperationException("stand-in"); }
	}
	public static class Unload extends LevelEvent {
	}
}
