/*
 * Turns natural spawns of the Vietnam soldier into jungle patrols. pool swaps the soldier's
 * monster spawn entry for a patrol entry when the spot passes the ground and ambush-placement
 * checks. finalizePack then tags each spawned soldier with a shared Pack id and group record, and
 * queues the first soldier of a pack in a jungle as a pending leader. cluster limits pending
 * leaders to a cluster of one. finish later drains the per-level queue, places members around each
 * leader under a spawn budget, and discards leaders left without a patrol; unload drops the queue
 * of a level being unloaded.
 */
package net.mcreator.zombierush.combat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;
import net.neoforged.neoforge.event.entity.living.SpawnClusterSizeEvent;
import net.neoforged.neoforge.event.level.LevelEvent;

@EventBusSubscriber(modid = "zombie_rush")
public final class VietnamPatrolSpawning {
	/**
	 * The weight 20 is used for the jungle entry; patrols range from MIN_SIZE to MAX_SIZE
	 * soldiers, and MAX_SIZE also caps a group's members in finalizePack.
	 */
	public static final int WEIGHT = 20, MIN_SIZE = 2, MAX_SIZE = 5;
	/**
	 * Both are built lazily on the first replacement and then reused; legacyEntry has weight 4 and
	 * is used where VietnamJungleSpawns.jungle is false.
	 */
	private static MobSpawnSettings.SpawnerData entry, legacyEntry;
	// A freshly spawned patrol leader waiting for its members to be added in finish()
	private record Pending(ZombieVietnamSoldierEntity leader, Pack pack, int desired) {}
	/**
	 * Pending leaders per level, filled by finalizePack and emptied by finish or unload; the weak
	 * keys keep this map from holding a dropped level alive.
	 */
	private static final Map<ServerLevel, List<Pending>> PENDING = new WeakHashMap<>();

	// Spawn group data shared by all soldiers of one patrol
	static final class Pack implements SpawnGroupData {
		/**
		 * Random per pack; this id keys the group in VietnamPatrolData and is stored on every
		 * soldier that joins.
		 */
		final UUID id = UUID.randomUUID();
	}

	private VietnamPatrolSpawning() {}

	/**
	 * A spot passes only when it is loaded, lies in a jungle biome and is allowed by
	 * VietnamSpawnSurface. It must also stand on a block that is not leaves, logs, magma, cactus
	 * or a campfire, pass the vanilla on-ground spawn rule, and be clear for the entity's size.
	 */
	static boolean ground(LevelReader world, BlockPos pos, EntityType<?> type) {
		if (!VietnamAmbushPlacement.loaded(world, pos) || !world.getBiome(pos).is(BiomeTags.IS_JUNGLE) || !VietnamSpawnSurface.permitsVietnam(world, pos))
			return false;
		BlockState floor = world.getBlockState(pos.below());
		return !floor.is(BlockTags.LEAVES) && !floor.is(BlockTags.LOGS) && !floor.is(Blocks.MAGMA_BLOCK) && !floor.is(Blocks.CACTUS)
			&& !floor.is(Blocks.CAMPFIRE) && !floor.is(Blocks.SOUL_CAMPFIRE)
			&& SpawnPlacementTypes.ON_GROUND.isSpawnPositionOk(world, pos, type)
			&& VietnamAmbushPlacement.clear(world, Vec3.atBottomCenterOf(pos), type.getDimensions(), type);
	}

