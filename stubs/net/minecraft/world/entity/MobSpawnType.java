// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.MobSpawnType.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public enum MobSpawnType {
	CHUNK_GENERATION, NATURAL;
}
