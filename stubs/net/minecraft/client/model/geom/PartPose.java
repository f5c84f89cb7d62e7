// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a part's pivot and rotation.
package net.minecraft.client.model.geom;

/**
 * A record with x() accessors here; the game's PartPose exposes public final fields.
 */
public record PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
	public static final PartPose ZERO = new PartPose(0F, 0F, 0F, 0F, 0F, 0F);

	public static PartPose offset(float x, float y, float z) {
		return new PartPose(x, y, z, 0F, 0F, 0F);
	}

	public static PartPose offsetAndRotation(float x, float y, float z, float xRot, float yRot, float zRot) {
		return new PartPose(x, y, z, xRot, yRot, zRot);
	}
}
