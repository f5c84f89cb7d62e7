// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.DifficultyInstance.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public class DifficultyInstance {
}
