// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.level.LevelEvent (PotentialSpawns: the mutable spawn list of one spawn attempt).
package net.neoforged.neoforge.event.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class LevelEvent extends Event {
	private final LevelAccessor level;

	public LevelEvent(LevelAccessor level) {
		this.level = level;
	}

	public LevelAccessor getLevel() {
		return level;
	}

	public static class Unload extends LevelEvent {
		public Unload(LevelAccessor level) {
			super(level);
		}
	}

	public static class PotentialSpawns extends LevelEvent implements ICancellableEvent {
		private final MobCategory mobcategory;
		private final BlockPos pos;
		private final List<MobSpawnSettings.SpawnerData> list;
		private final List<MobSpawnSettings.SpawnerData> view;

		public PotentialSpawns(LevelAccessor level, MobCategory category, BlockPos pos, List<MobSpawnSettings.SpawnerData> oldList) {
			super(level);
			this.mobcategory = category;
			this.pos = pos;
			this.list = new ArrayList<>(oldList);
			this.view = Collections.unmodifiableList(list);
		}

		public MobCategory getMobCategory() {
			return mobcategory;
		}

		public BlockPos getPos() {
			return pos;
		}

		public List<MobSpawnSettings.SpawnerData> getSpawnerDataList() {
			return view;
		}

		public void addSpawnerData(MobSpawnSettings.SpawnerData data) {
			list.add(data);
		}

		public boolean removeSpawnerData(MobSpawnSettings.SpawnerData data) {
			return list.remove(data);
		}
	}
}
