// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.nbt.CompoundTag (named tags; missing or mistyped keys read as 0 / "" / empty).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
	/**
	 * Keys keep insertion order here, while the game's compound uses a hash map, so its key order
	 * is not fixed.
	 */
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public CompoundTag() {}

	public byte getId() { return TAG_COMPOUND; }
	public Set<String> getAllKeys() { return tags.keySet(); }
	public Tag get(String key) { return tags.get(key); }
	public boolean contains(String key) { return tags.containsKey(key); }

	public int getTagType(String key) {
		Tag t = tags.get(key);
		return t == null ? TAG_END : t.getId();
	}

	// type is a TAG_* id; TAG_ANY_NUMERIC matches every number tag.
	public boolean contains(String key, int type) {
		int id = getTagType(key);
		return id == type || type == TAG_ANY_NUMERIC && tags.get(key) instanceof NumericTag;
	}

	public Tag put(String key, Tag tag) { return tags.put(key, tag); }
	public void putByte(String key, byte v) { put(key, ByteTag.valueOf(v)); }
	public void putBoolean(String key, boolean v) { putByte(key, (byte) (v ? 1 : 0)); }
	public void putInt(String key, int v) { put(key, IntTag.valueOf(v)); }
	public void putLong(String key, long v) { put(key, LongTag.valueOf(v)); }
	public void putFloat(String key, float v) { put(key, FloatTag.valueOf(v)); }
	public void putDouble(String key, double v) { put(key, DoubleTag.valueOf(v)); }
	public void putString(String key, String v) { put(key, StringTag.valueOf(v)); }
	public void putIntArray(String key, int[] v) { put(key, new IntArrayTag(v)); }

	public void putUUID(String key, UUID id) {
		long hi = id.getMostSignificantBits(), lo = id.getLeastSignificantBits();
		putIntArray(key, new int[] { (int) (hi >> 32), (int) hi, (int) (lo >> 32), (int) lo });
	}

	private NumericTag number(String key) { return tags.get(key) instanceof NumericTag n ? n : null; }

	public byte getByte(String key) { NumericTag n = number(key); return n == null ? 0 : n.getAsByte(); }
	public boolean getBoolean(String key) { return getByte(key) != 0; }
	public int getInt(String key) { NumericTag n = number(key); return n == null ? 0 : n.getAsInt(); }
	public long getLong(String key) { NumericTag n = number(key); return n == null ? 0 : n.getAsLong(); }
	public float getFloat(String key) { NumericTag n = number(key); return n == null ? 0 : n.getAsFloat(); }
	public double getDouble(String key) { NumericTag n = number(key); return n == null ? 0 : n.getAsDouble(); }
	public String getString(String key) { return tags.get(key) instanceof StringTag s ? s.getAsString() : ""; }
	public int[] getIntArray(String key) { return tags.get(key) instanceof IntArrayTag a ? a.getAsIntArray() : new int[0]; }
	public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

	// The stored list if its elements have the given type (or it is empty), else a new empty list.
	public ListTag getList(String key, int type) {
		if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type))
			return l;
		return new ListTag();
	}

	public boolean hasUUID(String key) { return tags.get(key) instanceof IntArrayTag a && a.getAsIntArray().length == 4; }

	public UUID getUUID(String key) {
		int[] a = getIntArray(key);
		if (a.length != 4)
			throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + a.length);
		return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
	}

	public void remove(String key) { tags.remove(key); }

	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((k, v) -> copy.put(k, v.copy()));
		return copy;
	}

	public String getAsString() { return toString(); }

	@Override
	public boolean equals(Object o) { return this == o || o instanceof CompoundTag c && tags.equals(c.tags); }

	@Override
	public int hashCode() { return tags.hashCode(); }

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		tags.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':').append(v));
		return sb.append('}').toString();
	}
}
