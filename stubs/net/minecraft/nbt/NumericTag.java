// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.nbt.NumericTag (one class for byte/int/long/float/double values).
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
	public abstract Number getAsNumber();
	public byte getAsByte() { return getAsNumber().byteValue(); }
	public int getAsInt() { return getAsNumber().intValue(); }
	public long getAsLong() { return getAsNumber().longValue(); }
	public float getAsFloat() { return getAsNumber().floatValue(); }
	public double getAsDouble() { return getAsNumber().doubleValue(); }
	public Tag copy() { return this; }
	/**
	 * The bare number; the game's getAsString gives SNBT with its suffix (1b, 5L).
	 */
	public String getAsString() { return getAsNumber().toString(); }

	@Override
	public boolean equals(Object o) { return o instanceof NumericTag n && n.getId() == getId() && n.getAsNumber().equals(getAsNumber()); }

	@Override
	public int hashCode() { return getAsNumber().hashCode(); }

	/**
	 * Shorts get no suffix here, where the game writes s.
	 */
	@Override
	public String toString() { return getAsString() + switch (getId()) { case TAG_BYTE -> "b"; case TAG_LONG -> "L"; case TAG_FLOAT -> "f"; case TAG_DOUBLE -> "d"; default -> ""; }; }
}
