/*
 * Registers six model layer definitions on the client, pairing each model class's LAYER_LOCATION
 * with its createBodyLayer method. The event calls each supplier to build that layer's geometry,
 * so a renderer that later asks for a location not listed here has no definition for it.
 */
package net.mcreator.zombierush.init;

import net.mcreator.zombierush.client.model.ModelSoldierRocket;
import net.mcreator.zombierush.client.model.ModelZombieSoldieTF2;
import net.mcreator.zombierush.client.model.ModelZombieVietnamSoldier;
import net.mcreator.zombierush.client.model.Modelpula;
import net.mcreator.zombierush.client.model.Modelzombiebrigadir;
import net.mcreator.zombierush.client.model.Modelzombiebrigadir_the_door;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Subscribed only on the client, like the renderer registration.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class ZombieRushModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modelzombiebrigadir.LAYER_LOCATION, Modelzombiebrigadir::createBodyLayer);
		event.registerLayerDefinition(ModelSoldierRocket.LAYER_LOCATION, ModelSoldierRocket::createBodyLayer);
		event.registerLayerDefinition(Modelpula.LAYER_LOCATION, Modelpula::createBodyLayer);
		event.registerLayerDefinition(ModelZombieVietnamSoldier.LAYER_LOCATION, ModelZombieVietnamSoldier::createBodyLayer);
		event.registerLayerDefinition(ModelZombieSoldieTF2.LAYER_LOCATION, ModelZombieSoldieTF2::createBodyLayer);
		// Modelzombiebrigadir_the_door has its own layer location, registered separately from
		// Modelzombiebrigadir.
		event.registerLayerDefinition(Modelzombiebrigadir_the_door.LAYER_LOCATION, Modelzombiebrigadir_the_door::createBodyLayer);
	}
}
