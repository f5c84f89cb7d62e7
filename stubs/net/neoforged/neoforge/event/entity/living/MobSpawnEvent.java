// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.entity.living.MobSpawnEvent.
package net.neoforged.neoforge.event.entity.living;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.BlockPos;
import net.neoforged.neoforge.event.entity.EntityEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.bus.api.Event;

public abstract class MobSpawnEvent extends EntityEvent {
	public Mob getEntity() { throw new UnsupportedOperationException("stand-in"); }
	public ServerLevelAccessor getLevel() { throw new UnsupportedOperationException("stand-in"); }
	public static class PositionCheck extends MobSpawnEvent {
		public MobSpawnEvent.PositionCheck.Result getResult() { throw new UnsupportedOperationException("stand-in"); }
		public MobSpawnType getSpawnType() { throw new UnsupportedOperationException("stand-in"); }
		public void setResult(MobSpawnEvent.PositionCheck.Result a0) { throw new UnsupportedOperationException("stand-in"); }
		public enum Result {
			FAIL, SUCCEED;
		}
	}
	public static class SpawnPlacementCheck extends Event {
		public EntityType<?> getEntityType() { throw new UnsupportedOperationException("stand-in"); }
		public ServerLevelAccessor getLevel() { throw new UnsupportedOperationException("stand-in"); }
		public BlockPos getPos() { throw new UnsupportedOperationException("stand-in"); }
		public MobSpawnType getSpawnType() { throw new UnsupportedOperationException("stand-in"); }
		public void setResult(MobSpawnEvent.SpawnPlacementCheck.Result a0) { throw new UnsupportedOperationException("stand-in"); }
		public enum Result {
			FAIL;
		}
	}
}
