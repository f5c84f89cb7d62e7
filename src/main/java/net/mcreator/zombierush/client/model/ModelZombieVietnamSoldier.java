/*
 * Builds a humanoid whose upper body is grouped under an empty Waist part, so one rotation tilts
 * the head, torso and arms together about hip height. The legs, rifle and knife stay root parts.
 * The constructor must fetch Waist before its children, setupAnim turns the head and swings the
 * legs, and renderToBuffer draws the five root parts, with Waist drawing its four children.
 * VietnamAmbushAnimations and VietnamPatrolAnimations name these same parts.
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

// Placeholder geometry: a humanoid whose upper body hangs from Waist (pivot y = 12), with the rifle (guns) and the
// knife as root parts.
public class ModelZombieVietnamSoldier<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("zombie_rush", "modelzombievietnamsoldier"), "main");
	public final ModelPart Waist;
	public final ModelPart Head;
	public final ModelPart Body;
	public final ModelPart Right_Arm;
	public final ModelPart Left_Arm;
	public final ModelPart Right_Leg;
	public final ModelPart Left_Leg;
	public final ModelPart guns;
	public final ModelPart knife;

	public ModelZombieVietnamSoldier(ModelPart root) {
		// Waist is fetched first because Head, Body and both arms are looked up among its
		// children, not among the root's.
		this.Waist = root.getChild("Waist");
		this.Head = this.Waist.getChild("Head");
		this.Body = this.Waist.getChild("Body");
		this.Right_Arm = this.Waist.getChild("Right_Arm");
		this.Left_Arm = this.Waist.getChild("Left_Arm");
		this.Right_Leg = root.getChild("Right_Leg");
		this.Left_Leg = root.getChild("Left_Leg");
		this.guns = root.getChild("guns");
		this.knife = root.getChild("knife");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Waist has no cubes and pivots at y 12, where the legs join. Its children subtract 12, so
		// when Waist is unrotated the head and body sit at y 0 and the arms at y 2, matching the
		// other humanoid models here.
		PartDefinition Waist = partdefinition.addOrReplaceChild("Waist", CubeListBuilder.create(), PartPose.offset(0.0F, 12.0F, 0.0F));
		Waist.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -12.0F, 0.0F));
		Waist.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(16, 16).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -12.0F, 0.0F));
		Waist.addOrReplaceChild("Right_Arm", CubeListBuilder.create().texOffs(40, 16).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-5.0F, -10.0F, 0.0F));
		Waist.addOrReplaceChild("Left_Arm", CubeListBuilder.create().texOffs(32, 48).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, -10.0F, 0.0F));
		partdefinition.addOrReplaceChild("Right_Leg", CubeListBuilder.create().texOffs(0, 16).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.9F, 12.0F, 0.0F));
		partdefinition.addOrReplaceChild("Left_Leg", CubeListBuilder.create().texOffs(16, 48).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(1.9F, 12.0F, 0.0F));
		// The rifle box runs from z -12 to 4 around its pivot, which is placed 4 units forward and
		// 2 to the right of centre at y 8.
		partdefinition.addOrReplaceChild("guns", CubeListBuilder.create().texOffs(48, 0).addBox(-0.5F, -1.0F, -12.0F, 1.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offset(-2.0F, 8.0F, -4.0F));
		// The knife pivots at x 5, y 11, in the same column as the left arm's pivot.
		partdefinition.addOrReplaceChild("knife", CubeListBuilder.create().texOffs(56, 32).addBox(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, 11.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		// Rendering Waist draws Head, Body and both arms with the Waist transform applied.
		Waist.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		Right_Leg.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		Left_Leg.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		guns.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		knife.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Head is a child of Waist, so these angles add to any Waist rotation rather than
		// replacing it. Dividing by 180/π turns degrees into radians, so 45 degrees gives about
		// 0.785.
		this.Head.yRot = netHeadYaw / (180F / (float) Math.PI);
		this.Head.xRot = headPitch / (180F / (float) Math.PI);
		// A cosine walk cycle with the legs half a period apart. A limbSwingAmount of 0 leaves
		// both legs at 0, and at amount 0.5 the peak swing is 0.7 radians.
		this.Right_Leg.xRot = (float) Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.Left_Leg.xRot = (float) Math.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
	}
}
