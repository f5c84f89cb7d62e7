// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.SpawnPlacements.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;

public class SpawnPlacements {
	public static <T extends Entity> boolean checkSpawnRules(EntityType<T> a0, ServerLevelAccessor a1, MobSpawnType a2, BlockPos a3, RandomSource a4) { throw new UnsupportedOperationException("stand-in"); }
	public interface SpawnPredicate<T extends Entity> {
		boolean test(EntityType<T> a0, ServerLevelAccessor a1, MobSpawnType a2, BlockPos a3, RandomSource a4);
	}
}
