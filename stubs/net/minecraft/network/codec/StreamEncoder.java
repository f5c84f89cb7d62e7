// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.network.codec.StreamEncoder.
package net.minecraft.network.codec;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public interface StreamEncoder<O, T> {
	void encode(O a0, T a1);
}
