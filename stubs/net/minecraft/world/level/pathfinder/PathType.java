// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.pathfinder.PathType.
package net.minecraft.world.level.pathfinder;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public enum PathType {
	BLOCKED, DOOR_IRON_CLOSED, DOOR_WOOD_CLOSED;
}
