// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.LocalMobCapCalculator.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.server.level.ChunkMap;
import net.minecraft.world.entity.MobCategory;

public class LocalMobCapCalculator {
	public LocalMobCapCalculator(ChunkMap a0) {}
	public void addMob(ChunkPos a0, MobCategory a1) { throw new UnsupportedOperationException("stand-in"); }
	public boolean canSpawn(MobCategory a0, ChunkPos a1) { throw new UnsupportedOperationException("stand-in"); }
	protected LocalMobCapCalculator() {}
}
