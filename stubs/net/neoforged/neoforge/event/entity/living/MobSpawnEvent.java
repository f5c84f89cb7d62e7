// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.entity.living.MobSpawnEvent and its placement/position checks.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.event.entity.EntityEvent;

public abstract class MobSpawnEvent extends EntityEvent {
	private final ServerLevelAccessor level;

	/**
	 * The x, y and z arguments are dropped here, unlike NeoForge's MobSpawnEvent, which stores
	 * them and returns them from getX, getY and getZ.
	 */
	protected MobSpawnEvent(Mob mob, ServerLevelAccessor level, double x, double y, double z) {
		super(mob);
		this.level = level;
	}

	@Override
	public Mob getEntity() {
		return (Mob) super.getEntity();
	}

	public ServerLevelAccessor getLevel() {
		return level;
	}

	public static class PositionCheck extends MobSpawnEvent {
		private final MobSpawnType spawnType;
		private Result result = Result.DEFAULT;

		public PositionCheck(Mob mob, ServerLevelAccessor level, MobSpawnType spawnType) {
			super(mob, level, mob.getX(), mob.getY(), mob.getZ());
			this.spawnType = spawnType;
		}

		public MobSpawnType getSpawnType() {
			return spawnType;
		}

		public Result getResult() {
			return result;
		}

		public void setResult(Result result) {
			this.result = result;
		}

		public enum Result {
			SUCCEED, DEFAULT, FAIL;
		}
	}

	public static class SpawnPlacementCheck extends Event {
		private final EntityType<?> entityType;
		private final ServerLevelAccessor level;
		private final MobSpawnType spawnType;
		private final BlockPos pos;
		private final boolean defaultResult;
		private Result result = Result.DEFAULT;

		/**
		 * The random argument is ignored in this stub, whereas NeoForge keeps it for getRandom.
		 */
		public SpawnPlacementCheck(EntityType<?> entityType, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random, boolean defaultResult) {
			this.entityType = entityType;
			this.level = level;
			this.spawnType = spawnType;
			this.pos = pos;
			this.defaultResult = defaultResult;
		}

		public EntityType<?> getEntityType() {
			return entityType;
		}

		public ServerLevelAccessor getLevel() {
			return level;
		}

		public MobSpawnType getSpawnType() {
			return spawnType;
		}

		public BlockPos getPos() {
			return pos;
		}

		public void setResult(Result result) {
			this.result = result;
		}

		public boolean getPlacementCheckResult() {
			return result == Result.DEFAULT ? defaultResult : result == Result.SUCCEED;
		}

		public enum Result {
			SUCCEED, DEFAULT, FAIL;
		}
	}
}
