// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.levelgen.Heightmap (only the kinds; levels compute heights on demand).
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
	public enum Types {
		WORLD_SURFACE(s -> !s.isAir()),
		OCEAN_FLOOR(BlockState::blocksMotion),
		MOTION_BLOCKING(s -> s.blocksMotion() || !s.getFluidState().isEmpty()),
		MOTION_BLOCKING_NO_LEAVES(s -> (s.blocksMotion() || !s.getFluidState().isEmpty()) && !s.is(BlockTags.LEAVES));

		private final Predicate<BlockState> opaque;

		Types(Predicate<BlockState> opaque) { this.opaque = opaque; }

		// The blocks that count as the top for this kind.
		public Predicate<BlockState> isOpaque() { return opaque; }
	}
}
