// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.tags.BlockTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Only four of the vanilla block tags exist here.
 */
public class BlockTags {
	public static final TagKey<Block> CLIMBABLE = create("climbable");
	public static final TagKey<Block> FIRE = create("fire");
	public static final TagKey<Block> LEAVES = create("leaves");
	public static final TagKey<Block> LOGS = create("logs");

	private static TagKey<Block> create(String name) { return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(name)); }
}
