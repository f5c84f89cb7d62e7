// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.SpawnPlacementType.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

public interface SpawnPlacementType {
	boolean isSpawnPositionOk(LevelReader a0, BlockPos a1, EntityType<?> a2);
}
