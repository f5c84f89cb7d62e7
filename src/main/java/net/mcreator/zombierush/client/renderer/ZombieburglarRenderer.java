/*
 * Draws the burglar zombie on the client with the Modelzombiebrigadir model baked from its layer,
 * one texture shared by every instance, and a 0.5-block shadow.
 */
package net.mcreator.zombierush.client.renderer;

import net.mcreator.zombierush.client.model.Modelzombiebrigadir;
import net.mcreator.zombierush.entity.ZombieburglarEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ZombieburglarRenderer extends MobRenderer<ZombieburglarEntity, Modelzombiebrigadir<ZombieburglarEntity>> {

	/**
	 * Returned unchanged for every burglar, so per-entity texture variants are not possible
	 * without changing getTextureLocation.
	 */
	private final ResourceLocation entityTexture = ResourceLocation.parse("zombie_rush:textures/entities/brigadire.png");

	public ZombieburglarRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelzombiebrigadir<>(context.bakeLayer(Modelzombiebrigadir.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(ZombieburglarEntity entity) {
		return entityTexture;
	}
}
