// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.navigation.PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.pathfinder.Path;

public abstract class PathNavigation {
	public Path createPath(BlockPos a0, int a1, int a2) { throw new UnsupportedOperationException("stand-in"); }
	public Path createPath(Entity a0, int a1) { throw new UnsupportedOperationException("stand-in"); }
	public Path createPath(Set<BlockPos> a0, int a1) { throw new UnsupportedOperationException("stand-in"); }
	public Path getPath() { throw new UnsupportedOperationException("stand-in"); }
	public BlockPos getTargetPos() { throw new UnsupportedOperationException("stand-in"); }
	public boolean isDone() { throw new UnsupportedOperationException("stand-in"); }
	public boolean moveTo(Entity a0, double a1) { throw new UnsupportedOperationException("stand-in"); }
	public boolean moveTo(Path a0, double a1) { throw new UnsupportedOperationException("stand-in"); }
	public void setMaxVisitedNodesMultiplier(float a0) { throw new UnsupportedOperationException("stand-in"); }
	public void setSpeedModifier(double a0) { throw new UnsupportedOperationException("stand-in"); }
	public void stop() { throw new UnsupportedOperationException("stand-in"); }
}
