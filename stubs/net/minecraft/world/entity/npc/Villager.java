// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.npc.Villager.
package net.minecraft.world.entity.npc;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.PathfinderMob;

public class Villager extends PathfinderMob {
}
