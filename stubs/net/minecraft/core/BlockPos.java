// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.BlockPos.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public class BlockPos extends Vec3i {
	public BlockPos(int a0, int a1, int a2) {}
	public BlockPos above() { throw new UnsupportedOperationException("stand-in"); }
	public long asLong() { throw new UnsupportedOperationException("stand-in"); }
	public BlockPos below() { throw new UnsupportedOperationException("stand-in"); }
	public static Iterable<BlockPos> betweenClosed(BlockPos a0, BlockPos a1) { throw new UnsupportedOperationException("stand-in"); }
	public static BlockPos containing(Position a0) { throw new UnsupportedOperationException("stand-in"); }
	public static BlockPos containing(double a0, double a1, double a2) { throw new UnsupportedOperationException("stand-in"); }
	public BlockPos immutable() { throw new UnsupportedOperationException("stand-in"); }
	public static BlockPos of(long a0) { throw new UnsupportedOperationException("stand-in"); }
	public BlockPos offset(int a0, int a1, int a2) { throw new UnsupportedOperationException("stand-in"); }
	public BlockPos relative(Direction a0) { throw new UnsupportedOperationException("stand-in"); }
	protected BlockPos() {}
}
