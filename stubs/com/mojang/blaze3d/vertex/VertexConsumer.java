// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a draw target; without pixels it keeps each box drawn into it, placed by the pose.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;
import org.joml.Vector3f;

public class VertexConsumer {
	public final List<Box> boxes = new ArrayList<>();

	/** Two opposite corners of a box, in blocks from where the renderer started, and the overlay it was drawn with. */
	public record Box(Vector3f from, Vector3f to, int overlay) {
	}
}
