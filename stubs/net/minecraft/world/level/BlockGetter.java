// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.BlockGetter (block reads and rays through blocks).
package net.minecraft.world.level;

import java.util.function.BiFunction;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter extends LevelHeightAccessor {
	BlockState getBlockState(BlockPos pos);

	default FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

	// The first block (or fluid, if asked for) shape the ray from→to hits, else a MISS at to.
	default BlockHitResult clip(ClipContext context) {
		return traverseBlocks(context.getFrom(), context.getTo(), context, (c, pos) -> {
			BlockState state = getBlockState(pos);
			// Keeps the block shape's hit as it is. Minecraft, when the block's interaction shape
			// is hit closer, keeps this location but takes that hit's face direction.
			BlockHitResult block = c.getBlockShape(state, this, pos).clip(c.getFrom(), c.getTo(), pos);
			BlockHitResult fluid = c.getFluidShape(state.getFluidState(), this, pos).clip(c.getFrom(), c.getTo(), pos);
			if (block == null || fluid == null)
				return block == null ? fluid : block;
			return c.getFrom().distanceToSqr(block.getLocation()) <= c.getFrom().distanceToSqr(fluid.getLocation()) ? block : fluid;
		}, c -> {
			Vec3 back = c.getFrom().subtract(c.getTo());
			return BlockHitResult.miss(c.getTo(), Direction.getNearest(back.x, back.y, back.z), BlockPos.containing(c.getTo()));
		});
	}

	// Visits every cell the segment from→to passes through, in order, until visit returns non-null; else miss.
	static <T, C> T traverseBlocks(Vec3 from, Vec3 to, C context, BiFunction<C, BlockPos, T> visit, Function<C, T> miss) {
		if (from.equals(to))
			return miss.apply(context);
		Vec3 d = to.subtract(from);
		Vec3 start = from.subtract(d.scale(1.0E-7));
		d = d.scale(1 + 2.0E-7);
		int x = (int) Math.floor(start.x), y = (int) Math.floor(start.y), z = (int) Math.floor(start.z);
		// Every visited cell gets a new BlockPos, so visit may keep it, while Minecraft passes one
		// mutable position that is reset for each cell.
		T result = visit.apply(context, new BlockPos(x, y, z));
		if (result != null)
			return result;
		int sx = (int) Math.signum(d.x), sy = (int) Math.signum(d.y), sz = (int) Math.signum(d.z);
		double stepX = sx == 0 ? Double.MAX_VALUE : sx / d.x, stepY = sy == 0 ? Double.MAX_VALUE : sy / d.y, stepZ = sz == 0 ? Double.MAX_VALUE : sz / d.z;
		double nextX = sx == 0 ? Double.MAX_VALUE : stepX * (sx > 0 ? x + 1 - start.x : start.x - x);
		double nextY = sy == 0 ? Double.MAX_VALUE : stepY * (sy > 0 ? y + 1 - start.y : start.y - y);
		double nextZ = sz == 0 ? Double.MAX_VALUE : stepZ * (sz > 0 ? z + 1 - start.z : start.z - z);
		while (nextX <= 1 || nextY <= 1 || nextZ <= 1) {
			if (nextX < nextY && nextX < nextZ) {
				x += sx;
				nextX += stepX;
			} else if (nextY < nextZ) {
				y += sy;
				nextY += stepY;
			} else {
				z += sz;
				nextZ += stepZ;
			}
			result = visit.apply(context, new BlockPos(x, y, z));
			if (result != null)
				return result;
		}
		return miss.apply(context);
	}
}
