// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.phys.BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/**
 * There is no getDirection or isInside, which Minecraft's class offers.
 */
public class BlockHitResult extends HitResult {
	private final Direction direction;
	private final BlockPos blockPos;
	private final boolean miss;

	/**
	 * The inside argument is dropped, whereas Minecraft stores it and returns it from isInside.
	 */
	public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) { this(false, location, direction, pos); }

	private BlockHitResult(boolean miss, Vec3 location, Direction direction, BlockPos pos) {
		super(location);
		this.miss = miss;
		this.direction = direction;
		this.blockPos = pos;
	}

	public static BlockHitResult miss(Vec3 location, Direction direction, BlockPos pos) { return new BlockHitResult(true, location, direction, pos); }

	public BlockPos getBlockPos() { return blockPos; }
	public HitResult.Type getType() { return miss ? Type.MISS : Type.BLOCK; }

	@Override
	public String toString() { return "BlockHitResult[" + getType() + " " + blockPos + " " + direction + " at " + location + "]"; }
}
