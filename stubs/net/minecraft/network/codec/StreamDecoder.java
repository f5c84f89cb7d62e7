// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.network.codec.StreamDecoder.
package net.minecraft.network.codec;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public interface StreamDecoder<I, T> {
	T decode(I a0);
}
