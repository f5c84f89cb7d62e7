// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.nbt.IntTag.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
	private final int value;

	private IntTag(int value) { this.value = value; }

	/**
	 * Always a new tag; the game shares cached tags for small values.
	 */
	public static IntTag valueOf(int value) { return new IntTag(value); }
	public byte getId() { return TAG_INT; }
	public Number getAsNumber() { return value; }
}
