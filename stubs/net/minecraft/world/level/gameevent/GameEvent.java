// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.gameevent.GameEvent (levels record them; nothing listens).
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public record GameEvent(int notificationRadius) {
	public static final MappedRegistry<GameEvent> REGISTRY = BuiltInRegistries.addRegistry(
			new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("game_event"))));
	public static final Holder.Reference<GameEvent> BLOCK_DESTROY = register("block_destroy");
	public static final Holder.Reference<GameEvent> BLOCK_OPEN = register("block_open");
	public static final Holder.Reference<GameEvent> BLOCK_CLOSE = register("block_close");

	private static Holder.Reference<GameEvent> register(String name) {
		// Every event gets radius 16, the real default for events registered without a radius.
		return REGISTRY.register(ResourceLocation.withDefaultNamespace(name), new GameEvent(16));
	}

	public record Context(Entity sourceEntity, BlockState affectedState) {
		public static GameEvent.Context of(Entity entity, BlockState state) { return new Context(entity, state); }
	}
}
