// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.BlockGetter.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter extends LevelHeightAccessor {
	default BlockHitResult clip(ClipContext a0) { throw new UnsupportedOperationException("stand-in"); }
	default BlockState getBlockState(BlockPos a0) { throw new UnsupportedOperationException("stand-in"); }
	static <T, C> T traverseBlocks(Vec3 a0, Vec3 a1, C a2, BiFunction<C, BlockPos, T> a3, Function<C, T> a4) { throw new UnsupportedOperationException("stand-in"); }
}
