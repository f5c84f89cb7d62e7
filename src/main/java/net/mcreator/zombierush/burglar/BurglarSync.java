/*
 * Sends each burglar's attack, door and breach state from the server to clients. publish builds a
 * snapshot, reduces it to a State without the entity id, UUID and game time, and sends it to
 * tracking players only when it differs from the last State stored for that mob, so an unchanged
 * mob sends nothing as game time advances. A player who starts tracking gets a snapshot directly,
 * and joining a level clears the stored State so the next publish sends. Received packets are
 * handed to BurglarClient on the main thread.
 */
package net.mcreator.zombierush.burglar;

import java.util.Map;
import java.util.WeakHashMap;

import net.mcreator.zombierush.client.burglar.BurglarClient;
import net.mcreator.zombierush.entity.ZombieburglarEntity;
import net.mcreator.zombierush.network.BurglarStatePayload;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/** Server-side delivery of burglar transient state to client entity renderers. */
@EventBusSubscriber(modid = "zombie_rush")
public final class BurglarSync {
	/**
	 * Last State sent per mob; weak keys mean this map does not keep unloaded entities reachable.
	 */
	private static final Map<ZombieburglarEntity, State> LAST = new WeakHashMap<>();

	private BurglarSync() {
	}

	public static BurglarStatePayload snapshot(ZombieburglarEntity mob) {
		CompoundTag data = mob.getPersistentData();
		BurglarDoorBreaking breaking = BurglarDoorBreaking.of(mob);
		// Breach timing is reported only while breaking is active and the door is already gone;
		// otherwise breachStart is -1 and breachTotal 0, so a mob still holding its door sends -1
		// and 0 even while breaking is active.
		boolean breaching = breaking != null && breaking.active() && !BurglarForm.hasDoor(mob);
		return new BurglarStatePayload(mob.getId(), mob.getUUID(), mob.level().getGameTime(),
				data.contains(BurglarCombat.START) ? data.getLong(BurglarCombat.START) : -1L,
				data.getInt(BurglarCombat.SEQUENCE),
				BurglarForm.hasDoor(mob),
				BurglarForm.doorType(mob),
				breaching ? breaking.startTick() : -1L,
				breaching ? breaking.requiredHits() : 0,
				BurglarForm.doorHealth(mob));
	}

	static void publish(ZombieburglarEntity mob) {
		BurglarStatePayload packet = snapshot(mob);
		State state = new State(packet.start(), packet.sequence(), packet.hasDoor(), packet.doorType(),
				packet.breachStart(), packet.breachTotal(), packet.doorHealth());
		// put returns the previous State, null on the first publish, so the first call for a mob
		// always sends.
		if (!state.equals(LAST.put(mob, state)))
			PacketDistributor.sendToPlayersTrackingEntity(mob, packet);
	}

	@SubscribeEvent
	public static void register(RegisterPayloadHandlersEvent event) {
		event.registrar("5").playToClient(BurglarStatePayload.TYPE, BurglarStatePayload.CODEC,
				(packet, context) -> context.enqueueWork(() -> BurglarClient.accept(packet)));
	}

	@SubscribeEvent
	public static void join(EntityJoinLevelEvent event) {
		if (!event.getLevel().isClientSide() && event.getEntity() instanceof ZombieburglarEntity mob)
			LAST.remove(mob);
	}

	@SubscribeEvent
	public static void tracking(PlayerEvent.StartTracking event) {
		if (event.getTarget() instanceof ZombieburglarEntity mob && event.getEntity() instanceof ServerPlayer player)
			PacketDistributor.sendToPlayer(player, snapshot(mob));
	}

	private record State(long start, int sequence, boolean hasDoor, String doorType, long breachStart,
			int breachTotal, float doorHealth) {
	}
}
