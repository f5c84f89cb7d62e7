/*
 * Applies burglar state packets on the client by writing them into the entity's persistent data,
 * where the burglar models read their animation start ticks. Server ticks are converted into the
 * entity's own tickCount base, so animations line up with the client clock. Packets for an entity
 * not yet in the client level are held by UUID until it joins, and discarded when a client level
 * unloads.
 */
package net.mcreator.zombierush.client.burglar;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.zombierush.burglar.BurglarDoorBreaking;
import net.mcreator.zombierush.burglar.BurglarForm;
import net.mcreator.zombierush.entity.ZombieburglarEntity;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.mcreator.zombierush.network.BurglarStatePayload;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.level.LevelEvent;

@EventBusSubscriber(modid = "zombie_rush", value = Dist.CLIENT)
public final class BurglarClient {
	public static final String START = "zr_client_burglar_start";
	public static final String BREACH_START = "zr_client_burglar_breach";
	public static final String BREACH_TOTAL = "zr_client_burglar_breach_total";
	/**
	 * BREACH_SERVER keeps the server's breach start to tell a new breach from a repeat of the same
	 * one; CLOCK and SEQUENCE order incoming packets.
	 */
	private static final String BREACH_SERVER = "zr_client_burglar_breach_server";
	private static final String CLOCK = "zr_client_burglar_clock";
	private static final String SEQUENCE = "zr_client_burglar_sequence";
	/**
	 * Holds at most one packet per UUID; a later packet for the same mob replaces the earlier one.
	 */
	private static final Map<UUID, BurglarStatePayload> PENDING = new HashMap<>();

	private BurglarClient() {
	}

	public static void accept(BurglarStatePayload packet) {
		ClientLevel world = Minecraft.getInstance().level;
		// The UUID must match too, so an entity with the same id but another UUID does not receive
		// the state.
		if (world != null && world.getEntity(packet.entityId()) instanceof ZombieburglarEntity mob
				&& mob.getUUID().equals(packet.uuid())) {
			apply(mob.getPersistentData(), packet, mob.tickCount);
		} else {
			PENDING.put(packet.uuid(), packet);
		}
	}

	public static void apply(CompoundTag data, BurglarStatePayload packet, int clientTick) {
		// Ignore packets older than the last one applied
		if (data.contains(CLOCK)
				&& (packet.serverTick() < data.getLong(CLOCK)
						|| (packet.serverTick() == data.getLong(CLOCK)
								&& packet.sequence() < data.getInt(SEQUENCE))))
			return;

		// fresh marks a new attack sequence and changed marks a door gained or lost; only these
		// restart the attack start below, so a repeated packet leaves a running animation alone.
		boolean fresh = !data.contains(SEQUENCE) || packet.sequence() != data.getInt(SEQUENCE);
		boolean changed = data.getBoolean(BurglarForm.HAS_DOOR) != packet.hasDoor();
		BurglarForm.write(data, packet.hasDoor(), packet.doorType());
		data.putFloat(BurglarForm.DOOR_HEALTH, packet.doorHealth());

		boolean breaching = !packet.hasDoor() && packet.breachStart() >= 0L
				&& packet.breachTotal() >= BurglarDoorBreaking.MIN_HITS && packet.breachTotal() <= BurglarDoorBreaking.MAX_HITS;
		if (breaching) {
			if (!data.contains(BREACH_START) || data.getLong(BREACH_SERVER) != packet.breachStart())
				data.putLong(BREACH_START, clientTick - Math.max(0L, packet.serverTick() - packet.breachStart()));
			data.putLong(BREACH_SERVER, packet.breachStart());
			data.putInt(BREACH_TOTAL, packet.breachTotal());
		} else {
			data.remove(BREACH_START);
			data.remove(BREACH_SERVER);
			data.remove(BREACH_TOTAL);
		}

		// The attack start is cleared during a breach and when the server reports -1 for no
		// attack.
		if (!breaching && packet.start() >= 0L) {
			if (fresh || changed)
				data.putLong(START, clientTick - Math.max(0L, packet.serverTick() - packet.start()));
		} else {
			data.remove(START);
		}

		data.putLong(CLOCK, packet.serverTick());
		data.putInt(SEQUENCE, packet.sequence());
	}

	@SubscribeEvent
	public static void join(EntityJoinLevelEvent event) {
		if (event.getLevel().isClientSide() && event.getEntity() instanceof ZombieburglarEntity mob) {
			BurglarStatePayload packet = PENDING.remove(mob.getUUID());
			// The entity id must match as well; otherwise the packet is discarded, since remove
			// already took it out.
			if (packet != null && packet.entityId() == mob.getId())
				apply(mob.getPersistentData(), packet, mob.tickCount);
		}
	}

	@SubscribeEvent
	public static void unload(LevelEvent.Unload event) {
		if (event.getLevel().isClientSide())
			PENDING.clear();
	}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void renderer(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(ZombieRushModEntities.ZOMBIEBURGLAR.get(), BurglarRenderer::new);
	}
}
