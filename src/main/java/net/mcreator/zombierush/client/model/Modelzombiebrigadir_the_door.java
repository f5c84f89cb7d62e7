/*
 * Extends the brigadir model with a door part. createBodyLayer reuses addHumanoid but discards the
 * right arm it returns, so no crowbar is added, then adds the door as a root part. The inherited
 * constructor fetches the body parts and this one fetches the door. Drawing and the head and leg
 * animation come from the parent, with the door drawn last.
 */
package net.mcreator.zombierush.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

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

// Placeholder geometry: the brigadir's humanoid without the crowbar, carrying a door in front of it with both arms.
public class Modelzombiebrigadir_the_door<T extends Entity> extends Modelzombiebrigadir<T> {
	/**
	 * Hides the parent's field of the same name, so each class keeps its own layer key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("zombie_rush", "modelzombiebrigadir_the_door"), "main");
	public final ModelPart door;

	public Modelzombiebrigadir_the_door(ModelPart root) {
		super(root);
		this.door = root.getChild("door");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		addHumanoid(partdefinition);
		// The 16 by 32 by 2 door pivots at y 8 and 8 units forward, spanning y -8 to 24 and z -9
		// to -7, clear of the torso's front at z -2. As a root part it does not follow the arms.
		partdefinition.addOrReplaceChild("door", CubeListBuilder.create().texOffs(0, 32).addBox(-8.0F, -16.0F, -1.0F, 16.0F, 32.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 8.0F, -8.0F));
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		// Draws the six humanoid parts first, then the door.
		super.renderToBuffer(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		door.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}
}
