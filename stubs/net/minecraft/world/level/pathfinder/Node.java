// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.pathfinder.Node.
package net.minecraft.world.level.pathfinder;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.BlockPos;

public class Node {
	public PathType type;
	public BlockPos asBlockPos() { throw new UnsupportedOperationException("stand-in"); }
}
