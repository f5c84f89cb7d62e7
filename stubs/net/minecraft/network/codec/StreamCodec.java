// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.network.codec.StreamCodec.
package net.minecraft.network.codec;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public interface StreamCodec<B, V> extends StreamDecoder<B, V>, StreamEncoder<B, V> {
	static <B, V> StreamCodec<B, V> of(StreamEncoder<B, V> a0, StreamDecoder<B, V> a1) { throw new UnsupportedOperationException("stand-in"); }
}
