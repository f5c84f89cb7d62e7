// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.client.animation.KeyframeAnimations.
package net.minecraft.client.animation;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.client.model.HierarchicalModel;
import org.joml.Vector3f;

public class KeyframeAnimations {
	public static void animate(HierarchicalModel<?> a0, AnimationDefinition a1, long a2, float a3, Vector3f a4) { throw new UnsupportedOperationException("stand-in"); }
}
