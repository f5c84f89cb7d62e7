// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.client.renderer.texture.OverlayTexture (the packed overlay coordinates).
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
	// u picks the white flash, v the red hurt tint; v 10 is the row with neither.
	public static final int NO_OVERLAY = pack(0, 10);

	public static int pack(int u, int v) {
		return u | v << 16;
	}
}
