/*
 * Network payload for one soldier entity's combat state: the current weapon name plus a start time
 * and sequence number for each of the attack, rocket, shotgun and jump actions. The codec writes
 * the fields in declaration order and reads them back in the same order through the canonical
 * constructor.
 */
package net.mcreator.zombierush.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SoldierShovelState(int entityId, java.util.UUID uuid, String weapon, long attackStart, int sequence,
		long rocketStart, int rocketSequence, long shotgunStart, int shotgunSequence, long jumpStart, int jumpSequence) implements CustomPacketPayload {
	public static final Type<SoldierShovelState> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("zombie_rush", "soldier_shovel_state"));
	public static final StreamCodec<RegistryFriendlyByteBuf, SoldierShovelState> CODEC = StreamCodec.of((buf, value) -> {
		buf.writeVarInt(value.entityId());
		buf.writeUUID(value.uuid());
		// A longer weapon name fails to encode, and readUtf(16) in the decoder enforces the same
		// limit.
		buf.writeUtf(value.weapon(), 16);
		buf.writeLong(value.attackStart());
		buf.writeVarInt(value.sequence());
		buf.writeLong(value.rocketStart());
		buf.writeVarInt(value.rocketSequence());
		buf.writeLong(value.shotgunStart());
		buf.writeVarInt(value.shotgunSequence());
		buf.writeLong(value.jumpStart());
		buf.writeVarInt(value.jumpSequence());
	}, buf -> new SoldierShovelState(buf.readVarInt(), buf.readUUID(), buf.readUtf(16), buf.readLong(), buf.readVarInt(),
			buf.readLong(), buf.readVarInt(), buf.readLong(), buf.readVarInt(), buf.readLong(), buf.readVarInt()));

	@Override
	public Type<SoldierShovelState> type() {
		return TYPE;
	}
}
