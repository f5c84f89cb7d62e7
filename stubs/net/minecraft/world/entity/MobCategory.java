// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.MobCategory.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public enum MobCategory {
	MISC, MONSTER;
	public int getMaxInstancesPerChunk() { throw new UnsupportedOperationException("stand-in"); }
}
