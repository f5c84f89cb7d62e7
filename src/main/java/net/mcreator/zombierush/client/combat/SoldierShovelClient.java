/*
 * Takes soldier combat-state updates from the network and writes them into the matching entity's
 * persistent data on the client, where SoldierShovelModel reads them to choose poses. An update is
 * applied at once only when the client entity with that id also has the same UUID; otherwise it
 * waits in a UUID-keyed map until that entity joins, and the map is emptied whenever a client
 * level unloads. Jump and shotgun start ticks are restamped with the entity's client tick only
 * when their sequence number changes, so a repeated packet for the same action does not restart
 * its animation.
 */
package net.mcreator.zombierush.client.combat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.mcreator.zombierush.network.SoldierShovelState;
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
public final class SoldierShovelClient {
	public static final String WEAPON = "zr_client_weapon";
	public static final String START = "zr_client_shovel_start";
	public static final String ROCKET_START = "zr_client_rocket_start";
	public static final String SHOTGUN_START = "zr_client_shotgun_start";
	private static final String SHOTGUN_SEQUENCE = "zr_client_shotgun_sequence";
	public static final String JUMP_START = "zr_client_rocket_jump_start";
	private static final String JUMP_SEQUENCE = "zr_client_rocket_jump_sequence";
	private static final String AIR_SHOVEL_SEQUENCE = "zr_client_air_shovel_sequence";
	private static final String AIR_ROCKET_SEQUENCE = "zr_client_air_rocket_sequence";
	/**
	 * Holds at most one state per UUID; a newer update for the same soldier overwrites the older
	 * one.
	 */
	private static final Map<UUID, SoldierShovelState> PENDING = new HashMap<>();

	private SoldierShovelClient() {
	}

	/**
	 * Both the numeric id and the UUID must match, so a state is never written onto a different
	 * entity that happens to have the same id.
	 */
	public static void accept(SoldierShovelState state) {
		ClientLevel level = Minecraft.getInstance().level;
		if (level != null && level.getEntity(state.entityId()) instanceof Zombietf2Entity soldier
				&& soldier.getUUID().equals(state.uuid()))
			apply(soldier, state);
		else
			PENDING.put(state.uuid(), state);
	}

	/**
	 * Dropping the pending entry stops a later join event from writing this state a second time.
	 */
	private static void apply(Zombietf2Entity soldier, SoldierShovelState state) {
		applyState(soldier.getPersistentData(), state, soldier.tickCount);
		PENDING.remove(state.uuid());
	}

	static void applyState(CompoundTag data, SoldierShovelState state, int clientTick) {
		// Captured before JUMP_START may be removed below, so the packet that ends a jump still
		// counts as airborne.
		boolean wasAirborne = data.contains(JUMP_START);
		// With jumpSequence 3 already stored, another packet with 3 keeps the first JUMP_START; a
		// packet with 4 restamps it with the current client tick.
		boolean newJump = !data.contains(JUMP_SEQUENCE) || data.getInt(JUMP_SEQUENCE) != state.jumpSequence();
		if (state.jumpStart() < 0)
			data.remove(JUMP_START);
		else if (newJump)
			data.putLong(JUMP_START, clientTick);
		data.putInt(JUMP_SEQUENCE, state.jumpSequence());
		boolean newVolley = !data.contains(SHOTGUN_SEQUENCE)
				|| data.getInt(SHOTGUN_SEQUENCE) != state.shotgunSequence();
		// Switching off the shotgun clears its start; on the shotgun, a repeated volley or a
		// negative start leaves the stored value as it was.
		if (!state.weapon().equals("shotgun"))
			data.remove(SHOTGUN_START);
		else if (newVolley && state.shotgunStart() >= 0)
			data.putLong(SHOTGUN_START, clientTick);
		data.putString(WEAPON, state.weapon());
		// Shovel and rocket starts are copied unchanged, unlike jump and shotgun starts, and the
		// model compares them with level game time.
		data.putLong(START, state.attackStart());
		data.putInt("zr_client_shovel_sequence", state.sequence());
		data.putLong(ROCKET_START, state.rocketStart());
		data.putInt("zr_client_rocket_sequence", state.rocketSequence());
		data.putInt(SHOTGUN_SEQUENCE, state.shotgunSequence());
		// Checking wasAirborne as well records the sequences on the landing packet, when
		// JUMP_START has just been removed.
		if (data.contains(JUMP_START) || wasAirborne) {
			// Attacks begun during a rocket jump are remembered and not played after landing
			data.putInt(AIR_SHOVEL_SEQUENCE, state.sequence());
			data.putInt(AIR_ROCKET_SEQUENCE, state.rocketSequence());
			data.remove(START);
			data.remove(ROCKET_START);
			data.remove(SHOTGUN_START);
		} else {
			// After landing, a start is dropped only while its sequence still equals the one
			// recorded in the air: air shovel 5 with ground sequence 5 removes START, while
			// sequence 6 keeps it.
			if (data.contains(AIR_SHOVEL_SEQUENCE) && data.getInt(AIR_SHOVEL_SEQUENCE) == state.sequence())
				data.remove(START);
			if (data.contains(AIR_ROCKET_SEQUENCE) && data.getInt(AIR_ROCKET_SEQUENCE) == state.rocketSequence())
				data.remove(ROCKET_START);
		}
	}

	@SubscribeEvent
	public static void join(EntityJoinLevelEvent event) {
		if (event.getLevel().isClientSide() && event.getEntity() instanceof Zombietf2Entity soldier) {
			SoldierShovelState state = PENDING.get(soldier.getUUID());
			// The entity id is checked as well because the map is keyed by UUID alone.
			if (state != null && state.entityId() == soldier.getId())
				apply(soldier, state);
		}
	}

	@SubscribeEvent
	public static void unload(LevelEvent.Unload event) {
		// Any client-side level unload empties the map, so states for soldiers that never joined
		// do not build up.
		if (event.getLevel().isClientSide())
			PENDING.clear();
	}

	/**
	 * Lowest priority makes this handler run after higher-priority ones, so this renderer replaces
	 * any registered earlier for the same entity type.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void registerRenderer(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(ZombieRushModEntities.ZOMBIETF_2.get(), SoldierShovelRenderer::new);
	}
}
