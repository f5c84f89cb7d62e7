// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the client singleton, attached in-process to a server player as in single player: copies and ticks the tracked entities, runs payload handlers, draws frames (no pixels), plays sounds (no audio).
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class Minecraft {
	private static Minecraft instance;
	public ClientLevel level;
	public LocalPlayer player;
	public final ParticleEngine particleEngine = new ParticleEngine();
	private final SoundManager soundManager = new SoundManager();
	private final EntityModelSet entityModels = new EntityModelSet();
	private Map<EntityType<?>, EntityRenderer<?>> renderers;
	private ServerPlayer serverPlayer;
	// Client copy -> the server entity it follows (the local player included).
	private final Map<Entity, Entity> copies = new IdentityHashMap<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private final IPayloadContext context = new IPayloadContext() {
		public Player player() {
			return player;
		}

		public CompletableFuture<Void> enqueueWork(Runnable task) {
			CompletableFuture<Void> done = new CompletableFuture<>();
			tasks.add(() -> {
				task.run();
				done.complete(null);
			});
			return done;
		}
	};

	/** What one entity was drawn with in a frame: renderer, texture, clips sampled, boxes drawn. */
	public record Drawn(Entity entity, EntityRenderer<?> renderer, ResourceLocation texture, List<AnimationDefinition> clips, List<VertexConsumer.Box> boxes) {
	}

	/**
	 * Minecraft sets its instance once when the game starts; this stub builds it on first call and
	 * hooks server ticks and logout to drive and end the client.
	 */
	public static synchronized Minecraft getInstance() {
		if (instance == null) {
			instance = new Minecraft();
			// The client ticks after each tick of its server and leaves when its player logs out.
			NeoForge.EVENT_BUS.addListener(ServerTickEvent.Post.class, e -> {
				if (instance.serverPlayer != null && e.getServer() == instance.serverPlayer.level().getServer())
					instance.tick();
			});
			NeoForge.EVENT_BUS.addListener(PlayerEvent.PlayerLoggedOutEvent.class, e -> {
				if (e.getEntity() == instance.serverPlayer)
					instance.disconnect();
			});
		}
		return instance;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	/**
	 * Always false here; Minecraft reports whether the game is paused.
	 */
	public boolean isPaused() {
		return false;
	}

	public EntityRenderer<?> getRenderer(EntityType<?> type) {
		return renderers == null ? null : renderers.get(type);
	}

	/** Plays as this server player: loads the client side, makes the renderers, opens its level. */
	public void connect(ServerPlayer player) {
		disconnect();
		ModLoader.loadMods(true);
		if (renderers == null)
			renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(entityModels));
		serverPlayer = player;
		PacketDistributor.clientSink = (to, payload) -> {
			if (to == serverPlayer)
				NetworkRegistry.handle(payload, context);
		};
		join();
	}

	private void join() {
		level = new ClientLevel(serverPlayer.level());
		particleEngine.setLevel(level);
		player = new LocalPlayer(level);
		player.setGameMode(serverPlayer.getGameMode());
		add(serverPlayer, player);
	}

	private void add(Entity from, Entity copy) {
		copy.setId(from.getId());
		copy.setUUID(from.getUUID());
		copy.moveTo(from.getX(), from.getY(), from.getZ(), from.getYRot(), from.getXRot());
		follow(from, copy);
		copies.put(copy, from);
		level.addFreshEntity(copy);
	}

	public void disconnect() {
		if (serverPlayer == null)
			return;
		NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
		leave();
		soundManager.stop();
		serverPlayer = null;
		PacketDistributor.clientSink = null;
		tasks.clear();
	}

	private void leave() {
		NeoForge.EVENT_BUS.post(new LevelEvent.Unload(level));
		copies.clear();
		level = null;
		player = null;
	}

	public void tick() {
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
		if (serverPlayer != null) {
			if (serverPlayer.level() != level.source()) {
				leave();
				join();
			}
			level.setGameTime(serverPlayer.level().getGameTime());
			level.setDayTime(serverPlayer.level().getDayTime());
			track();
			for (Entity copy : level.getEntities()) {
				if (copy.isRemoved())
					continue;
				if (!NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(copy)).isCanceled())
					copy.tick();
				Entity from = copies.get(copy);
				if (from != null)
					follow(from, copy);
				NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(copy));
			}
			// The work payload handlers queued since the last tick.
			List<Runnable> work = List.copyOf(tasks);
			tasks.clear();
			work.forEach(Runnable::run);
		}
		soundManager.tick(isPaused());
		particleEngine.tick();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}

	// Entities the player tracks get a copy made by their type; copies of untracked ones go.
	private void track() {
		var from = serverPlayer.serverLevel();
		copies.entrySet().removeIf(e -> {
			boolean gone = e.getKey() != player && !from.getTrackingPlayers(e.getValue()).contains(serverPlayer);
			if (gone)
				e.getKey().discard();
			return gone;
		});
		for (Entity e : from.getEntities())
			if (!copies.containsValue(e) && from.getTrackingPlayers(e).contains(serverPlayer)) {
				Entity copy = e.getType().create(level);
				if (copy != null)
					add(e, copy);
			}
	}

	// What the server sends of an entity each tick: position, rotations, motion, health.
	private static void follow(Entity from, Entity copy) {
		// Copies jump straight to the server values; a Minecraft client gets them from packets and
		// moves living entities there by interpolation over a few ticks.
		copy.setPos(from.getX(), from.getY(), from.getZ());
		copy.setYRot(from.getYRot());
		copy.setXRot(from.getXRot());
		copy.setDeltaMovement(from.getDeltaMovement());
		copy.setOnGround(from.onGround());
		if (from instanceof LivingEntity l && copy instanceof LivingEntity c) {
			c.yBodyRot = l.yBodyRot;
			c.setYHeadRot(l.getYHeadRot());
			c.setHealth(l.getHealth());
		}
	}

	/** Draws every entity of the level that has a renderer; what each was drawn with, in level order. */
	public List<Drawn> renderFrame(float partialTick) {
		List<Drawn> drawn = new ArrayList<>();
		for (Entity e : level == null ? List.<Entity>of() : level.getEntities())
			if (getRenderer(e.getType()) != null)
				drawn.add(draw(e, partialTick));
		return drawn;
	}

	/** Draws one entity with the renderer of its type. */
	@SuppressWarnings("unchecked")
	public Drawn draw(Entity e, float partialTick) {
		EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) getRenderer(e.getType());
		var buffers = new MultiBufferSource.BufferSource();
		List<AnimationDefinition> clips = KeyframeAnimations.played = new ArrayList<>();
		try {
			renderer.render(e, Mth.lerp(partialTick, e.yRotO, e.getYRot()), partialTick, new PoseStack(), buffers, 0xF000F0);
		} finally {
			KeyframeAnimations.played = null;
		}
		return new Drawn(e, renderer, buffers.buffers.keySet().stream().map(RenderType::texture).findFirst().orElse(null), clips,
				buffers.buffers.values().stream().flatMap(v -> v.boxes.stream()).toList());
	}
}
