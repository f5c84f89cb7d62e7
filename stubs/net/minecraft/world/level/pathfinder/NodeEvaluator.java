// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.pathfinder.NodeEvaluator.
package net.minecraft.world.level.pathfinder;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.BlockPos;

public abstract class NodeEvaluator {
	public abstract PathType getPathType(PathfindingContext a0, int a1, int a2, int a3);
	public abstract Node getStart();
	protected Node getStartNode(BlockPos a0) { throw new UnsupportedOperationException("stand-in"); }
	public void setCanOpenDoors(boolean a0) { throw new UnsupportedOperationException("stand-in"); }
	public void setCanPassDoors(boolean a0) { throw new UnsupportedOperationException("stand-in"); }
}
