// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.network.FriendlyByteBuf (a growable byte buffer, big-endian, read back in write order).
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

/**
 * Keeps its bytes in a plain growable array, and reports bad strings and VarInts with
 * IllegalArgumentException or IllegalStateException where the game raises EncoderException,
 * DecoderException or RuntimeException.
 */
public class FriendlyByteBuf {
	private byte[] data;
	private int readerIndex;
	private int writerIndex;

	public FriendlyByteBuf() { this.data = new byte[64]; }

	// A buffer holding the given bytes, ready to be read.
	public FriendlyByteBuf(byte[] bytes) {
		this.data = bytes.clone();
		this.writerIndex = bytes.length;
	}

	public int readableBytes() { return writerIndex - readerIndex; }
	public byte[] toByteArray() { return Arrays.copyOfRange(data, readerIndex, writerIndex); }

	public FriendlyByteBuf writeByte(int b) {
		if (writerIndex == data.length)
			data = Arrays.copyOf(data, data.length * 2 + 16);
		data[writerIndex++] = (byte) b;
		return this;
	}

	public byte readByte() {
		if (readerIndex >= writerIndex)
			throw new IndexOutOfBoundsException("No bytes left to read (index " + readerIndex + ")");
		return data[readerIndex++];
	}

	public FriendlyByteBuf writeBytes(byte[] bytes) {
		for (byte b : bytes)
			writeByte(b);
		return this;
	}

	public byte[] readBytes(int length) {
		byte[] out = new byte[length];
		for (int i = 0; i < length; i++)
			out[i] = readByte();
		return out;
	}

	public FriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
	public boolean readBoolean() { return readByte() != 0; }

	public FriendlyByteBuf writeShort(int v) { return writeByte(v >> 8).writeByte(v); }
	public short readShort() { return (short) ((readByte() & 0xFF) << 8 | readByte() & 0xFF); }

	public FriendlyByteBuf writeInt(int v) { return writeShort(v >> 16).writeShort(v); }
	public int readInt() { return (readShort() & 0xFFFF) << 16 | readShort() & 0xFFFF; }

	public FriendlyByteBuf writeLong(long v) { return writeInt((int) (v >> 32)).writeInt((int) v); }
	public long readLong() { return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL; }

	public FriendlyByteBuf writeFloat(float v) { return writeInt(Float.floatToIntBits(v)); }
	public float readFloat() { return Float.intBitsToFloat(readInt()); }

	public FriendlyByteBuf writeDouble(double v) { return writeLong(Double.doubleToLongBits(v)); }
	public double readDouble() { return Double.longBitsToDouble(readLong()); }

	// Seven bits per byte, low bits first, high bit set while more follow.
	public FriendlyByteBuf writeVarLong(long v) {
		while ((v & ~0x7FL) != 0) {
			writeByte((int) (v & 0x7F) | 0x80);
			v >>>= 7;
		}
		return writeByte((int) v);
	}

	public long readVarLong() {
		long v = 0;
		for (int shift = 0; shift < 70; shift += 7) {
			byte b = readByte();
			v |= (long) (b & 0x7F) << shift;
			if ((b & 0x80) == 0)
				return v;
		}
		throw new IllegalStateException("VarLong too big");
	}

	public FriendlyByteBuf writeVarInt(int v) { return writeVarLong(v & 0xFFFFFFFFL); }

	/**
	 * Reads up to ten bytes and rejects only a value wider than 32 bits, while the game fails
	 * after five bytes.
	 */
	public int readVarInt() {
		long v = readVarLong();
		if (v >>> 32 != 0)
			throw new IllegalStateException("VarInt too big");
		return (int) v;
	}

	public FriendlyByteBuf writeUtf(String s, int maxLength) {
		if (s.length() > maxLength)
			throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		return writeVarInt(bytes.length).writeBytes(bytes);
	}

	public FriendlyByteBuf writeUtf(String s) { return writeUtf(s, Short.MAX_VALUE); }

	public String readUtf(int maxLength) {
		int length = readVarInt();
		if (length < 0 || length > maxLength * 3 || length > readableBytes())
			throw new IllegalStateException("Bad string length " + length + " (max " + maxLength + ")");
		String s = new String(readBytes(length), StandardCharsets.UTF_8);
		if (s.length() > maxLength)
			throw new IllegalStateException("String too long (" + s.length() + " > " + maxLength + ")");
		return s;
	}

	public String readUtf() { return readUtf(Short.MAX_VALUE); }

	public FriendlyByteBuf writeUUID(UUID id) { return writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits()); }
	public UUID readUUID() { return new UUID(readLong(), readLong()); }
}
