// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.pathfinder.PathfindingContext.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.CollisionGetter;
import net.minecraft.world.level.block.state.BlockState;

public class PathfindingContext {
	private final CollisionGetter level;

	/**
	 * The mob argument is ignored, whereas Minecraft's context keeps the mob's position and a
	 * path-type cache.
	 */
	public PathfindingContext(CollisionGetter level, Mob mob) {
		this.level = level;
	}
	public CollisionGetter level() { return level; }
	public BlockState getBlockState(BlockPos pos) { return level.getBlockState(pos); }
}
