// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.HolderLookup.
package net.minecraft.core;

public interface HolderLookup<T> {
	// Registry access handed to save/load code; the stand-in's registries are static, so it carries nothing.
	public interface Provider {
		Provider EMPTY = new Provider() {};
	}
}
