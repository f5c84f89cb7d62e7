// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.material.FluidState.
package net.minecraft.world.level.material;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public final class FluidState {
	public boolean isEmpty() { throw new UnsupportedOperationException("stand-in"); }
}
