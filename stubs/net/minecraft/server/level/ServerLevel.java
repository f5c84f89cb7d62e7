// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.server.level.ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
	public boolean areEntitiesLoaded(long a0) { throw new UnsupportedOperationException("stand-in"); }
	public Iterable<Entity> getAllEntities() { throw new UnsupportedOperationException("stand-in"); }
	public ServerChunkCache getChunkSource() { throw new UnsupportedOperationException("stand-in"); }
	public DimensionDataStorage getDataStorage() { throw new UnsupportedOperationException("stand-in"); }
	public Entity getEntity(UUID a0) { throw new UnsupportedOperationException("stand-in"); }
	public List<ServerPlayer> getPlayers(Predicate<? super ServerPlayer> a0) { throw new UnsupportedOperationException("stand-in"); }
	public BlockPos getSharedSpawnPos() { throw new UnsupportedOperationException("stand-in"); }
	public boolean isNaturalSpawningAllowed(BlockPos a0) { throw new UnsupportedOperationException("stand-in"); }
	public <T extends ParticleOptions> int sendParticles(T a0, double a1, double a2, double a3, int a4, double a5, double a6, double a7, double a8) { throw new UnsupportedOperationException("stand-in"); }
}
