// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.NaturalSpawner (spawn helpers and the natural spawner of monsters near players).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ChunkMap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.event.entity.living.SpawnClusterSizeEvent;
import net.neoforged.neoforge.event.level.LevelEvent;

public final class NaturalSpawner {
	// Chunks in a 17x17 square: the global cap is the per-chunk cap times spawnable chunks over this.
	public static final int MAGIC_NUMBER = 289;
	public static final double MIN_DISTANCE = 24, MAX_DISTANCE = 128;

	private NaturalSpawner() {}

	// A cell a mob may stand in: no collision, no fluid, nothing that hurts on contact.
	public static boolean isValidEmptySpawnBlock(BlockGetter level, BlockPos pos, BlockState state, FluidState fluid, EntityType<?> type) {
		return state.getCollisionShape(level, pos).isEmpty() && fluid.isEmpty() && !state.is(BlockTags.FIRE) && !state.is(Blocks.WITHER_ROSE)
				&& !state.is(Blocks.SWEET_BERRY_BUSH) && !state.is(Blocks.POWDER_SNOW) && !state.is(Blocks.COBWEB);
	}

	// Called by ServerLevel.tick: every tick (as in the game) with the level's spawning flag and doMobSpawning on and
	// not peaceful, one MONSTER cycle over the loaded chunks that have a player within 128 blocks, each under the global
	// and local caps.
	public static void tick(ServerLevel level) {
		if (!level.isSpawningEnabled() || !level.getGameRules().getBoolean(GameRules.RULE_DOMOBSPAWNING)
				|| level.getDifficulty() == Difficulty.PEACEFUL)
			return;
		ChunkMap map = level.getChunkSource().chunkMap;
		List<ChunkPos> chunks = new ArrayList<>();
		for (LevelChunk chunk : level.loadedChunks())
			if (map.anyPlayerCloseEnoughForSpawning(chunk.getPos()))
				chunks.add(chunk.getPos());
		SpawnState state = createState(level, chunks.size());
		level.getChunkSource().setLastSpawnState(state);
		for (ChunkPos chunk : chunks)
			if (state.canSpawnForCategory(MobCategory.MONSTER, chunk))
				spawnCategoryForChunk(MobCategory.MONSTER, level, chunk, state);
	}

	// Counts the level's non-persistent mobs per category, globally and per nearby player.
	public static SpawnState createState(ServerLevel level, int spawnableChunkCount) {
		SpawnState state = new SpawnState(spawnableChunkCount, new LocalMobCapCalculator(level.getChunkSource().chunkMap));
		for (Entity e : level.getAllEntities())
			if (!e.isRemoved() && !(e instanceof Mob mob && (mob.isPersistenceRequired() || mob.requiresCustomPersistence())))
				state.afterSpawn(e);
		return state;
	}

	// A random column of the chunk, at a random height from the bottom to one above its surface.
	public static void spawnCategoryForChunk(MobCategory category, ServerLevel level, ChunkPos chunk, SpawnState state) {
		int x = chunk.getMinBlockX() + level.random.nextInt(16), z = chunk.getMinBlockZ() + level.random.nextInt(16);
		int top = level.getHeight(Heightmap.Types.WORLD_SURFACE, x, z) + 1;
		int y = level.random.nextInt(level.getMinBuildHeight(), top + 1);
		if (y >= level.getMinBuildHeight() + 1)
			spawnCategoryForPosition(category, level, new BlockPos(x, y, z), state);
	}

