// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.network.registration.PayloadRegistrar.
package net.neoforged.neoforge.network.registration;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
	private final String version;

	public PayloadRegistrar(String version) {
		this.version = version;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		if (NetworkRegistry.PAYLOADS.containsKey(type.id()))
			throw new IllegalStateException("Payload type registered twice: " + type.id());
		NetworkRegistry.PAYLOADS.put(type.id(), new NetworkRegistry.PayloadRegistration<>(type, codec, handler, version));
		return this;
	}
}
