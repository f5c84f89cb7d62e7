/*
 * Static helpers that pose the Vietnam soldier for an ambush. prone holds the first frame of the
 * rifle_prone animation, while tree sits the model down and turns its upper body by a yaw and
 * pitch in degrees. The waist is rotated by adding Euler angles, and the guns and knife parts are
 * swung around the waist pivot with a quaternion so they follow the same turn.
 */
package net.mcreator.zombierush.client.combat;

import net.mcreator.zombierush.client.model.ModelZombieVietnamSoldier;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class VietnamAmbushModel {
	private VietnamAmbushModel() {
	}

	static void prone(HierarchicalModel<?> skeleton, Vector3f cache) {
		// Time 0 freezes the animation on its first frame.
		KeyframeAnimations.animate(skeleton, VietnamAmbushAnimations.rifle_prone, 0L, 1F, cache);
	}

	public static void tree(ModelZombieVietnamSoldier<?> model, HierarchicalModel<?> skeleton, Vector3f cache,
			float relativeYaw, float pitch) {
		// The legs are reset so the sit-down offsets are not added on top of an earlier leg pose.
		model.Right_Leg.resetPose();
		model.Left_Leg.resetPose();
		KeyframeAnimations.animate(skeleton, VietnamAmbushAnimations.sit_down, 0L, 1F, cache);
		float yawRadians = (float) Math.toRadians(relativeYaw);
		float pitchRadians = (float) Math.toRadians(pitch);
		model.Waist.yRot += yawRadians;
		model.Waist.xRot += pitchRadians;
		// Yaw is applied first and the pitch then acts in the already turned frame.
		Quaternionf turn = new Quaternionf().rotationY(yawRadians).rotateX(pitchRadians);
		rotateRoot(model.guns, turn);
		rotateRoot(model.knife, turn);
	}

	// Turns a root part around the waist pivot (y = 12) and converts the combined rotation back to Euler angles
	private static void rotateRoot(ModelPart part, Quaternionf turn) {
		// The position is made relative to the pivot at y 12, rotated, and shifted back.
		Vector3f point = turn.transform(new Vector3f(part.x, part.y - 12F, part.z));
		part.setPos(point.x, point.y + 12F, point.z);
		Quaternionf rotation = new Quaternionf().rotationZYX(part.zRot, part.yRot, part.xRot);
		// The turn multiplies from the left, so it acts after the part's own Z-Y-X rotation.
		Quaternionf q = new Quaternionf(turn).mul(rotation).normalize();
		// Clamped because rounding can push the value just past ±1, where asin returns NaN.
		float sinY = Math.max(-1F, Math.min(1F, 2F * (q.w * q.y - q.z * q.x)));
		part.yRot = (float) Math.asin(sinY);
		// Near ±90° of Y rotation, X and Z turn about the same axis, so Z is set to 0 and the
		// whole remainder goes into X.
		if (Math.abs(sinY) > 0.999999F) {
			part.xRot = (float) Math.atan2(2F * (q.w * q.x - q.y * q.z), 1F - 2F * (q.x * q.x + q.z * q.z));
			part.zRot = 0F;
		} else {
			part.xRot = (float) Math.atan2(2F * (q.w * q.x + q.y * q.z), 1F - 2F * (q.x * q.x + q.y * q.y));
			part.zRot = (float) Math.atan2(2F * (q.w * q.z + q.x * q.y), 1F - 2F * (q.y * q.y + q.z * q.z));
		}
	}
}
