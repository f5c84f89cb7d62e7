// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.block.Blocks.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public class Blocks {
	public static final Block ACACIA_DOOR = null;
	public static final Block ACACIA_PLANKS = null;
	public static final Block AIR = null;
	public static final Block BAMBOO = null;
	public static final Block BAMBOO_SAPLING = null;
	public static final Block BIRCH_DOOR = null;
	public static final Block BIRCH_PLANKS = null;
	public static final Block CACTUS = null;
	public static final Block CAMPFIRE = null;
	public static final Block COBWEB = null;
	public static final Block COCOA = null;
	public static final Block DARK_OAK_DOOR = null;
	public static final Block DARK_OAK_PLANKS = null;
	public static final Block END_GATEWAY = null;
	public static final Block END_PORTAL = null;
	public static final Block JUNGLE_DOOR = null;
	public static final Block JUNGLE_PLANKS = null;
	public static final Block MAGMA_BLOCK = null;
	public static final Block MANGROVE_ROOTS = null;
	public static final Block NETHER_PORTAL = null;
	public static final Block OAK_DOOR = null;
	public static final Block OAK_PLANKS = null;
	public static final Block POWDER_SNOW = null;
	public static final Block SOUL_CAMPFIRE = null;
	public static final Block SPRUCE_DOOR = null;
	public static final Block SPRUCE_PLANKS = null;
	public static final Block SWEET_BERRY_BUSH = null;
	public static final Block VINE = null;
	public static final Block WITHER_ROSE = null;
}
