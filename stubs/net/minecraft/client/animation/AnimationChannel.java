// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the keyframes of one bone property.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;
import org.joml.Vector3f;

public record AnimationChannel(Target target, Keyframe... keyframes) {
	public interface Target {
		void apply(ModelPart part, Vector3f value);
	}

	public interface Interpolation {
		Vector3f apply(Vector3f dest, float alpha, Keyframe[] keyframes, int from, int to, float scale);
	}

	/**
	 * Minecraft also has a SCALE target and CATMULLROM interpolation.
	 */
	public static class Targets {
		public static final Target POSITION = ModelPart::offsetPos;
		public static final Target ROTATION = ModelPart::offsetRotation;
	}

	public static class Interpolations {
		public static final Interpolation LINEAR = (dest, alpha, frames, from, to, scale) ->
				frames[from].target().lerp(frames[to].target(), alpha, dest).mul(scale);
	}
}
