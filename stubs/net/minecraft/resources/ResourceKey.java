// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.resources.ResourceKey.
package net.minecraft.resources;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public class ResourceKey<T> {
	public ResourceLocation location() { throw new UnsupportedOperationException("stand-in"); }
}
