// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.EventHooks.
package net.neoforged.neoforge.event;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.entity.SpawnGroupData;

public class EventHooks {
	public static boolean canEntityGrief(Level a0, Entity a1) { throw new UnsupportedOperationException("stand-in"); }
	public static boolean checkSpawnPosition(Mob a0, ServerLevelAccessor a1, MobSpawnType a2) { throw new UnsupportedOperationException("stand-in"); }
	public static SpawnGroupData finalizeMobSpawn(Mob a0, ServerLevelAccessor a1, DifficultyInstance a2, MobSpawnType a3, SpawnGroupData a4) { throw new UnsupportedOperationException("stand-in"); }
}
