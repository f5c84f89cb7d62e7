// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.phys.BlockHitResult.
package net.minecraft.world.phys;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
	public BlockHitResult(Vec3 a0, Direction a1, BlockPos a2, boolean a3) {}
	public BlockPos getBlockPos() { throw new UnsupportedOperationException("stand-in"); }
	public HitResult.Type getType() { throw new UnsupportedOperationException("stand-in"); }
	protected BlockHitResult() {}
}
