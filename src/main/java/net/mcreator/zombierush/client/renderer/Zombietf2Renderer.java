/*
 * Draws the Zombietf2 entity on the client with the ModelZombieSoldieTF2 model baked from its
 * layer, one fixed texture and a 0.5-block shadow.
 */
package net.mcreator.zombierush.client.renderer;

import net.mcreator.zombierush.client.model.ModelZombieSoldieTF2;
import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class Zombietf2Renderer extends MobRenderer<Zombietf2Entity, ModelZombieSoldieTF2<Zombietf2Entity>> {

	/**
	 * Shared by every instance, so the model's UV layout must match this single image.
	 */
	private final ResourceLocation entityTexture = ResourceLocation.parse("zombie_rush:textures/entities/zombie_rush_tf2_soldier.png");

	public Zombietf2Renderer(EntityRendererProvider.Context context) {
		super(context, new ModelZombieSoldieTF2<>(context.bakeLayer(ModelZombieSoldieTF2.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(Zombietf2Entity entity) {
		return entityTexture;
	}
}
