// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.network.RegistryFriendlyByteBuf.
package net.minecraft.network;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
