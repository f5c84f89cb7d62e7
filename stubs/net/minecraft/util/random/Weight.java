// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.util.random.Weight.
package net.minecraft.util.random;

public record Weight(int asInt) {
	public static Weight of(int weight) { return new Weight(weight); }
}
