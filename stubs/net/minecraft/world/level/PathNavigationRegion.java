// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.PathNavigationRegion.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class PathNavigationRegion implements BlockGetter, CollisionGetter {
	public PathNavigationRegion(Level a0, BlockPos a1, BlockPos a2) {}
	public BlockState getBlockState(BlockPos a0) { throw new UnsupportedOperationException("stand-in"); }
	protected PathNavigationRegion() {}
}
