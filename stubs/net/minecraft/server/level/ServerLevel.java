// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.server.level.ServerLevel (the ticking server level, entity tracking, saved data).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
	public static final double TRACKING_RANGE = 64;

	private final MinecraftServer server;
	private final ServerChunkCache chunkSource = new ServerChunkCache(this);
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	private final Map<Entity, Set<ServerPlayer>> tracking = new IdentityHashMap<>();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false);
		this.server = server;
	}

	public MinecraftServer getServer() { return server; }
	public ServerLevel getLevel() { return this; }
	public ServerChunkCache getChunkSource() { return chunkSource; }
	public DimensionDataStorage getDataStorage() { return dataStorage; }
	public GameRules getGameRules() { return server.getGameRules(); }
	public Difficulty getDifficulty() { return server.getDifficulty(); }
	public void setDifficulty(Difficulty difficulty) { server.setDifficulty(difficulty); }
	public Iterable<Entity> getAllEntities() { return getEntities(); }

	public Entity getEntity(UUID id) {
		for (Entity e : entities)
			if (e.getUUID().equals(id))
				return e;
		return null;
	}

	public List<ServerPlayer> players() {
		List<ServerPlayer> out = new ArrayList<>();
		for (Entity e : entities)
			if (e instanceof ServerPlayer p)
				out.add(p);
		return out;
	}

	public List<ServerPlayer> getPlayers(Predicate<? super ServerPlayer> filter) {
		List<ServerPlayer> out = players();
		out.removeIf(p -> !filter.test(p));
		return out;
	}

	// Entities count as loaded where their chunk is; so does natural spawning.
	public boolean areEntitiesLoaded(long chunkPos) {
		ChunkPos pos = new ChunkPos(chunkPos);
		return hasChunk(pos.x, pos.z);
	}

	public boolean isNaturalSpawningAllowed(BlockPos pos) { return hasChunkAt(pos); }

	// The world spawn: the surface at 0,0, at least at y 64.
	public BlockPos getSharedSpawnPos() { return new BlockPos(0, Math.max(getHeight(Heightmap.Types.MOTION_BLOCKING, 0, 0), 64), 0); }

	// Natural spawning (NaturalSpawner.tick) runs only once a test or example turns it on.
	private boolean spawningEnabled;
	public boolean isSpawningEnabled() { return spawningEnabled; }
	public void setSpawningEnabled(boolean enabled) { spawningEnabled = enabled; }

	// Records the particles once for all; the count of players that would see them is returned.
	public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(new ParticleRecord(type, x, y, z, count));
		return players().size();
	}

	// One tick: time, LevelTickEvent.Pre, each entity (EntityTickEvent.Pre may cancel its tick, then Post), tracking, LevelTickEvent.Post.
	public void tick() {
		gameTime++;
		if (getGameRules().getBoolean(GameRules.RULE_DAYLIGHT))
			dayTime++;
		NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(this));
		NaturalSpawner.tick(this);
		for (Entity e : getEntities()) {
			if (e.isRemoved() || !entities.contains(e))
				continue;
			if (!NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(e)).isCanceled())
				e.tick();
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(e));
		}
		updateTracking();
		NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
	}

	// A player starts tracking an entity once it comes within 64 blocks (StartTracking is posted then) and
	// stops when it leaves that range or the level.
	private void updateTracking() {
		List<ServerPlayer> players = players();
		for (Entity e : getEntities()) {
			Set<ServerPlayer> seen = tracking.computeIfAbsent(e, k -> new HashSet<>());
			seen.retainAll(players);
			for (ServerPlayer p : players) {
				if (p == e)
					continue;
				if (p.distanceToSqr(e) > TRACKING_RANGE * TRACKING_RANGE)
					seen.remove(p);
				else if (seen.add(p))
					NeoForge.EVENT_BUS.post(new PlayerEvent.StartTracking(p, e));
			}
		}
	}

	public Set<ServerPlayer> getTrackingPlayers(Entity entity) { return Set.copyOf(tracking.getOrDefault(entity, Set.of())); }

	@Override
	public void removeEntity(Entity entity, Entity.RemovalReason reason) {
		tracking.remove(entity);
		if (entity instanceof ServerPlayer p)
			for (Set<ServerPlayer> seen : tracking.values())
				seen.remove(p);
		super.removeEntity(entity, reason);
	}

	// All saved data of this level as {name: {data: ...}}, and back.
	public CompoundTag saveData() { return dataStorage.save(); }
	public void loadData(CompoundTag tag) { dataStorage.load(tag); }
}
