/*
 * Registers, on the client, a renderer factory for each of six entity types when the renderer
 * registration event fires. Each entity type is read with get() from ZombieRushModEntities inside
 * the handler, so those types must already be registered by then; each constructor reference
 * becomes the factory the event calls to build that renderer.
 */
package net.mcreator.zombierush.init;

import net.mcreator.zombierush.client.renderer.ShotgunPelletRenderer;
import net.mcreator.zombierush.client.renderer.SoldierRocketRenderer;
import net.mcreator.zombierush.client.renderer.VintovkaPelletRenderer;
import net.mcreator.zombierush.client.renderer.ZombieVietnamSoldierRenderer;
import net.mcreator.zombierush.client.renderer.ZombieburglarRenderer;
import net.mcreator.zombierush.client.renderer.Zombietf2Renderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Subscribed only on the client, so a dedicated server never reaches the renderer classes through
 * this handler.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class ZombieRushModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(ZombieRushModEntities.ZOMBIETF_2.get(), Zombietf2Renderer::new);
		event.registerEntityRenderer(ZombieRushModEntities.SOLDIER_ROCKET.get(), SoldierRocketRenderer::new);
		event.registerEntityRenderer(ZombieRushModEntities.SHOTGUN_PELLET.get(), ShotgunPelletRenderer::new);
		event.registerEntityRenderer(ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get(), ZombieVietnamSoldierRenderer::new);
		event.registerEntityRenderer(ZombieRushModEntities.VINTOVKA_PELLET.get(), VintovkaPelletRenderer::new);
		event.registerEntityRenderer(ZombieRushModEntities.ZOMBIEBURGLAR.get(), ZombieburglarRenderer::new);
	}
}
