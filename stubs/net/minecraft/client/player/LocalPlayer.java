// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.client.player.LocalPlayer.
package net.minecraft.client.player;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
}
