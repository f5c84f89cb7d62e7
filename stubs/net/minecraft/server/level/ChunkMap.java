// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.server.level.ChunkMap.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public class ChunkMap {
}
