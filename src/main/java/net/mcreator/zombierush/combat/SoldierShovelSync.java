/*
 * Keeps the timing fields that drive a soldier's client-side weapon animations in the entity's
 * persistent data and pushes a SoldierShovelState snapshot of them to the players tracking it. The
 * shotgun and rocket hooks stamp the current game time, bump a sequence counter, then publish. The
 * post-tick handler also cancels the shovel when the target is no longer valid, clears an expired
 * shotgun stamp, and publishes. Publishing compares against the last state sent per soldier, so
 * unchanged ticks send nothing. Joining a level drops the start stamps and that record, and a
 * newly tracking player gets a full snapshot directly.
 */
package net.mcreator.zombierush.combat;

import java.util.Map;
import java.util.WeakHashMap;

import net.mcreator.zombierush.client.combat.SoldierShovelClient;
import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.mcreator.zombierush.network.SoldierShovelState;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/** Publishes the persistent fields consumed by the client-side shovel animation. */
@EventBusSubscriber(modid = "zombie_rush")
public final class SoldierShovelSync {
	public static final String ROCKET_START = "zr_rocket_animation_start";
	public static final String ROCKET_SEQUENCE = "zr_rocket_animation_sequence";
	public static final String SHOTGUN_START = "zr_shotgun_animation_start";
	public static final String SHOTGUN_SEQUENCE = "zr_shotgun_animation_sequence";
	/**
	 * A shotgun stamp set at game time 100 is removed on the tick at 105, when 105 - 100 reaches
	 * 5.
	 */
	private static final int SHOTGUN_ANIMATION_TICKS = 5;
	/**
	 * Last snapshot sent per soldier, held under weak keys so discarded soldiers are not kept
	 * reachable; change detection relies on SoldierShovelState.equals.
	 */
	private static final Map<Zombietf2Entity, SoldierShovelState> LAST = new WeakHashMap<>();

	private SoldierShovelSync() {}

	@SubscribeEvent
	public static void registerPayload(RegisterPayloadHandlersEvent event) {
		// The client handler is queued onto the main thread through enqueueWork rather than run on
		// the network thread.
		event.registrar("5").playToClient(SoldierShovelState.TYPE, SoldierShovelState.CODEC,
				(value, context) -> context.enqueueWork(() -> SoldierShovelClient.accept(value)));
	}

	/**
	 * A missing start key is encoded as -1, while a missing sequence reads as 0 through
	 * CompoundTag.getInt.
	 */
	static SoldierShovelState snapshot(final Zombietf2Entity soldier) {
		CompoundTag data = soldier.getPersistentData();
		var air = SoldierAirAnimation.snapshot(soldier);
		return new SoldierShovelState(soldier.getId(), soldier.getUUID(),
				new SoldierWeaponController.State(data).weapon().id,
				data.contains(SoldierShovel.START) ? data.getLong(SoldierShovel.START) : -1L, data.getInt(SoldierShovel.SEQUENCE), data.contains(ROCKET_START) ? data.getLong(ROCKET_START) : -1L,
				data.getInt(ROCKET_SEQUENCE), data.contains(SHOTGUN_START) ? data.getLong(SHOTGUN_START) : -1L,
				data.getInt(SHOTGUN_SEQUENCE), air.start(), air.sequence());
	}

	static void shotgunFired(final Zombietf2Entity soldier) {
		var data = soldier.getPersistentData();
		data.putLong(SHOTGUN_START, soldier.level().getGameTime());
		// The counter rises even for two shots in the same tick, so the second snapshot still
		// differs and gets sent.
		data.putInt(SHOTGUN_SEQUENCE, data.getInt(SHOTGUN_SEQUENCE) + 1);
		publish(soldier);
	}

	static void rocketLaunched(final Zombietf2Entity soldier) {
		var data = soldier.getPersistentData();
		data.putLong(ROCKET_START, soldier.level().getGameTime());
		data.putInt(ROCKET_SEQUENCE, data.getInt(ROCKET_SEQUENCE) + 1);
		publish(soldier);
	}

	private static void publish(final Zombietf2Entity soldier) {
		var state = snapshot(soldier);
		// Map.put returns the previous value or null, and equals(null) is false, so the first
		// publish for a soldier always sends.
		if (!state.equals(LAST.put(soldier, state)))
			PacketDistributor.sendToPlayersTrackingEntity(soldier, state);
	}

	@SubscribeEvent
	public static void join(final EntityJoinLevelEvent event) {
		if (!event.getLevel().isClientSide() && event.getEntity() instanceof Zombietf2Entity soldier) {
			// Only the start stamps are cleared, so a snapshot taken after joining reports -1
			// instead of an old start; the sequence counters survive.
			soldier.getPersistentData().remove(ROCKET_START);
			soldier.getPersistentData().remove(SHOTGUN_START);
			// Dropping the last-sent record forces the next publish to send even if the state
			// matches.
			LAST.remove(soldier);
		}
	}

	/**
	 * LOWEST priority runs this after the other post-tick handlers, so the snapshot includes what
	 * they changed this tick.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void afterTick(EntityTickEvent.Post event) {
		if (event.getEntity() instanceof Zombietf2Entity soldier && !soldier.level().isClientSide()) {
			if (!SoldierShovel.validTarget(soldier, soldier.getTarget()))
				SoldierShovel.cancel(soldier);
			var data = soldier.getPersistentData();
			if (new SoldierWeaponController.State(data).weapon() != SoldierWeaponController.Weapon.SHOTGUN
					|| (data.contains(SHOTGUN_START) && soldier.level().getGameTime()
							- data.getLong(SHOTGUN_START) >= SHOTGUN_ANIMATION_TICKS))
				data.remove(SHOTGUN_START);
			publish(soldier);
		}
	}

	@SubscribeEvent
	public static void startTracking(PlayerEvent.StartTracking event) {
		// Sent straight to the new viewer instead of through publish, which would skip a state
		// equal to the last one sent.
		if (event.getTarget() instanceof Zombietf2Entity soldier
				&& event.getEntity() instanceof ServerPlayer player)
			PacketDistributor.sendToPlayer(player, snapshot(soldier));
	}
}
