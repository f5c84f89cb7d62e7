// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.CollisionGetter.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.level.border.WorldBorder;

public interface CollisionGetter extends BlockGetter {
	default Iterable<VoxelShape> getBlockCollisions(Entity a0, AABB a1) { throw new UnsupportedOperationException("stand-in"); }
	default WorldBorder getWorldBorder() { throw new UnsupportedOperationException("stand-in"); }
	default boolean noCollision(AABB a0) { throw new UnsupportedOperationException("stand-in"); }
	default boolean noCollision(Entity a0, AABB a1) { throw new UnsupportedOperationException("stand-in"); }
}
