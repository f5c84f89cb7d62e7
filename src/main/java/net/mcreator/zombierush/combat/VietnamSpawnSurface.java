/*
 * Decides whether a Vietnamese soldier may spawn at a position. Outside jungles any position
 * passes; inside a jungle the spot must count as open surface. terrainTop() finds the ground
 * height of a column, looking past leaves, logs, bamboo, vines, cocoa and mangrove roots.
 * surface() accepts a spot at or above that ground, or one with an open sideways view to nearby
 * ground no higher than itself. open() casts those rays, letting vegetation through and blocking
 * at unloaded chunks.
 */
package net.mcreator.zombierush.combat;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Limits Vietnamese spawns in jungles to exposed ground. */
public final class VietnamSpawnSurface {
	/**
	 * Greatest horizontal reach in blocks when looking for open ground beside an overhung spot.
	 */
	private static final int OVERHANG_REACH = 8;

	private VietnamSpawnSurface() {
	}

	static boolean permitsVietnam(LevelReader world, BlockPos pos) {
		return !VietnamJungleSpawns.jungle(world, pos) || surface(world, pos);
	}

	/** Leaves, logs and stems are transparent concealment for spawn evaluation. */
	private static boolean vegetation(BlockState state) {
		return state.is(BlockTags.LEAVES) || state.is(BlockTags.LOGS)
				|| state.is(Blocks.BAMBOO) || state.is(Blocks.BAMBOO_SAPLING)
				|| state.is(Blocks.VINE) || state.is(Blocks.COCOA)
				|| state.is(Blocks.MANGROVE_ROOTS);
	}

	/** Top of the highest solid block or fluid below the vegetation, or the world floor. */
	static double terrainTop(LevelReader world, int x, int z) {
		// An unloaded column returns infinity, so no spot is ever above it and edge checks skip
		// it.
		if (!world.hasChunk(x >> 4, z >> 4))
			return Double.POSITIVE_INFINITY;
		// The scan starts below the leaf-free motion-blocking height and works downward.
		int top = world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
		for (int y = top - 1; y >= world.getMinBuildHeight(); y--) {
			BlockPos pos = new BlockPos(x, y, z);
			BlockState state = world.getBlockState(pos);
			if (vegetation(state))
				continue;
			if (!state.getFluidState().isEmpty())
				return y + 1;
			VoxelShape shape = state.getCollisionShape(world, pos);
			// Uses the collision top, so a bottom slab placed at y 64 gives 64.5.
			if (!shape.isEmpty())
				return y + shape.max(Direction.Axis.Y);
		}
		// A column of only air or vegetation reports the world floor.
		return world.getMinBuildHeight();
	}

	/** Ray that passes through vegetation and treats unloaded chunks as blocked. */
	private static boolean open(LevelReader world, Vec3 from, Vec3 to) {
		return BlockGetter.traverseBlocks(from, to, world, (reader, pos) -> {
			if (!reader.hasChunk(pos.getX() >> 4, pos.getZ() >> 4))
				return new BlockHitResult(from, Direction.UP, pos, false);
			BlockState state = reader.getBlockState(pos);
			if (vegetation(state))
				return null;
			// clip gives null when the ray misses this block's shape, and the traversal then goes
			// on.
			return state.getCollisionShape(reader, pos).clip(from, to, pos);
		}, reader -> null) == null;
	}

	static boolean surface(LevelReader world, BlockPos pos) {
		if (!world.hasChunk(pos.getX() >> 4, pos.getZ() >> 4))
			return false;
		double top = terrainTop(world, pos.getX(), pos.getZ());
		// The 0.01 tolerance lets a spot resting exactly on the ground top pass.
		if (pos.getY() + 0.01D >= top)
			return true;
		Vec3 feet = Vec3.atBottomCenterOf(pos);
		for (int radius : new int[] { 2, 4, OVERHANG_REACH }) {
			for (int dx = -1; dx <= 1; dx++) {
				for (int dz = -1; dz <= 1; dz++) {
					// Radii 2 and 4 test all eight neighbours. At radius 8 diagonals give 128 >
					// 64, so only the four axis directions remain, for 20 edges in all.
					if ((dx == 0 && dz == 0) || radius * radius * (dx * dx + dz * dz) > OVERHANG_REACH * OVERHANG_REACH)
						continue;
					BlockPos edge = pos.offset(dx * radius, 0, dz * radius);
					double ground = terrainTop(world, edge.getX(), edge.getZ());
					// The edge ground must not be above the spot and must be no more than 3 blocks
					// below it.
					if (ground > pos.getY() + 0.01D || ground < pos.getY() - 3)
						continue;
					Vec3 end = Vec3.atBottomCenterOf(edge);
					// Rays at 0.9 and 1.7 blocks above the feet must both be open to the edge.
					if (open(world, feet.add(0.0D, 0.9D, 0.0D), end.add(0.0D, 0.9D, 0.0D))
							&& open(world, feet.add(0.0D, 1.7D, 0.0D), end.add(0.0D, 1.7D, 0.0D)))
						return true;
				}
			}
		}
		return false;
	}

}
