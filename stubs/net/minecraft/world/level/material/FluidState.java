// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.material.FluidState (empty, water or lava; sources only).
package net.minecraft.world.level.material;

public final class FluidState {
	public static final FluidState EMPTY = new FluidState("empty");
	public static final FluidState WATER = new FluidState("water");
	public static final FluidState LAVA = new FluidState("lava");

	private final String name;

	private FluidState(String name) { this.name = name; }

	public boolean isEmpty() { return this == EMPTY; }
	public boolean isSource() { return this != EMPTY; }
	public boolean isWater() { return this == WATER; }
	public boolean isLava() { return this == LAVA; }
	public int getAmount() { return isEmpty() ? 0 : 8; }
	public float getOwnHeight() { return isEmpty() ? 0 : 8 / 9.0F; }

	@Override
	public String toString() { return "Fluid{" + name + "}"; }
}
