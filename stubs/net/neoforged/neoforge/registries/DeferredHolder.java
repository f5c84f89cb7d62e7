// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.registries.DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
	public T get() { throw new UnsupportedOperationException("stand-in"); }
}
