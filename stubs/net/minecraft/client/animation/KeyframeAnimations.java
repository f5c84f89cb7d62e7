// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: samples a clip and adds it onto a model's parts by bone name.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import org.joml.Vector3f;

public class KeyframeAnimations {
	/** While a frame is drawn: the clips sampled, in order (null otherwise). */
	public static List<AnimationDefinition> played;

	public static void animate(HierarchicalModel<?> model, AnimationDefinition definition, long elapsedMillis, float scale, Vector3f cache) {
		// Recording the clip is stub-only; Minecraft's animate only applies it.
		if (played != null)
			played.add(definition);
		float seconds = elapsedMillis / 1000F;
		if (definition.looping() && definition.lengthInSeconds() > 0F)
			seconds %= definition.lengthInSeconds();
		for (Map.Entry<String, List<AnimationChannel>> bone : definition.boneAnimations().entrySet()) {
			ModelPart part = model.getAnyDescendantWithName(bone.getKey()).orElse(null);
			if (part == null)
				continue;
			for (AnimationChannel channel : bone.getValue()) {
				Keyframe[] frames = channel.keyframes();
				int from = 0;
				while (from + 1 < frames.length && frames[from + 1].timestamp() <= seconds)
					from++;
				int to = Math.min(frames.length - 1, from + 1);
				float span = frames[to].timestamp() - frames[from].timestamp();
				float alpha = span > 0F ? Math.max(0F, Math.min(1F, (seconds - frames[from].timestamp()) / span)) : 0F;
				frames[to].interpolation().apply(cache, alpha, frames, from, to, scale);
				channel.target().apply(part, cache);
			}
		}
	}

	public static Vector3f posVec(float x, float y, float z) {
		return new Vector3f(x, -y, z);
	}

	public static Vector3f degreeVec(float x, float y, float z) {
		return new Vector3f((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z));
	}
}
