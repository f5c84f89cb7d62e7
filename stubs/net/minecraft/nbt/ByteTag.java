// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.nbt.ByteTag.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
	private final byte value;

	private ByteTag(byte value) { this.value = value; }

	/**
	 * Makes a new tag on each call, where the game returns cached ones.
	 */
	public static ByteTag valueOf(byte value) { return new ByteTag(value); }
	public byte getId() { return TAG_BYTE; }
	public Number getAsNumber() { return value; }
}
