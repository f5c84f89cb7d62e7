// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the client's copy of a level; its chunks are the ones the (integrated) server sends, i.e. the server level's.
package net.minecraft.client.multiplayer;

import java.util.Collection;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

public class ClientLevel extends Level {
	private final Level source;

	public ClientLevel(Level source) {
		super(source.dimension(), true);
		this.source = source;
	}

	public Level source() {
		return source;
	}

	@Override
	public boolean hasChunk(int chunkX, int chunkZ) {
		return source.hasChunk(chunkX, chunkZ);
	}

	@Override
	public LevelChunk getLoadedChunk(int chunkX, int chunkZ) {
		return source.getLoadedChunk(chunkX, chunkZ);
	}

	@Override
	public Collection<LevelChunk> loadedChunks() {
		return source.loadedChunks();
	}

	@Override
	public LevelChunk loadChunk(int chunkX, int chunkZ) {
		return source.loadChunk(chunkX, chunkZ);
	}

	@Override
	public void addParticle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
		// Always makes the particle; Minecraft goes through the level renderer, which can skip it
		// by distance or particle setting.
		Minecraft.getInstance().particleEngine.createParticle(type, x, y, z, dx, dy, dz);
	}
}