	/**
	 * Adds the condition that VietnamAmbushPlacement.find finds nothing at the spot.
	 */
	static boolean eligible(LevelReader world, BlockPos pos, EntityType<?> type) {
		return ground(world, pos, type)
			&& VietnamAmbushPlacement.find(world, Vec3.atBottomCenterOf(pos), type.getDimensions(), type) == null;
	}

	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void pool(LevelEvent.PotentialSpawns event) {
		// Only monster-category spawns in a non-peaceful overworld server level are changed; every
		// other case keeps the vanilla list.
		if (event.getMobCategory() != MobCategory.MONSTER || !(event.getLevel() instanceof ServerLevel world)
			|| world.dimension() != Level.OVERWORLD || world.getDifficulty() == Difficulty.PEACEFUL)
			return;
		if (!VietnamSpawnSurface.permitsVietnam(world, event.getPos()))
			return;
		EntityType<ZombieVietnamSoldierEntity> type = ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get();
		boolean changedJungle = VietnamJungleSpawns.jungle(world, event.getPos());
		// Jungle spots skip the ground check and only need no ambush placement; all other spots
		// need the full eligible check.
		if (changedJungle ? VietnamAmbushPlacement.find(world, Vec3.atBottomCenterOf(event.getPos()), type.getDimensions(), type) != null
			: !eligible(world, event.getPos(), type))
			return;
		// Swap the existing soldier entries for the patrol entry
		boolean replaced = false;
		// Iterates a copy because removeSpawnerData changes the list being walked.
		for (var old : List.copyOf(event.getSpawnerDataList())) {
			if (old.type == type) {
				event.removeSpawnerData(old);
				replaced = true;
			}
		}
		// The patrol entry is added only when a soldier entry was present, so a list that never
		// held the soldier gains nothing.
		if (replaced) {
			if (entry == null)
				entry = new MobSpawnSettings.SpawnerData(type, WEIGHT, MIN_SIZE, MAX_SIZE);
			if (legacyEntry == null)
				legacyEntry = new MobSpawnSettings.SpawnerData(type, 4, MIN_SIZE, MAX_SIZE);
			event.addSpawnerData(changedJungle ? entry : legacyEntry);
		}
	}

	/**
	 * The spawn data tells a pack's first soldier (anything that is not a Pack) apart from later
	 * ones, which receive the Pack stored by an earlier call.
	 */
	static void finalizePack(FinalizeSpawnEvent event, ZombieVietnamSoldierEntity soldier) {
		// A spot that is no longer eligible cancels the spawn outright.
		if (!eligible(event.getLevel(), soldier.blockPosition(), soldier.getType())) {
			event.setSpawnCancelled(true);
			return;
		}
		boolean first = !(event.getSpawnData() instanceof Pack);
		Pack pack = event.getSpawnData() instanceof Pack existing ? existing : new Pack();
		ServerLevel world = event.getLevel().getLevel();
		VietnamPatrolData data = VietnamPatrolData.get(world);
		VietnamPatrolData.Group group = data.groups.computeIfAbsent(pack.id, id -> new VietnamPatrolData.Group(id, world.getGameTime()));
		// Once the group already holds MAX_SIZE members, further soldiers for this pack are
		// cancelled.
		if (group.members.size() >= MAX_SIZE) {
			event.setSpawnCancelled(true);
			return;
		}
		soldier.getPersistentData().putUUID(VietnamPatrol.GROUP, pack.id);
		soldier.getPersistentData().putString(VietnamPatrol.DIMENSION, world.dimension().location().toString());
		soldier.getPersistentData().putInt(VietnamAmbush.MODE, VietnamAmbush.NORMAL);
		// Storing the pack as spawn data lets later soldiers of the same cluster reuse its id.
		event.setSpawnData(pack);
		data.setDirty();
		// Only a pack's first soldier in a jungle becomes a pending leader; desired is MIN_SIZE +
		// nextInt(4), so a value from 2 to 5.
		if (first && VietnamJungleSpawns.jungle(world, soldier.blockPosition()))
			PENDING.computeIfAbsent(world, unused -> new ArrayList<>()).add(new Pending(soldier, pack, MIN_SIZE + soldier.getRandom().nextInt(MAX_SIZE - MIN_SIZE + 1)));
	}

	@SubscribeEvent
	public static void cluster(SpawnClusterSizeEvent event) {
		// A pending leader's cluster is limited to 1; any other marked soldier gets MAX_SIZE.
		if (event.getEntity() instanceof ZombieVietnamSoldierEntity soldier && VietnamPatrol.marked(soldier))
			event.setSize(PENDING.getOrDefault((ServerLevel) soldier.level(), List.of()).stream().anyMatch(p -> p.leader == soldier) ? 1 : MAX_SIZE);
	}

