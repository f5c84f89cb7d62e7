// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.network.PacketDistributor.
package net.neoforged.neoforge.network;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;
import net.minecraft.server.level.ServerPlayer;

public final class PacketDistributor {
	public static void sendToPlayer(ServerPlayer a0, CustomPacketPayload a1, CustomPacketPayload... a2) { throw new UnsupportedOperationException("stand-in"); }
	public static void sendToPlayersTrackingEntity(Entity a0, CustomPacketPayload a1, CustomPacketPayload... a2) { throw new UnsupportedOperationException("stand-in"); }
}
