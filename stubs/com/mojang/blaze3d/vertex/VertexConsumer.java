// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a draw target; without pixels it only counts the boxes drawn into it.
package com.mojang.blaze3d.vertex;

public class VertexConsumer {
	public int cubes;
}
