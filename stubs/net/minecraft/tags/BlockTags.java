// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.tags.BlockTags.
package net.minecraft.tags;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.level.block.Block;

public class BlockTags {
	public static final TagKey<Block> CLIMBABLE = null;
	public static final TagKey<Block> FIRE = null;
	public static final TagKey<Block> LEAVES = null;
	public static final TagKey<Block> LOGS = null;
}
