// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.monster.Monster.
package net.minecraft.world.entity.monster;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Monster extends PathfinderMob {
	public static boolean isDarkEnoughToSpawn(ServerLevelAccessor a0, BlockPos a1, RandomSource a2) { throw new UnsupportedOperationException("stand-in"); }
}
