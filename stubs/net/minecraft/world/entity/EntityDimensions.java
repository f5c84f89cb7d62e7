// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.EntityDimensions.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public record EntityDimensions(float width, float height, float eyeHeight) {
	public static EntityDimensions scalable(float width, float height) { return new EntityDimensions(width, height, height * 0.85F); }

	public EntityDimensions scale(float factor) {
		// No fixed flag exists, so scaling always resizes; Minecraft leaves fixed dimensions
		// unchanged.
		if (factor == 1.0F)
			return this;
		return new EntityDimensions(width * factor, height * factor, eyeHeight * factor);
	}

	public EntityDimensions withEyeHeight(float eyeHeight) { return new EntityDimensions(width, height, eyeHeight); }

	public AABB makeBoundingBox(Vec3 pos) { return makeBoundingBox(pos.x, pos.y, pos.z); }

	public AABB makeBoundingBox(double x, double y, double z) {
		double half = width / 2.0F;
		return new AABB(x - half, y, z - half, x + half, y + height, z + half);
	}
}
