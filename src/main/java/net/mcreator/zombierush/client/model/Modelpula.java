/*
 * Builds and draws one small box named pula on a 16 by 16 texture, with no animation.
 * createBodyLayer defines it, the constructor fetches it by that name from the baked root, and
 * renderToBuffer draws it.
 */
package net.mcreator.zombierush.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

// Placeholder geometry: a bullet, one small box.
public class Modelpula<T extends Entity> extends EntityModel<T> {
	/**
	 * Layer key in the zombie_rush namespace under which this definition and the baked part are
	 * paired.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("zombie_rush", "modelpula"), "main");
	private final ModelPart pula;

	public Modelpula(ModelPart root) {
		// Throws if the baked root has no child called pula, so the name must match the one in
		// createBodyLayer.
		this.pula = root.getChild("pula");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The box is 1 by 1 across and 2 long on z, centred on the pivot, and its texture net is
		// 2*(2+1) = 6 by 2+1 = 3 texels.
		partdefinition.addOrReplaceChild("pula", CubeListBuilder.create().texOffs(0, 0).addBox(-0.5F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.ZERO);
		return LayerDefinition.create(meshdefinition, 16, 16);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		pula.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}

	/**
	 * Empty, so the box keeps PartPose.ZERO.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
}
