// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.pathfinder.PathFinder.
package net.minecraft.world.level.pathfinder;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.PathNavigationRegion;

public class PathFinder {
	public PathFinder(NodeEvaluator a0, int a1) {}
	public Path findPath(PathNavigationRegion a0, Mob a1, Set<BlockPos> a2, float a3, int a4, float a5) { throw new UnsupportedOperationException("stand-in"); }
	protected PathFinder() {}
}
