/*
 * Keeps the existing soldier renderer but swaps in SoldierShovelModel so combat poses play, and
 * picks the texture from the entity's variant.
 */
package net.mcreator.zombierush.client.combat;

import net.mcreator.zombierush.client.model.ModelZombieSoldieTF2;
import net.mcreator.zombierush.client.renderer.Zombietf2Renderer;
import net.mcreator.zombierush.combat.SoldierTextureVariants;
import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public final class SoldierShovelRenderer extends Zombietf2Renderer {
	public SoldierShovelRenderer(EntityRendererProvider.Context context) {
		super(context);
		// Replaces the model the superclass constructor just built, using the same baked layer.
		this.model = new SoldierShovelModel(context.bakeLayer(ModelZombieSoldieTF2.LAYER_LOCATION));
	}

	@Override
	public ResourceLocation getTextureLocation(Zombietf2Entity entity) {
		return SoldierTextureClient.textureForVariant(SoldierTextureVariants.getVariant(entity));
	}
}
