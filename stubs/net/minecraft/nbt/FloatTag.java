// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.nbt.FloatTag.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
	private final float value;

	private FloatTag(float value) { this.value = value; }

	/**
	 * A zero value gives a new tag, not the game's shared ZERO.
	 */
	public static FloatTag valueOf(float value) { return new FloatTag(value); }
	public byte getId() { return TAG_FLOAT; }
	public Number getAsNumber() { return value; }
}
