// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.Level (blocks in chunks, biomes, entities, sounds, particles).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.PlayLevelSoundEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
	public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));

	public record PlayedSound(Holder<SoundEvent> sound, SoundSource source, double x, double y, double z, float volume, float pitch) {}
	public record ParticleRecord(ParticleOptions type, double x, double y, double z, int count) {}

	public final RandomSource random = RandomSource.create();
	public final List<PlayedSound> playedSounds = new ArrayList<>();
	public final List<ParticleRecord> particles = new ArrayList<>();
	protected final List<Entity> entities = new ArrayList<>();
	private final Map<Long, LevelChunk> chunks = new HashMap<>();
	private final ResourceKey<Level> dimension;
	private final boolean clientSide;
	private final ResourceKey<Biome> defaultBiome;
	private final GameRules gameRules = new GameRules();
	private final WorldBorder worldBorder = new WorldBorder();
	private final DamageSources damageSources = new DamageSources();
	private final BiomeManager biomeManager = new BiomeManager(this);
	protected long gameTime;
	protected long dayTime;
	private int updateDepth;

	protected Level(ResourceKey<Level> dimension, boolean clientSide) {
		this.dimension = dimension;
		this.clientSide = clientSide;
		this.defaultBiome = dimension == NETHER ? Biomes.NETHER_WASTES : Biomes.PLAINS;
	}

	public ResourceKey<Level> dimension() { return dimension; }
	public boolean isClientSide() { return clientSide; }
	/**
	 * Always null here; Minecraft's ServerLevel returns its server.
	 */
	public MinecraftServer getServer() { return null; }
	public long getGameTime() { return gameTime; }
	public void setGameTime(long time) { gameTime = time; }
	public long getDayTime() { return dayTime; }
	public void setDayTime(long time) { dayTime = time; }
	// Night from dusk (13000) to dawn (23000) of each 24000-tick day.
	public boolean isNight() { return Math.floorMod(dayTime, 24000L) >= 13000 && Math.floorMod(dayTime, 24000L) < 23000; }
	public GameRules getGameRules() { return gameRules; }
	public WorldBorder getWorldBorder() { return worldBorder; }
	public DamageSources damageSources() { return damageSources; }
	public BiomeManager getBiomeManager() { return biomeManager; }
	/**
	 * Fixed at NORMAL; Minecraft's follows the world's difficulty setting.
	 */
	public Difficulty getDifficulty() { return Difficulty.NORMAL; }
	/**
	 * Ignores position, time and moon phase, which Minecraft's regional difficulty weighs.
	 */
	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(getDifficulty()); }

	// ---- chunks
	public boolean hasChunk(int chunkX, int chunkZ) { return chunks.containsKey(ChunkPos.asLong(chunkX, chunkZ)); }
	public LevelChunk getLoadedChunk(int chunkX, int chunkZ) { return chunks.get(ChunkPos.asLong(chunkX, chunkZ)); }
	public Collection<LevelChunk> loadedChunks() { return chunks.values(); }

	// Loads the chunk (all air, the dimension's default biome) unless it already is.
	public LevelChunk loadChunk(int chunkX, int chunkZ) {
		// Minecraft's generates terrain for a new chunk; here it stays empty.
		return chunks.computeIfAbsent(ChunkPos.asLong(chunkX, chunkZ), k -> new LevelChunk(this, new ChunkPos(chunkX, chunkZ), Biomes.holder(defaultBiome)));
	}

	// ---- blocks
	public BlockState getBlockState(BlockPos pos) {
		// Minecraft's gives void air outside build height and loads a missing chunk; here both
		// give plain air.
		LevelChunk chunk = isOutsideBuildHeight(pos) ? null : getLoadedChunk(pos.getX() >> 4, pos.getZ() >> 4);
		return chunk == null ? Blocks.AIR.defaultBlockState() : chunk.getBlockState(pos);
	}

	// Flags: 1 notify neighbours, 2 send to clients, 16 skip neighbour shape updates (so a door half
	// does not take its partner along), 32 no drops. False when nothing changed.
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (isOutsideBuildHeight(pos))
			return false;
		BlockState old = loadChunk(pos.getX() >> 4, pos.getZ() >> 4).setBlockState(pos, state);
		if (old == state)
			return false;
		if ((flags & 1) != 0)
			updateNeighborsAt(pos, old.getBlock());
		if ((flags & 16) == 0 && updateDepth < 512) {
			updateDepth++;
			try {
				state.updateNeighbourShapes(this, pos, flags & ~33);
			} finally {
				updateDepth--;
			}
		}
		return true;
	}

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }

	// Replaces the block by air (fluids stay); nothing drops in the stand-in.
	public boolean destroyBlock(BlockPos pos, boolean drop, Entity entity) {
		BlockState state = getBlockState(pos);
		// A block holding fluid, such as a waterlogged one, is refused here, while Minecraft's
		// breaks it and leaves the fluid; drop is ignored.
		if (state.isAir() || !state.getFluidState().isEmpty())
			return false;
		boolean changed = setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
		if (changed)
			gameEvent(GameEvent.BLOCK_DESTROY, pos, GameEvent.Context.of(entity, state));
		return changed;
	}

	// No stand-in block reacts to a neighbour change (no redstone), so there is nothing to tell.
	public void updateNeighborsAt(BlockPos pos, Block block) {}

	// Sets every block in the box spanned by a and b.
	public void fill(BlockPos a, BlockPos b, BlockState state) {
		for (BlockPos pos : BlockPos.betweenClosed(a, b))
			setBlock(pos, state, 2);
	}

	public int getHeight(Heightmap.Types type, int x, int z) {
		LevelChunk chunk = getLoadedChunk(x >> 4, z >> 4);
		return chunk == null ? getMinBuildHeight() : chunk.getHeight(type, x, z);
	}

	// ---- biomes
	public Holder<Biome> getBiome(BlockPos pos) {
		LevelChunk chunk = getLoadedChunk(pos.getX() >> 4, pos.getZ() >> 4);
		// Read per column from the chunk, not through Minecraft's three-dimensional, noise-shifted
		// biome lookup.
		return chunk == null ? Biomes.holder(defaultBiome) : chunk.getBiome(pos.getX(), pos.getZ());
	}

	public void setBiome(int x, int z, ResourceKey<Biome> biome) { loadChunk(x >> 4, z >> 4).setBiome(x, z, Biomes.holder(biome)); }

	public void setBiome(BlockPos a, BlockPos b, ResourceKey<Biome> biome) {
		for (int x = Math.min(a.getX(), b.getX()); x <= Math.max(a.getX(), b.getX()); x++)
			for (int z = Math.min(a.getZ(), b.getZ()); z <= Math.max(a.getZ(), b.getZ()); z++)
				setBiome(x, z, biome);
	}

	// ---- entities
	public List<Entity> getEntities() { return List.copyOf(entities); }

	public List<? extends Player> players() {
		List<Player> out = new ArrayList<>();
		for (Entity e : entities)
			if (e instanceof Player p)
				out.add(p);
		return out;
	}

	public Entity getEntity(int id) {
		for (Entity e : entities)
			if (e.getId() == id)
				return e;
		return null;
	}

	// Posts EntityJoinLevelEvent; a cancelled join (or a duplicate, or an entity removed meanwhile) is left out.
	public boolean addFreshEntity(Entity entity) { return addEntity(entity, false); }
	public boolean addLoadedEntity(Entity entity) { return addEntity(entity, true); }

	protected boolean addEntity(Entity entity, boolean loadedFromDisk) {
		for (Entity e : entities)
			if (e == entity || e.getUUID().equals(entity.getUUID()))
				return false;
		// A mob whose spawn was cancelled (FinalizeSpawnEvent) never joins.
		if (entity instanceof Mob mob && mob.isSpawnCancelled())
			return false;
		if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, loadedFromDisk)).isCanceled() || entity.isRemoved())
			return false;
		entities.add(entity);
		return true;
	}

	// Drops the entity (safe while the level iterates its snapshot) and posts EntityLeaveLevelEvent.
	public void removeEntity(Entity entity, Entity.RemovalReason reason) {
		if (entities.remove(entity))
			NeoForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity, this));
	}

	// ---- sounds, particles, game events
	public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(except, x, y, z, BuiltInRegistries.SOUND_EVENT.wrapAsHolder(sound), source, volume, pitch);
	}

	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
	}

	// Posts PlayLevelSoundEvent.AtPosition; unless cancelled, records the (possibly changed) sound.
	public void playSound(Player except, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {
		PlayLevelSoundEvent.AtPosition event = NeoForge.EVENT_BUS.post(new PlayLevelSoundEvent.AtPosition(this, new Vec3(x, y, z), sound, source, volume, pitch));
		if (!event.isCanceled() && event.getSound() != null)
			playedSounds.add(new PlayedSound(event.getSound(), event.getSource(), x, y, z, event.getNewVolume(), event.getNewPitch()));
	}

	public void addParticle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
		// Minecraft's server level ignores particles; here each call is kept, with count 1 and the
		// motion dropped.
		particles.add(new ParticleRecord(type, x, y, z, 1));
	}

	/**
	 * Does nothing here; Minecraft's passes the event to listeners such as sculk sensors.
	 */
	public void gameEvent(Holder<GameEvent> event, BlockPos pos, GameEvent.Context context) {}

	// ---- explosions
	public enum ExplosionInteraction {
		NONE, BLOCK, MOB, TNT, TRIGGER;
	}

	// Posts ExplosionEvent.Start; unless cancelled, the explosion hurts and pushes the entities around it.
	public Explosion explode(Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
		// The interaction is not used here, so no explosion breaks blocks, as Minecraft's does for
		// some interactions.
		Explosion explosion = new Explosion(this, source, x, y, z, radius, interaction);
		if (!NeoForge.EVENT_BUS.post(new ExplosionEvent.Start(this, explosion)).isCanceled())
			explosion.explode();
		return explosion;
	}
}
