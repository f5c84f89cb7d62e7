// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.block.Block.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
	public final BlockState defaultBlockState() { throw new UnsupportedOperationException("stand-in"); }
}
