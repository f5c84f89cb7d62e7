// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.CollisionGetter (block collision queries).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public interface CollisionGetter extends BlockGetter {
	WorldBorder getWorldBorder();

	// Solid entities' shapes; no entity in the stand-in is solid to others.
	default List<VoxelShape> getEntityCollisions(Entity entity, AABB box) { return List.of(); }

	// The block collision shapes (placed in the world) that overlap box.
	default Iterable<VoxelShape> getBlockCollisions(Entity entity, AABB box) {
		List<VoxelShape> out = new ArrayList<>();
		int x0 = (int) Math.floor(box.minX - 1.0E-7), x1 = (int) Math.floor(box.maxX + 1.0E-7);
		int y0 = (int) Math.floor(box.minY - 1.0E-7), y1 = (int) Math.floor(box.maxY + 1.0E-7);
		int z0 = (int) Math.floor(box.minZ - 1.0E-7), z1 = (int) Math.floor(box.maxZ + 1.0E-7);
		for (int y = y0; y <= y1; y++)
			for (int z = z0; z <= z1; z++)
				for (int x = x0; x <= x1; x++) {
					BlockPos pos = new BlockPos(x, y, z);
					// Shapes ignore the entity here; Minecraft's use its collision context.
					VoxelShape shape = getBlockState(pos).getCollisionShape(this, pos);
					if (shape.isEmpty())
						continue;
					VoxelShape placed = shape.move(x, y, z);
					for (AABB b : placed.toAabbs())
						if (b.intersects(box)) {
							out.add(placed);
							break;
						}
				}
		return out;
	}

	default boolean noCollision(AABB box) { return noCollision(null, box); }

	default boolean noCollision(Entity entity, AABB box) {
		// Unlike Minecraft's, the world border never counts as a collision.
		return !getBlockCollisions(entity, box).iterator().hasNext() && getEntityCollisions(entity, box).isEmpty();
	}
}
