// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.resources.ResourceLocation.
package net.minecraft.resources;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public final class ResourceLocation {
	public static ResourceLocation fromNamespaceAndPath(String a0, String a1) { throw new UnsupportedOperationException("stand-in"); }
	public String getNamespace() { throw new UnsupportedOperationException("stand-in"); }
	public static ResourceLocation parse(String a0) { throw new UnsupportedOperationException("stand-in"); }
}
