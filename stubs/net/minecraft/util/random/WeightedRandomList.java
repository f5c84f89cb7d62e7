// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.util.random.WeightedRandomList.
package net.minecraft.util.random;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public class WeightedRandomList<E> {
	public List<E> unwrap() { throw new UnsupportedOperationException("stand-in"); }
}
