// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.LocalMobCapCalculator (mob counts per nearby player).
package net.minecraft.world.level;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ChunkMap;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobCategory;

public class LocalMobCapCalculator {
	private final ChunkMap chunkMap;
	private final Map<ServerPlayer, Map<MobCategory, Integer>> counts = new HashMap<>();

	public LocalMobCapCalculator(ChunkMap chunkMap) { this.chunkMap = chunkMap; }

	// Counts the mob for every player close enough to spawn in that chunk.
	public void addMob(ChunkPos pos, MobCategory category) {
		for (ServerPlayer player : chunkMap.getPlayersCloseForSpawning(pos))
			counts.computeIfAbsent(player, p -> new EnumMap<>(MobCategory.class)).merge(category, 1, Integer::sum);
	}

	// True when some player near the chunk is still under the category's per-chunk cap.
	public boolean canSpawn(MobCategory category, ChunkPos pos) {
		for (ServerPlayer player : chunkMap.getPlayersCloseForSpawning(pos))
			if (counts.getOrDefault(player, Map.of()).getOrDefault(category, 0) < category.getMaxInstancesPerChunk())
				return true;
		return false;
	}
}
