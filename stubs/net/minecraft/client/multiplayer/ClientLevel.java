// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.client.multiplayer.ClientLevel.
package net.minecraft.client.multiplayer;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
}
