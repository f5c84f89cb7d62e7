// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.nbt.LongTag.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
	private final long value;

	private LongTag(long value) { this.value = value; }

	/**
	 * Always a new tag; the game shares cached tags for small values.
	 */
	public static LongTag valueOf(long value) { return new LongTag(value); }
	public byte getId() { return TAG_LONG; }
	public Number getAsNumber() { return value; }
}
