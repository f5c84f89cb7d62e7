// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.QuartPos (4-block biome cells).
package net.minecraft.core;

public final class QuartPos {
	private QuartPos() {}

	public static int fromBlock(int block) { return block >> 2; }
}
