// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.network.FriendlyByteBuf.
package net.minecraft.network;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public class FriendlyByteBuf {
	public boolean readBoolean() { throw new UnsupportedOperationException("stand-in"); }
	public double readDouble() { throw new UnsupportedOperationException("stand-in"); }
	public float readFloat() { throw new UnsupportedOperationException("stand-in"); }
	public long readLong() { throw new UnsupportedOperationException("stand-in"); }
	public UUID readUUID() { throw new UnsupportedOperationException("stand-in"); }
	public String readUtf(int a0) { throw new UnsupportedOperationException("stand-in"); }
	public int readVarInt() { throw new UnsupportedOperationException("stand-in"); }
	public FriendlyByteBuf writeBoolean(boolean a0) { throw new UnsupportedOperationException("stand-in"); }
	public FriendlyByteBuf writeDouble(double a0) { throw new UnsupportedOperationException("stand-in"); }
	public FriendlyByteBuf writeFloat(float a0) { throw new UnsupportedOperationException("stand-in"); }
	public FriendlyByteBuf writeLong(long a0) { throw new UnsupportedOperationException("stand-in"); }
	public FriendlyByteBuf writeUUID(UUID a0) { throw new UnsupportedOperationException("stand-in"); }
	public FriendlyByteBuf writeUtf(String a0, int a1) { throw new UnsupportedOperationException("stand-in"); }
	public FriendlyByteBuf writeVarInt(int a0) { throw new UnsupportedOperationException("stand-in"); }
}
