// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.server.level.ChunkMap (players near chunks).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.ChunkPos;

public class ChunkMap {
	public static final double SPAWN_RANGE = 128;
	private final ServerLevel level;

	public ChunkMap(ServerLevel level) { this.level = level; }

	// Non-spectator players within 128 blocks (horizontally) of the chunk's centre.
	public List<ServerPlayer> getPlayersCloseForSpawning(ChunkPos pos) {
		List<ServerPlayer> out = new ArrayList<>();
		for (ServerPlayer p : level.players()) {
			double dx = p.getX() - pos.getMiddleBlockX(), dz = p.getZ() - pos.getMiddleBlockZ();
			// Only this distance test decides; the game first also asks its distance manager.
			if (!p.isSpectator() && dx * dx + dz * dz < SPAWN_RANGE * SPAWN_RANGE)
				out.add(p);
		}
		return out;
	}

	public boolean anyPlayerCloseEnoughForSpawning(ChunkPos pos) { return !getPlayersCloseForSpawning(pos).isEmpty(); }
}
