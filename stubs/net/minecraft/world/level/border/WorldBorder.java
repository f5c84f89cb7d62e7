// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.border.WorldBorder (a fixed square).
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

public class WorldBorder {
	private double centerX;
	private double centerZ;
	/**
	 * Nothing here changes centre or size, unlike the real border, which can move and resize.
	 */
	private double size = 59_999_968;

	public double getMinX() { return centerX - size / 2; }
	public double getMaxX() { return centerX + size / 2; }
	public double getMinZ() { return centerZ - size / 2; }
	public double getMaxZ() { return centerZ + size / 2; }

	public boolean isWithinBounds(BlockPos pos) { return pos.getX() >= getMinX() && pos.getX() + 1 <= getMaxX() && pos.getZ() >= getMinZ() && pos.getZ() + 1 <= getMaxZ(); }
	public boolean isWithinBounds(AABB box) { return box.maxX > getMinX() && box.minX < getMaxX() && box.maxZ > getMinZ() && box.minZ < getMaxZ(); }
}
