/*
 * Payload for a rifle soldier's state: timing, ammo, reload and knife flags, an ambush value,
 * three angles and patrol fields. Three shorter constructors fill the missing trailing fields with
 * zero or false and chain into one another, ending at the canonical constructor that the codec
 * also uses.
 */
package net.mcreator.zombierush.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record VietnamRifleState(int entityId, java.util.UUID uuid, long serverTick, long attackStart, int sequence,
        int ammo, boolean reloading, boolean knife, int ambush, float anchorYaw, float aimYaw, float aimPitch,
        int patrolVariant, boolean patrolCalm, boolean patrolWalking, long patrolEpoch) implements CustomPacketPayload {
    public static final Type<VietnamRifleState> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("zombie_rush", "vietnam_rifle_state"));
    /**
     * The sixteen fields are written and read in declaration order; a new field must go at the
     * same position in both lambdas.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, VietnamRifleState> CODEC = StreamCodec.of((buf, state) -> {
        buf.writeVarInt(state.entityId);
        buf.writeUUID(state.uuid);
        buf.writeLong(state.serverTick);
        buf.writeLong(state.attackStart);
        buf.writeVarInt(state.sequence);
        buf.writeVarInt(state.ammo);
        buf.writeBoolean(state.reloading);
        buf.writeBoolean(state.knife);
        buf.writeVarInt(state.ambush);
        // The three angles travel as 32-bit floats, so they keep full float precision.
        buf.writeFloat(state.anchorYaw);
        buf.writeFloat(state.aimYaw);
        buf.writeFloat(state.aimPitch);
        buf.writeVarInt(state.patrolVariant);
        buf.writeBoolean(state.patrolCalm);
        buf.writeBoolean(state.patrolWalking);
        buf.writeLong(state.patrolEpoch);
    }, buf -> new VietnamRifleState(buf.readVarInt(), buf.readUUID(), buf.readLong(), buf.readLong(), buf.readVarInt(),
            buf.readVarInt(), buf.readBoolean(), buf.readBoolean(), buf.readVarInt(), buf.readFloat(), buf.readFloat(),
            buf.readFloat(), buf.readVarInt(), buf.readBoolean(), buf.readBoolean(), buf.readLong()));

    public VietnamRifleState(int entityId, java.util.UUID uuid, long serverTick, long attackStart, int sequence,
            int ammo, boolean reloading, boolean knife, int ambush, float anchorYaw, float aimYaw, float aimPitch) {
        this(entityId, uuid, serverTick, attackStart, sequence, ammo, reloading, knife, ambush, anchorYaw, aimYaw,
                aimPitch, 0, false, false, 0L);
    }

    public VietnamRifleState(int entityId, java.util.UUID uuid, long serverTick, long attackStart, int sequence,
            int ammo, boolean reloading, boolean knife) {
        this(entityId, uuid, serverTick, attackStart, sequence, ammo, reloading, knife, 0, 0F, 0F, 0F);
    }

    /**
     * new VietnamRifleState(5, id, 200, 180, 4, 6, false) passes knife false, then ambush 0 with
     * anchorYaw, aimYaw and aimPitch at 0F, then patrolVariant 0, patrolCalm and patrolWalking
     * false and patrolEpoch 0L.
     */
    public VietnamRifleState(int entityId, java.util.UUID uuid, long serverTick, long attackStart, int sequence,
            int ammo, boolean reloading) {
        this(entityId, uuid, serverTick, attackStart, sequence, ammo, reloading, false);
    }

	@Override
	public Type<VietnamRifleState> type() {
		return TYPE;
	}
}
