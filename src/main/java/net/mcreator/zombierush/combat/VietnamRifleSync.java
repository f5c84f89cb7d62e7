/*
 * Keeps clients in step with each soldier's rifle, knife, ambush and patrol state. A
 * VietnamRifleState snapshot is built from persistent data and sent only when it changes.
 * publish() compares against a weak map keyed by soldier. join() clears that entry when a soldier
 * enters a level, so the next publish always sends, and tracking() gives each new tracking player
 * a full snapshot. puff() sends a muzzle effect to players within 32 blocks. register() binds both
 * payloads to client handlers queued onto the main thread.
 */
package net.mcreator.zombierush.combat;

import java.util.Map;
import java.util.WeakHashMap;

import net.mcreator.zombierush.client.combat.VietnamRifleClient;
import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.mcreator.zombierush.network.VietnamRiflePuff;
import net.mcreator.zombierush.network.VietnamRifleState;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Sends rifle, ambush and patrol state of soldiers to nearby clients. */
@EventBusSubscriber(modid = "zombie_rush")
public final class VietnamRifleSync {
	/**
	 * Weak keys let entries vanish once a soldier entity is no longer referenced elsewhere.
	 */
	private static final Map<ZombieVietnamSoldierEntity, State> LAST = new WeakHashMap<>();

	private VietnamRifleSync() {
	}

	@SubscribeEvent
	public static void register(RegisterPayloadHandlersEvent event) {
		PayloadRegistrar registrar = event.registrar("5");
		registrar.playToClient(VietnamRifleState.TYPE, VietnamRifleState.CODEC,
			(state, context) -> context.enqueueWork(() -> VietnamRifleClient.accept(state)));
		registrar.playToClient(VietnamRiflePuff.TYPE, VietnamRiflePuff.CODEC,
			(puff, context) -> context.enqueueWork(() -> VietnamRifleClient.puff(puff)));
	}

	/**
	 * The patrol pose is initialized first so its fields are set before they are read. The attack
	 * start comes from the knife or rifle key, or -1 when that key is absent.
	 */
	static VietnamRifleState snapshot(ZombieVietnamSoldierEntity soldier) {
		VietnamPatrolPose.initialize(soldier);
		CompoundTag data = soldier.getPersistentData();
		boolean knife = VietnamKnife.isSelected(soldier);
		String start = knife ? VietnamKnife.START : VietnamRifle.START;
		return new VietnamRifleState(soldier.getId(), soldier.getUUID(), soldier.level().getGameTime(),
			data.contains(start) ? data.getLong(start) : -1L,
			data.getInt(VietnamRifle.SEQUENCE), data.getInt(VietnamRifle.AMMO),
			data.getBoolean(VietnamRifle.RELOADING), knife,
			VietnamAmbush.mode(soldier), data.getFloat(VietnamAmbush.YAW),
			data.getFloat(VietnamTreeAmbush.AIM_YAW), data.getFloat(VietnamTreeAmbush.AIM_PITCH),
			VietnamPatrolPose.variant(soldier), VietnamPatrolPose.calm(soldier),
			VietnamPatrolPose.calm(soldier) && VietnamPatrolPose.walking(soldier),
			data.getLong(VietnamPatrolPose.EPOCH));
	}

	static void publish(ZombieVietnamSoldierEntity soldier) {
		VietnamRifleState snapshot = snapshot(soldier);
		// State leaves out the ids and the game time, so time passing alone never triggers a
		// resend.
		State state = new State(snapshot.attackStart(), snapshot.sequence(), snapshot.ammo(),
			snapshot.reloading(), snapshot.knife(), snapshot.ambush(), snapshot.anchorYaw(),
			snapshot.aimYaw(), snapshot.aimPitch(), snapshot.patrolVariant(),
			snapshot.patrolCalm(), snapshot.patrolWalking(), snapshot.patrolEpoch());
		// put returns the previous state, or null on the first publish, so an unseen soldier
		// always sends.
		if (!state.equals(LAST.put(soldier, state)))
			PacketDistributor.sendToPlayersTrackingEntity(soldier, snapshot);
	}

	static void puff(ZombieVietnamSoldierEntity soldier, Vec3 muzzle, Vec3 direction) {
		// The cast requires the soldier to be in a ServerLevel.
		ServerLevel world = (ServerLevel) soldier.level();
		VietnamRiflePuff puff = new VietnamRiflePuff(soldier.getUUID(),
			soldier.getPersistentData().getInt(VietnamRifle.SEQUENCE), muzzle, direction);
		// 1024 is 32 blocks squared, measured from the muzzle.
		for (ServerPlayer player : world.getPlayers(p ->
			p.position().distanceToSqr(muzzle) <= 1024.0D))
			PacketDistributor.sendToPlayer(player, puff);
	}

	@SubscribeEvent
	public static void join(EntityJoinLevelEvent event) {
		if (!event.getLevel().isClientSide() && event.getEntity() instanceof ZombieVietnamSoldierEntity soldier)
			LAST.remove(soldier);
	}

	@SubscribeEvent
	public static void tracking(PlayerEvent.StartTracking event) {
		if (event.getTarget() instanceof ZombieVietnamSoldierEntity soldier
			&& event.getEntity() instanceof ServerPlayer player)
			PacketDistributor.sendToPlayer(player, snapshot(soldier));
	}

	/**
	 * Value-equality key for publish(), holding the snapshot fields that matter for change
	 * detection.
	 */
	private record State(long start, int sequence, int ammo, boolean reloading,
						 boolean knife, int ambush, float anchorYaw, float aimYaw, float aimPitch,
						 int patrolVariant, boolean patrolCalm, boolean patrolWalking,
						 long patrolEpoch) {
	}
}
