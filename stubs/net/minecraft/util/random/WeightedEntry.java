// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.util.random.WeightedEntry (an entry with a pick weight).
package net.minecraft.util.random;

public interface WeightedEntry {
	Weight getWeight();
}
