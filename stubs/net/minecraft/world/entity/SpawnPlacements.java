// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.SpawnPlacements, the placement rules per entity type (filled by RegisterSpawnPlacementsEvent).
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.MobSpawnEvent;

public class SpawnPlacements {
	/**
	 * Only the zombie has a rule here, so every other type passes both checks.
	 */
	private static final Map<EntityType<?>, Data> DATA_BY_TYPE = new HashMap<>();

	// The game's own rule for its zombie: on the ground, in the dark, not in peaceful.
	static {
		register(EntityType.ZOMBIE, SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (type, level, reason, pos, random) ->
				level.getDifficulty() != Difficulty.PEACEFUL && Monster.isDarkEnoughToSpawn(level, pos, random) && Mob.checkMobSpawnRules(type, level, reason, pos, random));
	}

	public record Data(SpawnPlacementType placement, SpawnPredicate<?> predicate) {
	}

	/**
	 * Silently replaces an earlier entry and drops the heightmap; the game keeps the heightmap for
	 * later lookups and throws on a second registration for a type.
	 */
	public static <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightMap, SpawnPredicate<T> predicate) {
		DATA_BY_TYPE.put(type, new Data(placement, predicate));
	}

	public static SpawnPlacementType getPlacementType(EntityType<?> type) {
		Data data = DATA_BY_TYPE.get(type);
		return data == null ? SpawnPlacementTypes.NO_RESTRICTIONS : data.placement();
	}

	public static boolean isSpawnPositionOk(EntityType<?> type, LevelReader level, BlockPos pos) {
		return getPlacementType(type).isSpawnPositionOk(level, pos, type);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
		Data data = DATA_BY_TYPE.get(type);
		boolean result = data == null || ((SpawnPredicate<T>) data.predicate()).test(type, level, spawnType, pos, random);
		return NeoForge.EVENT_BUS.post(new MobSpawnEvent.SpawnPlacementCheck(type, level, spawnType, pos, random, result)).getPlacementCheckResult();
	}

	@FunctionalInterface
	public interface SpawnPredicate<T extends Entity> {
		boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
	}
}
