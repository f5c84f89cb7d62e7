// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.block.Blocks (the block registry and a plain tag table).
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Direction;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Blocks {
	public static final MappedRegistry<Block> REGISTRY = BuiltInRegistries.addRegistry(new MappedRegistry<>(Registries.BLOCK));
	/**
	 * Tags are fixed in this table at registration; in Minecraft block tags load from data packs
	 * and are bound to holders.
	 */
	private static final Map<ResourceLocation, Set<Block>> TAGS = new HashMap<>();
	private static final VoxelShape FULL = Shapes.block(), NONE = Shapes.empty();

	public static final Block AIR = register("air", new Block(NONE));
	public static final Block STONE = register("stone", new Block(FULL));
	public static final Block DIRT = register("dirt", new Block(FULL));
	public static final Block GRASS_BLOCK = register("grass_block", new Block(FULL));
	public static final Block NETHERRACK = register("netherrack", new Block(FULL));
	public static final Block OAK_PLANKS = register("oak_planks", new Block(FULL), "planks");
	public static final Block SPRUCE_PLANKS = register("spruce_planks", new Block(FULL), "planks");
	public static final Block BIRCH_PLANKS = register("birch_planks", new Block(FULL), "planks");
	public static final Block JUNGLE_PLANKS = register("jungle_planks", new Block(FULL), "planks");
	public static final Block ACACIA_PLANKS = register("acacia_planks", new Block(FULL), "planks");
	public static final Block DARK_OAK_PLANKS = register("dark_oak_planks", new Block(FULL), "planks");
	public static final Block OAK_DOOR = register("oak_door", new DoorBlock(true), "doors", "wooden_doors");
	public static final Block SPRUCE_DOOR = register("spruce_door", new DoorBlock(true), "doors", "wooden_doors");
	public static final Block BIRCH_DOOR = register("birch_door", new DoorBlock(true), "doors", "wooden_doors");
	public static final Block JUNGLE_DOOR = register("jungle_door", new DoorBlock(true), "doors", "wooden_doors");
	public static final Block ACACIA_DOOR = register("acacia_door", new DoorBlock(true), "doors", "wooden_doors");
	public static final Block DARK_OAK_DOOR = register("dark_oak_door", new DoorBlock(true), "doors", "wooden_doors");
	public static final Block OAK_LOG = log("oak_log");
	public static final Block JUNGLE_LOG = log("jungle_log");
	public static final Block OAK_LEAVES = register("oak_leaves", new Block(FULL), "leaves");
	public static final Block JUNGLE_LEAVES = register("jungle_leaves", new Block(FULL), "leaves");
	/**
	 * Centred in every cell; Minecraft offsets bamboo's shape by a position-based horizontal
	 * jitter.
	 */
	public static final Block BAMBOO = register("bamboo", new Block(Block.box(6.5, 0, 6.5, 9.5, 16, 9.5)));
	public static final Block BAMBOO_SAPLING = register("bamboo_sapling", new Block(NONE));
	public static final Block CACTUS = register("cactus", new Block(Block.box(1, 0, 1, 15, 15, 15)));
	public static final Block CAMPFIRE = register("campfire", new Block(Block.box(0, 0, 0, 16, 7, 16)), "campfires");
	public static final Block SOUL_CAMPFIRE = register("soul_campfire", new Block(Block.box(0, 0, 0, 16, 7, 16)), "campfires");
	public static final Block COBWEB = register("cobweb", new Block(NONE));
	/**
	 * One fixed shape; Minecraft's cocoa has age and facing properties, and its shape grows and
	 * sits against the log.
	 */
	public static final Block COCOA = register("cocoa", new Block(Block.box(6, 7, 6, 10, 12, 10)));
	public static final Block END_GATEWAY = register("end_gateway", new Block(NONE));
	public static final Block END_PORTAL = register("end_portal", new Block(NONE));
	public static final Block NETHER_PORTAL = register("nether_portal", new Block(NONE));
	public static final Block MAGMA_BLOCK = register("magma_block", new Block(FULL));
	public static final Block MANGROVE_ROOTS = register("mangrove_roots", new Block(FULL));
	/**
	 * Always empty here; Minecraft's powder snow gives a collision shape to entities that can walk
	 * on it or are falling onto it.
	 */
	public static final Block POWDER_SNOW = register("powder_snow", new Block(NONE));
	public static final Block SWEET_BERRY_BUSH = register("sweet_berry_bush", new Block(NONE));
	public static final Block VINE = register("vine", new Block(NONE), "climbable");
	public static final Block WITHER_ROSE = register("wither_rose", new Block(NONE));

	private static Block register(String name, Block block, String... tags) {
		REGISTRY.register(ResourceLocation.withDefaultNamespace(name), block);
		for (String tag : tags)
			TAGS.computeIfAbsent(ResourceLocation.withDefaultNamespace(tag), t -> new HashSet<>()).add(block);
		return block;
	}

	// A log with an AXIS property, upright by default.
	private static Block log(String name) {
		Block block = new Block(FULL, BlockStateProperties.AXIS);
		block.registerDefaultState(block.defaultBlockState().setValue(BlockStateProperties.AXIS, Direction.Axis.Y));
		return register(name, block, "logs");
	}

	// Whether the block carries the tag (looked up by the tag's id).
	public static boolean isIn(Block block, TagKey<Block> tag) { return TAGS.getOrDefault(tag.location(), Set.of()).contains(block); }
}
