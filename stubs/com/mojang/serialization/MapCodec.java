// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: com.mojang.serialization.MapCodec.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public abstract class MapCodec<A> {
	public static <A> MapCodec<A> unit(A a0) { throw new UnsupportedOperationException("stand-in"); }
}
