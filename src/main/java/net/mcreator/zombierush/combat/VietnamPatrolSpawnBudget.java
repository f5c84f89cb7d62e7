/*
 * Snapshots the level's monster count, per-chunk mob caps and spawn-potential charges, then lets a
 * patrol spawner claim positions one at a time. The constructor walks all entities, skipping
 * removed ones, the given provisional leaders and persistent mobs, and counts only those in loaded
 * chunks. reserve tests the global monster limit, the local chunk cap and the potential-energy
 * budget for a Vietnam soldier; on success it adds the mob to all three tallies, so later calls on
 * the same instance see earlier reservations. The snapshot does not follow later world changes.
 */
package net.mcreator.zombierush.combat;

import java.util.Set;
import java.util.UUID;

import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.QuartPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LocalMobCapCalculator;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.PotentialCalculator;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.chunk.LevelChunk;

/** Monster cap and spawn-potential snapshot used to budget patrol spawns. */
final class VietnamPatrolSpawnBudget {
	private final ServerLevel world;
	private final LocalMobCapCalculator local;
	private final PotentialCalculator potential = new PotentialCalculator();
	private final int limit;
	private int monsters;

	VietnamPatrolSpawnBudget(ServerLevel world, Set<UUID> provisionalLeaders) {
		this.world = world;
		local = new LocalMobCapCalculator(world.getChunkSource().chunkMap);
		NaturalSpawner.SpawnState state = world.getChunkSource().getLastSpawnState();
		// Per-chunk monster cap times spawnable chunks over 289 (17×17); with a cap of 70 and 289
		// chunks the limit is 70. No spawn state gives 0, so every reserve fails.
		limit = state == null ? 0
				: MobCategory.MONSTER.getMaxInstancesPerChunk() * state.getSpawnableChunkCount() / 289;
		for (Entity entity : world.getAllEntities()) {
			if (entity.isRemoved() || provisionalLeaders.contains(entity.getUUID())
					|| entity instanceof Mob persistent
							&& (persistent.isPersistenceRequired() || persistent.requiresCustomPersistence()))
				continue;
			LevelChunk chunk = world.getChunkSource().getChunkNow(entity.chunkPosition().x,
					entity.chunkPosition().z);
			if (chunk == null) continue;
			// Passing true asks for the entity's category as a natural spawner would count it.
			MobCategory category = entity.getClassification(true);
			if (category == MobCategory.MONSTER) monsters++;
			if (entity instanceof Mob) local.addMob(entity.chunkPosition(), category);
			BlockPos pos = entity.blockPosition();
			Biome biome = chunk.getNoiseBiome(QuartPos.fromBlock(pos.getX()), QuartPos.fromBlock(pos.getY()),
					QuartPos.fromBlock(pos.getZ())).value();
			MobSpawnSettings.MobSpawnCost cost = biome.getMobSettings().getMobSpawnCost(entity.getType());
			// MISC mobs and types the biome gives no spawn cost add no charge.
			if (category != MobCategory.MISC && cost != null) potential.addCharge(entity.blockPosition(), cost.charge());
		}
	}

	boolean reserve(BlockPos pos) {
		// Unloaded chunks cannot be reserved.
		LevelChunk chunk = world.getChunkSource().getChunkNow(pos.getX() >> 4, pos.getZ() >> 4);
		if (chunk == null) return false;
		Biome biome = chunk.getNoiseBiome(QuartPos.fromBlock(pos.getX()), QuartPos.fromBlock(pos.getY()),
				QuartPos.fromBlock(pos.getZ())).value();
		MobSpawnSettings.MobSpawnCost cost = biome.getMobSettings()
				.getMobSpawnCost(ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get());
		if (monsters >= limit || !local.canSpawn(MobCategory.MONSTER, new ChunkPos(pos))
				|| cost != null && potential.getPotentialEnergyChange(pos, cost.charge()) > cost.energyBudget()) return false;
		monsters++;
		local.addMob(new ChunkPos(pos), MobCategory.MONSTER);
		if (cost != null) potential.addCharge(pos, cost.charge());
		return true;
	}
}
