// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.LevelHeightAccessor.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public interface LevelHeightAccessor {
	default int getMaxBuildHeight() { throw new UnsupportedOperationException("stand-in"); }
	default int getMinBuildHeight() { throw new UnsupportedOperationException("stand-in"); }
}
