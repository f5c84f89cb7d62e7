/*
 * Renders the soldier rocket through ModelProjectileRenderer, which points the model along the
 * rocket's interpolated flight direction; the ModelSoldierRocket layer is baked once per renderer
 * and paired with the rocket's own texture.
 */
package net.mcreator.zombierush.client.renderer;

import net.mcreator.zombierush.client.model.ModelSoldierRocket;
import net.mcreator.zombierush.entity.SoldierRocketEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class SoldierRocketRenderer extends ModelProjectileRenderer<SoldierRocketEntity> {
	public SoldierRocketRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelSoldierRocket<>(context.bakeLayer(ModelSoldierRocket.LAYER_LOCATION)), ResourceLocation.parse("zombie_rush:textures/entities/soldier_rocket.png"));
	}
}
