// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.pathfinder.WalkNodeEvaluator.
package net.minecraft.world.level.pathfinder;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.BlockPos;

public class WalkNodeEvaluator extends NodeEvaluator {
	public WalkNodeEvaluator() {}
	protected boolean canStartAt(BlockPos a0) { throw new UnsupportedOperationException("stand-in"); }
	public PathType getPathType(PathfindingContext a0, int a1, int a2, int a3) { throw new UnsupportedOperationException("stand-in"); }
	public Node getStart() { throw new UnsupportedOperationException("stand-in"); }
}
