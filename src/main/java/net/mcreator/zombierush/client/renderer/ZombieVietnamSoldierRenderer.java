/*
 * Draws the Vietnam soldier zombie on the client with a model built from its baked layer and one
 * texture shared by every instance.
 */
package net.mcreator.zombierush.client.renderer;

import net.mcreator.zombierush.client.model.ModelZombieVietnamSoldier;
import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ZombieVietnamSoldierRenderer extends MobRenderer<ZombieVietnamSoldierEntity, ModelZombieVietnamSoldier<ZombieVietnamSoldierEntity>> {

	/**
	 * Every entity of this type gets this same image, so the model's UV layout has to match this
	 * one file.
	 */
	private final ResourceLocation entityTexture = ResourceLocation.parse("zombie_rush:textures/entities/vietcong_zombie.png");

	public ZombieVietnamSoldierRenderer(EntityRendererProvider.Context context) {
		// The 0.5f is the shadow radius in blocks.
		super(context, new ModelZombieVietnamSoldier<>(context.bakeLayer(ModelZombieVietnamSoldier.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(ZombieVietnamSoldierEntity entity) {
		return entityTexture;
	}
}
