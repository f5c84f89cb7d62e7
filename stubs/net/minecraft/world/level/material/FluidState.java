// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.material.FluidState (empty, water or lava; sources only).
package net.minecraft.world.level.material;

public final class FluidState {
	public static final FluidState EMPTY = new FluidState("empty");
	public static final FluidState WATER = new FluidState("water");
	public static final FluidState LAVA = new FluidState("lava");

	private final String name;

	private FluidState(String name) { this.name = name; }

	public boolean isEmpty() { return this == EMPTY; }

	@Override
	public String toString() { return "Fluid{" + name + "}"; }
}
