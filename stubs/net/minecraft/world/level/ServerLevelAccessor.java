// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.ServerLevelAccessor.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelAccessor {
	default ServerLevel getLevel() { throw new UnsupportedOperationException("stand-in"); }
}
