// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: one keyframe (time in seconds, target, interpolation).
package net.minecraft.client.animation;

import org.joml.Vector3f;

public record Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {
}
