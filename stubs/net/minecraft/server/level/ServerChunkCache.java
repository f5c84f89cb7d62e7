// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.server.level.ServerChunkCache.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.NaturalSpawner;

public class ServerChunkCache {
	public ChunkMap chunkMap;
	public LevelChunk getChunkNow(int a0, int a1) { throw new UnsupportedOperationException("stand-in"); }
	public NaturalSpawner.SpawnState getLastSpawnState() { throw new UnsupportedOperationException("stand-in"); }
}
