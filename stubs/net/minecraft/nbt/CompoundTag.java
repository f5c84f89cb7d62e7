// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.nbt.CompoundTag.
package net.minecraft.nbt;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public class CompoundTag implements Tag {
	public CompoundTag() {}
	public boolean contains(String a0) { throw new UnsupportedOperationException("stand-in"); }
	public boolean contains(String a0, int a1) { throw new UnsupportedOperationException("stand-in"); }
	public boolean getBoolean(String a0) { throw new UnsupportedOperationException("stand-in"); }
	public double getDouble(String a0) { throw new UnsupportedOperationException("stand-in"); }
	public float getFloat(String a0) { throw new UnsupportedOperationException("stand-in"); }
	public int getInt(String a0) { throw new UnsupportedOperationException("stand-in"); }
	public ListTag getList(String a0, int a1) { throw new UnsupportedOperationException("stand-in"); }
	public long getLong(String a0) { throw new UnsupportedOperationException("stand-in"); }
	public String getString(String a0) { throw new UnsupportedOperationException("stand-in"); }
	public UUID getUUID(String a0) { throw new UnsupportedOperationException("stand-in"); }
	public boolean hasUUID(String a0) { throw new UnsupportedOperationException("stand-in"); }
	public Tag put(String a0, Tag a1) { throw new UnsupportedOperationException("stand-in"); }
	public void putBoolean(String a0, boolean a1) { throw new UnsupportedOperationException("stand-in"); }
	public void putDouble(String a0, double a1) { throw new UnsupportedOperationException("stand-in"); }
	public void putFloat(String a0, float a1) { throw new UnsupportedOperationException("stand-in"); }
	public void putInt(String a0, int a1) { throw new UnsupportedOperationException("stand-in"); }
	public void putLong(String a0, long a1) { throw new UnsupportedOperationException("stand-in"); }
	public void putString(String a0, String a1) { throw new UnsupportedOperationException("stand-in"); }
	public void putUUID(String a0, UUID a1) { throw new UnsupportedOperationException("stand-in"); }
	public void remove(String a0) { throw new UnsupportedOperationException("stand-in"); }
}
