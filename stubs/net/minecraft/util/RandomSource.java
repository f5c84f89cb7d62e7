// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.util.RandomSource.
package net.minecraft.util;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public interface RandomSource {
	static RandomSource create(long a0) { throw new UnsupportedOperationException("stand-in"); }
	default double nextDouble() { throw new UnsupportedOperationException("stand-in"); }
	default float nextFloat() { throw new UnsupportedOperationException("stand-in"); }
	default double nextGaussian() { throw new UnsupportedOperationException("stand-in"); }
	default int nextInt(int a0) { throw new UnsupportedOperationException("stand-in"); }
}
