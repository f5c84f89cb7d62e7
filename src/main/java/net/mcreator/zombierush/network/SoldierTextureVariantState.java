/*
 * Payload naming one entity by network id and UUID, together with an integer texture variant; the
 * id and variant are encoded as varints around a 16-byte UUID.
 */
package net.mcreator.zombierush.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/** Carries the texture variant of one soldier entity. */
public record SoldierTextureVariantState(int entityId, java.util.UUID uuid, int variant) implements CustomPacketPayload {
	public static final Type<SoldierTextureVariantState> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("zombie_rush", "soldier_texture_variant"));
	/**
	 * The decoder reads the fields in exactly the encoder's order; because variant is a varint,
	 * small non-negative values take one byte while a negative one takes five.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SoldierTextureVariantState> CODEC = StreamCodec.of((buf, value) -> {
		buf.writeVarInt(value.entityId());
		buf.writeUUID(value.uuid());
		buf.writeVarInt(value.variant());
	}, buf -> new SoldierTextureVariantState(buf.readVarInt(), buf.readUUID(), buf.readVarInt()));

	@Override
	public Type<SoldierTextureVariantState> type() {
		return TYPE;
	}
}
