// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent.
package net.neoforged.neoforge.event.entity;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.fml.event.IModBusEvent;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.neoforged.bus.api.Event;

public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
	public <T extends Entity> void register(EntityType<T> a0, SpawnPlacementType a1, Heightmap.Types a2, SpawnPlacements.SpawnPredicate<T> a3, RegisterSpawnPlacementsEvent.Operation a4) { throw new UnsupportedOperationException("stand-in"); }
	public enum Operation {
		REPLACE;
	}
}
