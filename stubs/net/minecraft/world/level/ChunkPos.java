// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.ChunkPos.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.BlockPos;

public class ChunkPos {
	public int x;
	public int z;
	public ChunkPos(BlockPos a0) {}
	public static long asLong(BlockPos a0) { throw new UnsupportedOperationException("stand-in"); }
	protected ChunkPos() {}
}