	static void finish(ServerLevel world) {
		// Removing the list up front means each queued leader is handled at most once, even when
		// it ends up discarded.
		List<Pending> pending = PENDING.remove(world);
		if (pending == null || pending.isEmpty())
			return;
		// drafts holds the UUIDs of leaders that are still alive and whose forming group holds
		// only the leader; the budget receives these along with the level.
		Set<UUID> drafts = pending.stream().map(Pending::leader).filter(s -> !s.isRemoved() && s.isAlive()
			&& VietnamPatrol.group(s) != null && VietnamPatrol.group(s).forming && VietnamPatrol.group(s).members.size() == 1)
			.map(Entity::getUUID).collect(Collectors.toSet());
		VietnamPatrolSpawnBudget budget = new VietnamPatrolSpawnBudget(world, drafts);
		ArrayList<ZombieVietnamSoldierEntity> additions = new ArrayList<>();
		ArrayList<ZombieVietnamSoldierEntity> committed = new ArrayList<>();
		for (Pending attempt : pending) {
			ZombieVietnamSoldierEntity leader = attempt.leader;
			VietnamPatrolData.Group group = VietnamPatrol.group(leader);
			// A leader is skipped when its group is gone, it died or was removed, or other members
			// have already joined.
			if (group == null || !leader.isAlive() || leader.isRemoved() || group.members.size() != 1)
				continue;
			// Peaceful difficulty, disabled mob spawning or a failed distance check discards the
			// leader rather than leaving it alone.
			if (world.getDifficulty() == Difficulty.PEACEFUL || !world.getGameRules().getBoolean(GameRules.RULE_DOMOBSPAWNING)
				|| !VietnamPatrolPlacement.distance(world, leader.blockPosition())) {
				leader.discard();
				continue;
			}
			List<BlockPos> sites = VietnamPatrolPlacement.find(leader, attempt.desired);
			// At least MIN_SIZE sites, the leader's included, and a budget slot for the leader are
			// needed; if desired is 4 but only 1 site is found, the leader is discarded.
			if (sites.size() < MIN_SIZE || !budget.reserve(leader.blockPosition())) {
				leader.discard();
				continue;
			}
			// The first site belongs to the leader; the rest get new members
			ArrayList<ZombieVietnamSoldierEntity> ready = new ArrayList<>();
			for (int i = 1; i < sites.size(); ++i) {
				BlockPos pos = sites.get(i);
				// Each member site must still be safe, get its own budget slot and pass the
				// vanilla natural spawn rules; a failing site is skipped, not retried.
				if (!VietnamPatrolPlacement.safe(world, pos, leader.getType()) || !budget.reserve(pos)
					|| !SpawnPlacements.checkSpawnRules(leader.getType(), world, MobSpawnType.NATURAL, pos, world.random))
					continue;
				ZombieVietnamSoldierEntity member = ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get().create(world);
				if (member == null)
					continue;
				// Centred on the block and facing along the leader's yaw.
				member.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, leader.getYRot(), 0);
				if (!EventHooks.checkSpawnPosition(member, world, MobSpawnType.NATURAL)) {
					member.discard();
					continue;
				}
				// The leader's pack goes in as spawn data, which finalizePack treats as an
				// existing pack, so members share the leader's group id and are not queued as
				// leaders.
				EventHooks.finalizeMobSpawn(member, world, world.getCurrentDifficultyAt(pos), MobSpawnType.NATURAL, attempt.pack);
				ready.add(member);
			}
			if (ready.isEmpty()) {
				leader.discard();
				continue;
			}
			// Members are only collected here; none enters the world until every pending leader
			// has been processed.
			additions.addAll(ready);
			committed.add(leader);
		}
		// Safety is checked again when each member is added; a member that fails this check or is
		// refused by the level is discarded.
		for (ZombieVietnamSoldierEntity member : additions)
			if (!VietnamPatrolPlacement.safe(world, member.blockPosition(), member.getType()) || !world.addFreshEntity(member))
				member.discard();
		// A leader left without any member is removed
		for (ZombieVietnamSoldierEntity leader : committed) {
			VietnamPatrolData.Group group = VietnamPatrol.group(leader);
			// With MIN_SIZE 2, a group that still holds only the leader counts as too small.
			if (group != null && group.members.size() < MIN_SIZE)
				leader.discard();
		}
	}

	@SubscribeEvent
	public static void unload(LevelEvent.Unload event) {
		// Drops the queued leaders of an unloading level, so a later finish call for it finds
		// nothing.
		if (event.getLevel() instanceof ServerLevel world)
			PENDING.remove(world);
	}
}
