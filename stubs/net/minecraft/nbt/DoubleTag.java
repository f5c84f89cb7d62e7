// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.nbt.DoubleTag.
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
	private final double value;

	private DoubleTag(double value) { this.value = value; }

	/**
	 * A zero value gives a new tag, not the game's shared ZERO.
	 */
	public static DoubleTag valueOf(double value) { return new DoubleTag(value); }
	public byte getId() { return TAG_DOUBLE; }
	public Number getAsNumber() { return value; }
}
