// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.EntityType.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
	public T create(Level a0) { throw new UnsupportedOperationException("stand-in"); }
	public MobCategory getCategory() { throw new UnsupportedOperationException("stand-in"); }
	public EntityDimensions getDimensions() { throw new UnsupportedOperationException("stand-in"); }
	public AABB getSpawnAABB(double a0, double a1, double a2) { throw new UnsupportedOperationException("stand-in"); }
}
