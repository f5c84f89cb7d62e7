/*
 * Renders the rifle pellet with the same Modelpula model and texture as the shotgun pellet,
 * through ModelProjectileRenderer; only the entity type parameter differs, and it ties this
 * renderer to VintovkaPelletEntity.
 */
package net.mcreator.zombierush.client.renderer;

import net.mcreator.zombierush.client.model.Modelpula;
import net.mcreator.zombierush.entity.VintovkaPelletEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class VintovkaPelletRenderer extends ModelProjectileRenderer<VintovkaPelletEntity> {
	public VintovkaPelletRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelpula<>(context.bakeLayer(Modelpula.LAYER_LOCATION)), ResourceLocation.parse("zombie_rush:textures/entities/pula.png"));
	}
}
