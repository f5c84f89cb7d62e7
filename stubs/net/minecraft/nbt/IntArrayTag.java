// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.nbt.IntArrayTag.
package net.minecraft.nbt;

import java.util.Arrays;

public class IntArrayTag implements Tag {
	private final int[] value;

	/**
	 * Copies the array in and on every read, while the game's tag shares it.
	 */
	public IntArrayTag(int[] value) { this.value = value.clone(); }

	public int[] getAsIntArray() { return value.clone(); }
	public byte getId() { return TAG_INT_ARRAY; }
	public Tag copy() { return new IntArrayTag(value); }
	public String getAsString() { return toString(); }

	@Override
	public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(t.value, value); }

	@Override
	public int hashCode() { return Arrays.hashCode(value); }

	@Override
	public String toString() { return "[I;" + Arrays.toString(value).replaceAll("[\\[\\] ]", "") + "]"; }
}
