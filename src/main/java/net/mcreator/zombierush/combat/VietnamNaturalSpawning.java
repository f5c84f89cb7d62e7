/*
 * Limits natural spawning of the Vietnam soldier to loaded overworld jungle surfaces that offer an
 * ambush site or a patrol spot, outside peaceful difficulty. The same allowed() test guards the
 * registered placement predicate, the position check and finalization, each handled at lowest
 * priority. Finalization hands the soldier to patrol pack setup or to ambush setup and cancels
 * soldiers that end up unpinned. groundPool separately swaps the soldier's biome spawn entries for
 * one fixed entry where the nearby site is a ground ambush.
 */
package net.mcreator.zombierush.combat;

import java.util.List;

import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;
import net.neoforged.neoforge.event.entity.living.MobSpawnEvent;
import net.neoforged.neoforge.event.level.LevelEvent;

@EventBusSubscriber(modid = "zombie_rush")
public final class VietnamNaturalSpawning {
	/**
	 * Weight of the replacement entry, which spawns groups of exactly one soldier.
	 */
	public static final int GROUND_WEIGHT = 24;
	/**
	 * Built on first use and reused, so every replaced view holds the same entry instance.
	 */
	private static MobSpawnSettings.SpawnerData groundEntry;

	public static final SpawnPlacementType AMBUSH = (world, pos, type) -> {
		// A null type is rejected before its dimensions are read; placement then succeeds with an
		// ambush site at the block's bottom centre or a patrol spot.
		if (type == null || !VietnamSpawnSurface.permitsVietnam(world, pos))
			return false;
		return VietnamAmbushPlacement.find(world, Vec3.atBottomCenterOf(pos), type.getDimensions(), type) != null
				|| VietnamPatrolSpawning.eligible(world, pos, type);
	};

	private VietnamNaturalSpawning() {
	}

	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void groundPool(LevelEvent.PotentialSpawns event) {
		if (event.getMobCategory() != MobCategory.MONSTER
				|| !VietnamJungleSpawns.jungle(event.getLevel(), event.getPos())
				|| !VietnamSpawnSurface.surface(event.getLevel(), event.getPos()))
			return;
		EntityType<ZombieVietnamSoldierEntity> soldier = ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get();
		VietnamAmbushPlacement.Site site = VietnamAmbushPlacement.find(event.getLevel(),
				Vec3.atBottomCenterOf(event.getPos()), soldier.getDimensions(), soldier);
		// Sites of other modes, such as trees, leave the biome's normal entries untouched.
		if (site == null || site.mode() != VietnamAmbush.GROUND)
			return;

		// Replace every entry for the soldier in this potential-spawn view
		// with a single ground entry.
		boolean replaced = false;
		// Iterates a copy because removeSpawnerData changes the list being walked.
		for (MobSpawnSettings.SpawnerData old : List.copyOf(event.getSpawnerDataList())) {
			if (old.type == soldier) {
				event.removeSpawnerData(old);
				replaced = true;
			}
		}
		// The ground entry is added only when a soldier entry was present, so the soldier never
		// appears where the list lacked it; entries of weights 10 and 5 become one entry of weight
		// 24.
		if (replaced) {
			if (groundEntry == null)
				groundEntry = new MobSpawnSettings.SpawnerData(soldier, GROUND_WEIGHT, 1, 1);
			event.addSpawnerData(groundEntry);
		}
	}

	static boolean natural(MobSpawnType reason) {
		return reason == MobSpawnType.NATURAL || reason == MobSpawnType.CHUNK_GENERATION;
	}

	static boolean allowed(ServerLevelAccessor world, BlockPos pos, EntityType<?> type) {
		// Difficulty, dimension, load, biome and surface checks run before the costlier
		// ambush-site search.
		if (world.getDifficulty() == Difficulty.PEACEFUL
				|| world.getLevel().dimension() != Level.OVERWORLD
				|| !VietnamAmbushPlacement.loaded(world, pos)
				|| !world.getBiome(pos).is(BiomeTags.IS_JUNGLE)
				|| !VietnamSpawnSurface.permitsVietnam(world, pos))
			return false;
		return VietnamAmbushPlacement.find(world, Vec3.atBottomCenterOf(pos), type.getDimensions(), type) != null
				|| VietnamPatrolSpawning.eligible(world, pos, type);
	}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void placements(RegisterSpawnPlacementsEvent event) {
		// Natural and chunk-generation spawns must pass allowed(); other reasons always pass.
		event.register(ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get(), AMBUSH,
				Heightmap.Types.MOTION_BLOCKING,
				(type, world, reason, pos, random) -> !natural(reason) || allowed(world, pos, type),
				RegisterSpawnPlacementsEvent.Operation.REPLACE);
	}

	// Natural spawns succeed only where allowed and free of collisions and obstructions.
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void position(MobSpawnEvent.PositionCheck event) {
		// A FAIL set by an earlier handler is left alone; otherwise the result becomes an explicit
		// SUCCEED or FAIL from allowed() plus collision and obstruction checks on the soldier's
		// current box.
		if (event.getEntity() instanceof ZombieVietnamSoldierEntity soldier
				&& natural(event.getSpawnType()) && event.getResult() != MobSpawnEvent.PositionCheck.Result.FAIL) {
			boolean valid = allowed(event.getLevel(), soldier.blockPosition(), soldier.getType())
					&& event.getLevel().getLevel().noCollision(soldier, soldier.getBoundingBox())
					&& soldier.checkSpawnObstruction(event.getLevel());
			event.setResult(valid ? MobSpawnEvent.PositionCheck.Result.SUCCEED : MobSpawnEvent.PositionCheck.Result.FAIL);
		}
	}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void finalizeSpawn(FinalizeSpawnEvent event) {
		if (!(event.getEntity() instanceof ZombieVietnamSoldierEntity soldier)
				|| !natural(event.getSpawnType()) || event.isSpawnCancelled())
			return;
		// Rechecks allowed() at the soldier's final block and cancels the spawn if the spot does
		// not qualify.
		if (!allowed(event.getLevel(), soldier.blockPosition(), soldier.getType())) {
			event.setSpawnCancelled(true);
			return;
		}
		// Pack spawn data or a patrol-eligible spot sends the soldier to patrol setup and skips
		// the ambush path below.
		if (event.getSpawnData() instanceof VietnamPatrolSpawning.Pack
				|| VietnamPatrolSpawning.eligible(event.getLevel(), soldier.blockPosition(), soldier.getType())) {
			VietnamPatrolSpawning.finalizePack(event, soldier);
			return;
		}
		VietnamAmbushPlacement.Site site = VietnamAmbushPlacement.find(event.getLevel(), soldier.position(),
				soldier.getType().getDimensions(), soldier.getType());
		// Tree-ambush spots in jungle drop one spawn in five: nextInt(5) returns 0 to 4, so 0
		// comes up 20% of the time.
		if (site != null && site.mode() == VietnamAmbush.TREE
				&& VietnamJungleSpawns.jungle(event.getLevel(), soldier.blockPosition())
				&& soldier.getRandom().nextInt(5) == 0) {
			event.setSpawnCancelled(true);
			return;
		}
		VietnamAmbush.initialize(soldier);
		// Ambush setup must pin the soldier; one left unpinned is cancelled, so natural non-patrol
		// soldiers that survive always start pinned.
		if (!VietnamAmbush.pinned(soldier))
			event.setSpawnCancelled(true);
	}
}
