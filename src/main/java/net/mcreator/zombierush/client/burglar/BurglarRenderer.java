/*
 * Renders the burglar with one of two models and one of six textures depending on whether it
 * carries a door. render swaps the renderer's model for a single call, so the base renderer draws
 * either the door model or the crowbar model, and puts the previous model back afterwards.
 */
package net.mcreator.zombierush.client.burglar;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.stream.IntStream;

import net.mcreator.zombierush.burglar.BurglarForm;
import net.mcreator.zombierush.client.model.Modelzombiebrigadir;
import net.mcreator.zombierush.client.model.Modelzombiebrigadir_the_door;
import net.mcreator.zombierush.entity.ZombieburglarEntity;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public final class BurglarRenderer extends MobRenderer<ZombieburglarEntity, EntityModel<ZombieburglarEntity>> {
	private final BurglarModel crowbar = (BurglarModel) model;
	private final BurglarDoorModel door;
	/**
	 * Index 0 is brigadire.png and indices 1 to 5 are brigadire2.png to brigadire6.png.
	 */
	private static final List<ResourceLocation> TEXTURES = IntStream.rangeClosed(1, 6)
			.mapToObj(i -> ResourceLocation.fromNamespaceAndPath("zombie_rush",
					"textures/entities/brigadire" + (i == 1 ? "" : i) + ".png"))
			.toList();

	public BurglarRenderer(EntityRendererProvider.Context context) {
		super(context, new BurglarModel(context.bakeLayer(Modelzombiebrigadir.LAYER_LOCATION)), 0.5F);
		this.door = new BurglarDoorModel(context.bakeLayer(Modelzombiebrigadir_the_door.LAYER_LOCATION));
	}

	public static ResourceLocation texture(boolean hasDoor, String doorType) {
		// Without a door the first texture is used; with one, the normalized type's position in
		// DOOR_TYPES picks the texture.
		return TEXTURES.get(hasDoor ? BurglarForm.DOOR_TYPES.indexOf(BurglarForm.normalize(doorType)) : 0);
	}

	@Override
	public ResourceLocation getTextureLocation(ZombieburglarEntity entity) {
		return texture(BurglarForm.hasDoor(entity), BurglarForm.doorType(entity));
	}

	@Override
	public void render(ZombieburglarEntity entity, float entityYaw, float partialTick, PoseStack poseStack,
			MultiBufferSource buffer, int packedLight) {
		EntityModel<ZombieburglarEntity> previous = this.model;
		this.model = BurglarForm.hasDoor(entity) ? this.door : this.crowbar;
		try {
			super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
		} finally {
			this.model = previous;
		}
	}
}
