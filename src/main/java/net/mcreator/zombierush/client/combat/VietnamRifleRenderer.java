/*
 * Draws the soldier through the base soldier renderer, with its model replaced by a
 * VietnamRifleModel baked from the same layer so the layered poses are rendered.
 */
package net.mcreator.zombierush.client.combat;

import net.mcreator.zombierush.client.model.ModelZombieVietnamSoldier;
import net.mcreator.zombierush.client.renderer.ZombieVietnamSoldierRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public final class VietnamRifleRenderer extends ZombieVietnamSoldierRenderer {
    public VietnamRifleRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new VietnamRifleModel(context.bakeLayer(ModelZombieVietnamSoldier.LAYER_LOCATION));
    }
}
