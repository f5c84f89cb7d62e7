// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.QuartPos.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public final class QuartPos {
	public static int fromBlock(int a0) { throw new UnsupportedOperationException("stand-in"); }
}
