/*
 * Payload for one rifle puff: the shooter's UUID, a sequence number and two vectors for position
 * and direction. Each vector is sent as three raw doubles, and no normalization happens here, so
 * the direction reaches the receiver exactly as it was given.
 */
package net.mcreator.zombierush.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

public record VietnamRiflePuff(java.util.UUID shooter, int sequence, Vec3 position, Vec3 direction) implements CustomPacketPayload {
	public static final Type<VietnamRiflePuff> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("zombie_rush", "vietnam_rifle_puff"));
	/**
	 * Components go x, y, z for position and then for direction; the decoder builds each Vec3 from
	 * three consecutive reads in that order, which relies on Java evaluating constructor arguments
	 * left to right.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, VietnamRiflePuff> CODEC = StreamCodec.of((buf, puff) -> {
		buf.writeUUID(puff.shooter);
		buf.writeVarInt(puff.sequence);
		buf.writeDouble(puff.position.x);
		buf.writeDouble(puff.position.y);
		buf.writeDouble(puff.position.z);
		buf.writeDouble(puff.direction.x);
		buf.writeDouble(puff.direction.y);
		buf.writeDouble(puff.direction.z);
	}, buf -> new VietnamRiflePuff(buf.readUUID(), buf.readVarInt(),
			new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()),
			new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble())));

	@Override
	public Type<VietnamRiflePuff> type() {
		return TYPE;
	}
}
