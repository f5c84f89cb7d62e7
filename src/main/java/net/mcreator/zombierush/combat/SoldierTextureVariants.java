/*
 * Gives each soldier a texture variant from 0 to 3, stored in its persistent data. It is chosen
 * once from a roll of 0 to 99, weighted 45, 45, 5 and 5 percent. The choice happens at the
 * highest-priority join handler, or lazily when a snapshot is built, and is then sent to each
 * player who starts tracking the soldier. Reads of a stored value outside the range fall back to
 * variant 0.
 */
package net.mcreator.zombierush.combat;

import java.util.function.IntSupplier;

import net.mcreator.zombierush.client.combat.SoldierTextureClient;
import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.mcreator.zombierush.network.SoldierTextureVariantState;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/** Server-owned random texture identity for each distinct soldier instance. */
@EventBusSubscriber(modid = "zombie_rush")
public final class SoldierTextureVariants {
	public static final String VARIANT = "zr_soldier_texture_variant";

	private SoldierTextureVariants() {}

	public static boolean valid(int variant) {
		return variant >= 0 && variant < 4;
	}

	public static int getVariant(final Zombietf2Entity soldier) {
		// getInt yields 0 for a missing key, and an out-of-range stored value also maps to 0.
		int value = soldier.getPersistentData().getInt(VARIANT);
		return valid(value) ? value : 0;
	}

	static int choose(int roll) {
		if (roll < 0 || roll >= 100)
			throw new IllegalArgumentException("Texture roll must be in [0,100)");
		// Rolls 0-44 give 0, 45-89 give 1, 90-94 give 2 and 95-99 give 3; for example, 92 gives
		// variant 2.
		return roll < 45 ? 0 : roll < 90 ? 1 : roll < 95 ? 2 : 3;
	}

	static int initialize(final CompoundTag data, final IntSupplier randomRoll) {
		// Keeps a stored valid int; a missing key, a tag of another type or an out-of-range value
		// is replaced, and the roll supplier is called only in that case.
		if (data.contains(VARIANT, Tag.TAG_INT) && valid(data.getInt(VARIANT)))
			return data.getInt(VARIANT);
		int variant = choose(randomRoll.getAsInt());
		data.putInt(VARIANT, variant);
		return variant;
	}

	static SoldierTextureVariantState snapshot(final Zombietf2Entity soldier) {
		// Initializing here means a tracking packet always carries a valid, stored variant, even
		// if the join handler has not run.
		int variant = initialize(soldier.getPersistentData(), () -> soldier.getRandom().nextInt(100));
		return new SoldierTextureVariantState(soldier.getId(), soldier.getUUID(), variant);
	}

	/**
	 * HIGHEST priority fixes the variant before other join handlers for this entity run.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void join(final EntityJoinLevelEvent event) {
		if (!event.getLevel().isClientSide()
				&& event.getEntity() instanceof Zombietf2Entity soldier)
			initialize(soldier.getPersistentData(), () -> soldier.getRandom().nextInt(100));
	}

	@SubscribeEvent
	public static void startTracking(final PlayerEvent.StartTracking event) {
		if (event.getEntity() instanceof ServerPlayer player
				&& event.getTarget() instanceof Zombietf2Entity soldier)
			PacketDistributor.sendToPlayer(player, snapshot(soldier));
	}

	@SubscribeEvent
	public static void registerPayload(final RegisterPayloadHandlersEvent event) {
		// The client applies the received variant on the main thread through enqueueWork.
		event.registrar("1").playToClient(SoldierTextureVariantState.TYPE, SoldierTextureVariantState.CODEC,
				(value, context) -> context.enqueueWork(() -> SoldierTextureClient.accept(value)));
	}
}
