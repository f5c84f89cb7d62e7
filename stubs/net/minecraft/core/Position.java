// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.Position.
package net.minecraft.core;

public interface Position {
	double x();
	double y();
	double z();
}
