// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.api.distmarker.Dist.
package net.neoforged.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER;
}
