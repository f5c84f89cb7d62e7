/*
 * Network payload carrying one burglar entity's state, with door fields normalized through
 * BurglarForm whenever an instance is built. The shorter constructors fill in defaults and chain
 * down to the canonical one, so decoding and every constructor pass through the same
 * normalization.
 */
package net.mcreator.zombierush.network;

import net.mcreator.zombierush.burglar.BurglarForm;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record BurglarStatePayload(int entityId, java.util.UUID uuid, long serverTick, long start, int sequence,
		boolean hasDoor, String doorType, long breachStart, int breachTotal, float doorHealth) implements CustomPacketPayload {
	public static final Type<BurglarStatePayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("zombie_rush", "burglar_state"));
	/**
	 * Fields are written and read in the same order; the door type is capped at 16 characters on
	 * both sides.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, BurglarStatePayload> CODEC = StreamCodec.of((b, s) -> {
		b.writeVarInt(s.entityId);
		b.writeUUID(s.uuid);
		b.writeLong(s.serverTick);
		b.writeLong(s.start);
		b.writeVarInt(s.sequence);
		b.writeBoolean(s.hasDoor);
		b.writeUtf(s.doorType, 16);
		b.writeLong(s.breachStart);
		b.writeVarInt(s.breachTotal);
		b.writeFloat(s.doorHealth);
	}, b -> new BurglarStatePayload(b.readVarInt(), b.readUUID(), b.readLong(), b.readLong(), b.readVarInt(),
			b.readBoolean(), b.readUtf(16), b.readLong(), b.readVarInt(), b.readFloat()));

	/**
	 * doorHealth is normalized from hasDoor after a delegating constructor has picked its default,
	 * so the value that constructor passes is not necessarily the final one.
	 */
	public BurglarStatePayload {
		doorType = BurglarForm.normalize(doorType);
		doorHealth = BurglarForm.normalizeHealth(hasDoor, doorHealth);
	}

	/**
	 * new BurglarStatePayload(7, id, 100, 90, 3) ends with hasDoor false, doorType "oak",
	 * breachStart -1, breachTotal 0 and doorHealth 0F before normalization.
	 */
	public BurglarStatePayload(int entityId, java.util.UUID uuid, long serverTick, long start, int sequence) {
		this(entityId, uuid, serverTick, start, sequence, false, "oak");
	}

	public BurglarStatePayload(int entityId, java.util.UUID uuid, long serverTick, long start, int sequence,
			boolean hasDoor, String doorType) {
		this(entityId, uuid, serverTick, start, sequence, hasDoor, doorType, -1L, 0);
	}

	public BurglarStatePayload(int entityId, java.util.UUID uuid, long serverTick, long start, int sequence,
			boolean hasDoor, String doorType, long breachStart, int breachTotal) {
		this(entityId, uuid, serverTick, start, sequence, hasDoor, doorType, breachStart, breachTotal,
				hasDoor ? BurglarForm.MAX_DOOR_HEALTH : 0F);
	}

	@Override
	public Type<BurglarStatePayload> type() {
		return TYPE;
	}
}
