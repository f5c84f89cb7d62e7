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

	public static class Targets {
		public static final Target POSITION = ModelPart::offsetPos;
		public static final Target ROTATION = ModelPart::offsetRotation;
		public static final Target SCALE = ModelPart::offsetScale;
	}

	public static class Interpolations {
		public static final Interpolation LINEAR = (dest, alpha, frames, from, to, scale) ->
				frames[from].target().lerp(frames[to].target(), alpha, dest).mul(scale);
		public static final Interpolation CATMULLROM = (dest, alpha, frames, from, to, scale) -> {
			Vector3f p0 = frames[Math.max(0, from - 1)].target(), p1 = frames[from].target();
			Vector3f p2 = frames[to].target(), p3 = frames[Math.min(frames.length - 1, to + 1)].target();
			return dest.set(catmull(alpha, p0.x, p1.x, p2.x, p3.x), catmull(alpha, p0.y, p1.y, p2.y, p3.y),
					catmull(alpha, p0.z, p1.z, p2.z, p3.z)).mul(scale);
		};

		private static float catmull(float t, float p0, float p1, float p2, float p3) {
			return 0.5F * (2F * p1 + (p2 - p0) * t + (2F * p0 - 5F * p1 + 4F * p2 - p3) * t * t
					+ (3F * p1 - p0 - 3F * p2 + p3) * t * t * t);
		}
	}
}
