// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.server.level.ServerChunkCache (a view of the level's loaded chunks).
package net.minecraft.server.level;

import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.chunk.LevelChunk;

public class ServerChunkCache {
	public final ChunkMap chunkMap;
	private final ServerLevel level;

	public ServerChunkCache(ServerLevel level) {
		this.level = level;
		this.chunkMap = new ChunkMap(level);
	}

	public ServerLevel getLevel() { return level; }
	public LevelChunk getChunkNow(int x, int z) { return level.getLoadedChunk(x, z); }
	public boolean hasChunk(int x, int z) { return level.hasChunk(x, z); }
	public int getLoadedChunksCount() { return level.loadedChunks().size(); }

	// The natural spawner's last state; before any spawn cycle, a spawn state over the loaded chunks, taken now.
	private NaturalSpawner.SpawnState lastSpawnState;
	public NaturalSpawner.SpawnState getLastSpawnState() { return lastSpawnState != null ? lastSpawnState : new NaturalSpawner.SpawnState(getLoadedChunksCount()); }
	public void setLastSpawnState(NaturalSpawner.SpawnState state) { lastSpawnState = state; }
}
