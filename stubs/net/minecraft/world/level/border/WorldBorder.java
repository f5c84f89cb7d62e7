// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.border.WorldBorder.
package net.minecraft.world.level.border;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.phys.AABB;
import net.minecraft.core.BlockPos;

public class WorldBorder {
	public boolean isWithinBounds(AABB a0) { throw new UnsupportedOperationException("stand-in"); }
	public boolean isWithinBounds(BlockPos a0) { throw new UnsupportedOperationException("stand-in"); }
}
