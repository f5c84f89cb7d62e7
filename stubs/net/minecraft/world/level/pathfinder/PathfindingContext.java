// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.pathfinder.PathfindingContext.
package net.minecraft.world.level.pathfinder;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.level.CollisionGetter;

public class PathfindingContext {
	public CollisionGetter level() { throw new UnsupportedOperationException("stand-in"); }
}