	// Up to 3 groups around pos: each walks a few random steps, picks its entry at the first fitting spot, and
	// spawns one mob per spot that passes; the whole attempt ends at the cluster size (SpawnClusterSizeEvent).
	public static void spawnCategoryForPosition(MobCategory category, ServerLevel level, BlockPos pos, SpawnState state) {
		BlockState start = level.getBlockState(pos);
		if (start.isFaceSturdy(level, pos, Direction.UP) && !start.is(BlockTags.LEAVES))
			return;
		int spawned = 0;
		for (int group = 0; group < 3; group++) {
			int x = pos.getX(), y = pos.getY(), z = pos.getZ();
			MobSpawnSettings.SpawnerData data = null;
			SpawnGroupData groupData = null;
			int tries = (int) Math.ceil(level.random.nextFloat() * 4.0F);
			for (int i = 0; i < tries; i++) {
				x += level.random.nextInt(6) - level.random.nextInt(6);
				z += level.random.nextInt(6) - level.random.nextInt(6);
				BlockPos at = new BlockPos(x, y, z);
				double cx = x + 0.5, cz = z + 0.5;
				Player player = level.getNearestPlayer(cx, y, cz, -1.0, false);
				if (player == null)
					continue;
				double d = player.distanceToSqr(cx, y, cz);
				if (!rightDistance(level, at, d))
					continue;
				if (data == null) {
					data = WeightedRandomList.create(mobsAt(level, category, at)).getRandom(level.random).orElse(null);
					if (data == null)
						break;
					tries = data.minCount + level.random.nextInt(1 + data.maxCount - data.minCount);
				}
				if (!validSpot(level, category, data, at) || !state.canSpawnForCategory(category, new ChunkPos(at)))
					continue;
				if (!(data.type.create(level) instanceof Mob mob))
					return;
				mob.moveTo(cx, y, cz, level.random.nextFloat() * 360.0F, 0.0F);
				if (!EventHooks.checkSpawnPosition(mob, level, MobSpawnType.NATURAL))
					continue;
				groupData = EventHooks.finalizeMobSpawn(mob, level, level.getCurrentDifficultyAt(mob.blockPosition()), MobSpawnType.NATURAL, groupData);
				if (!level.addFreshEntity(mob))
					continue;
				state.afterSpawn(mob);
				if (++spawned >= NeoForge.EVENT_BUS.post(new SpawnClusterSizeEvent(mob, 4)).getSize())
					return;
			}
		}
	}

	// More than 24 and at most 128 blocks from the nearest player, 24 from world spawn, in a loaded chunk.
	private static boolean rightDistance(ServerLevel level, BlockPos pos, double distanceSqr) {
		return distanceSqr > MIN_DISTANCE * MIN_DISTANCE && distanceSqr <= MAX_DISTANCE * MAX_DISTANCE
				&& !level.getSharedSpawnPos().closerToCenterThan(Vec3.atBottomCenterOf(pos), MIN_DISTANCE) && level.isNaturalSpawningAllowed(pos);
	}

	// The biome's spawn list for the category as LevelEvent.PotentialSpawns leaves it (empty when cancelled).
	public static List<MobSpawnSettings.SpawnerData> mobsAt(ServerLevel level, MobCategory category, BlockPos pos) {
		List<MobSpawnSettings.SpawnerData> list = level.getBiome(pos).value().getMobSettings().getMobs(category).unwrap();
		LevelEvent.PotentialSpawns event = NeoForge.EVENT_BUS.post(new LevelEvent.PotentialSpawns(level, category, pos, list));
		return event.isCanceled() ? List.of() : event.getSpawnerDataList();
	}

	// The entry is still offered here, the placement type and rules (SpawnPlacementCheck) pass, and the box is free.
	private static boolean validSpot(ServerLevel level, MobCategory category, MobSpawnSettings.SpawnerData data, BlockPos pos) {
		EntityType<?> type = data.type;
		return mobsAt(level, category, pos).contains(data) && SpawnPlacements.isSpawnPositionOk(type, level, pos)
				&& SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.random)
				&& level.noCollision(type.getSpawnAABB(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5));
	}

	public static class SpawnState {
		private final int spawnableChunkCount;
		private final Map<MobCategory, Integer> mobCounts = new EnumMap<>(MobCategory.class);
		private LocalMobCapCalculator localMobCapCalculator;

		public SpawnState(int spawnableChunkCount) { this.spawnableChunkCount = spawnableChunkCount; }

		public SpawnState(int spawnableChunkCount, LocalMobCapCalculator localMobCapCalculator) {
			this(spawnableChunkCount);
			this.localMobCapCalculator = localMobCapCalculator;
		}

		public int getSpawnableChunkCount() { return spawnableChunkCount; }
		public Map<MobCategory, Integer> getMobCategoryCounts() { return mobCounts; }

		// Under the global cap and, when kept, the local cap of some player near the chunk.
		public boolean canSpawnForCategory(MobCategory category, ChunkPos chunk) {
			return mobCounts.getOrDefault(category, 0) < category.getMaxInstancesPerChunk() * spawnableChunkCount / MAGIC_NUMBER
					&& (localMobCapCalculator == null || localMobCapCalculator.canSpawn(category, chunk));
		}

		// Counts an entity of a non-MISC category.
		public void afterSpawn(Entity entity) {
			MobCategory category = entity.getClassification(true);
			if (category == MobCategory.MISC)
				return;
			mobCounts.merge(category, 1, Integer::sum);
			if (localMobCapCalculator != null && entity instanceof Mob)
				localMobCapCalculator.addMob(entity.chunkPosition(), category);
		}
	}
}
