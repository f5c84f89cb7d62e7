// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.network.PacketDistributor: each payload is encoded and decoded with its registered codec, recorded on the player and handed to an attached client.
package net.neoforged.neoforge.network;

import java.util.function.BiConsumer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
	// Set by the client side when one is attached: receives each decoded payload with its addressee.
	public static BiConsumer<ServerPlayer, CustomPacketPayload> clientSink;

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		deliver(player, payload);
		for (CustomPacketPayload p : payloads)
			deliver(player, p);
	}

	public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		if (!(entity.level() instanceof ServerLevel level))
			throw new IllegalStateException("Cannot send clientbound payloads on the client");
		for (ServerPlayer player : level.getTrackingPlayers(entity))
			sendToPlayer(player, payload, payloads);
	}

	/**
	 * Unlike NeoForge, nothing is sent over a connection: the payload is encoded and decoded at
	 * once, stored in the player's receivedPayloads and handed to clientSink.
	 */
	private static void deliver(ServerPlayer player, CustomPacketPayload payload) {
		CustomPacketPayload decoded = roundTrip(payload);
		player.receivedPayloads.add(decoded);
		if (clientSink != null)
			clientSink.accept(player, decoded);
	}

	@SuppressWarnings("unchecked")
	public static <T extends CustomPacketPayload> T roundTrip(T payload) {
		NetworkRegistry.PayloadRegistration<T> reg = (NetworkRegistry.PayloadRegistration<T>) NetworkRegistry.get(payload.type());
		if (reg == null)
			throw new IllegalStateException("Unregistered payload type " + payload.type().id());
		RegistryFriendlyByteBuf out = new RegistryFriendlyByteBuf();
		reg.codec().encode(out, payload);
		RegistryFriendlyByteBuf in = new RegistryFriendlyByteBuf(out.toByteArray());
		T decoded = reg.codec().decode(in);
		if (in.readableBytes() != 0)
			throw new IllegalStateException("Payload " + payload.type().id() + " left " + in.readableBytes() + " bytes unread");
		return decoded;
	}
}
