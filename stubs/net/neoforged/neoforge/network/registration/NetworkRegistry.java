// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.network.registration.NetworkRegistry, the registered payload types.
package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class NetworkRegistry {
	public static final Map<ResourceLocation, PayloadRegistration<?>> PAYLOADS = new LinkedHashMap<>();

	public record PayloadRegistration<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler, String version) {
	}

	public static PayloadRegistration<?> get(CustomPacketPayload.Type<?> type) {
		return PAYLOADS.get(type.id());
	}

	// Runs the registered handler of a received payload.
	@SuppressWarnings("unchecked")
	public static <T extends CustomPacketPayload> void handle(T payload, IPayloadContext context) {
		((PayloadRegistration<T>) get(payload.type())).handler().handle(payload, context);
	}
}
