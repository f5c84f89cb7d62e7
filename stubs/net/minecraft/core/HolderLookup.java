// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.HolderLookup.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public interface HolderLookup<T> {
	public interface Provider {
	}
}
