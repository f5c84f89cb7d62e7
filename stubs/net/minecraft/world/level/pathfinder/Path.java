// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.pathfinder.Path.
package net.minecraft.world.level.pathfinder;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Path {
	public boolean canReach() { throw new UnsupportedOperationException("stand-in"); }
	public Node getEndNode() { throw new UnsupportedOperationException("stand-in"); }
	public Vec3 getEntityPosAtNode(Entity a0, int a1) { throw new UnsupportedOperationException("stand-in"); }
	public Node getNode(int a0) { throw new UnsupportedOperationException("stand-in"); }
	public int getNodeCount() { throw new UnsupportedOperationException("stand-in"); }
	public BlockPos getNodePos(int a0) { throw new UnsupportedOperationException("stand-in"); }
	public BlockPos getTarget() { throw new UnsupportedOperationException("stand-in"); }
	public boolean isDone() { throw new UnsupportedOperationException("stand-in"); }
}
