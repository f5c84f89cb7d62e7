/*
 * Copies synced texture variants into each soldier's client persistent data and maps a variant to
 * one of four textures. An update is applied at once when the entity with that id also has that
 * UUID; otherwise it waits in a UUID-keyed map until the entity joins, and the map is emptied
 * whenever a client level unloads.
 */
package net.mcreator.zombierush.client.combat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.zombierush.combat.SoldierTextureVariants;
import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.mcreator.zombierush.network.SoldierTextureVariantState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.level.LevelEvent;

@EventBusSubscriber(modid = "zombie_rush", value = Dist.CLIENT)
public final class SoldierTextureClient {
	/**
	 * The variant number is the array index, and index 0 is the fallback texture.
	 */
	private static final ResourceLocation[] TEXTURES = new ResourceLocation[] {
			ResourceLocation.parse("zombie_rush:textures/entities/zombie_rush_tf2_soldier.png"),
			ResourceLocation.parse("zombie_rush:textures/entities/zombie_rush_tf2_soldier2.png"),
			ResourceLocation.parse("zombie_rush:textures/entities/zombie_rush_tf2_soldier3.png"),
			ResourceLocation.parse("zombie_rush:textures/entities/zombie_rush_tf2_soldier4.png")
	};
	private static final Map<UUID, SoldierTextureVariantState> PENDING = new HashMap<>();

	private SoldierTextureClient() {
	}

	public static ResourceLocation textureForVariant(int variant) {
		// Any variant that SoldierTextureVariants.valid rejects falls back to the first texture.
		return TEXTURES[SoldierTextureVariants.valid(variant) ? variant : 0];
	}

	static void applyState(CompoundTag data, SoldierTextureVariantState state) {
		// A rejected variant is stored as 0, so readers of the tag see the default texture.
		data.putInt(SoldierTextureVariants.VARIANT,
				SoldierTextureVariants.valid(state.variant()) ? state.variant() : 0);
	}

	public static void accept(SoldierTextureVariantState state) {
		ClientLevel level = Minecraft.getInstance().level;
		// Both id and UUID must match; otherwise the update waits for the entity to join.
		if (level != null && level.getEntity(state.entityId()) instanceof Zombietf2Entity soldier
				&& soldier.getUUID().equals(state.uuid()))
			apply(soldier, state);
		else
			PENDING.put(state.uuid(), state);
	}

	private static void apply(Zombietf2Entity soldier, SoldierTextureVariantState state) {
		applyState(soldier.getPersistentData(), state);
		// Removing the pending entry keeps a later join from applying it again.
		PENDING.remove(state.uuid());
	}

	@SubscribeEvent
	public static void join(EntityJoinLevelEvent event) {
		if (event.getLevel().isClientSide() && event.getEntity() instanceof Zombietf2Entity soldier) {
			SoldierTextureVariantState state = PENDING.get(soldier.getUUID());
			// The entity id is compared too because the map is keyed by UUID alone.
			if (state != null && state.entityId() == soldier.getId())
				apply(soldier, state);
		}
	}

	@SubscribeEvent
	public static void unload(LevelEvent.Unload event) {
		// Unloading any client-side level drops every waiting update.
		if (event.getLevel().isClientSide())
			PENDING.clear();
	}
}
