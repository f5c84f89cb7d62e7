package net.mcreator.zombierush.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.zombierush.client.model.Modelpula;
import net.mcreator.zombierush.entity.VintovkaPelletEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.joml.Quaternionf;

public class VintovkaPelletRenderer extends EntityRenderer<VintovkaPelletEntity> {
	private static final ResourceLocation texture = ResourceLocation.parse("zombie_rush:textures/entities/pula.png");
	private final Modelpula<VintovkaPelletEntity> model;

	public VintovkaPelletRenderer(EntityRendererProvider.Context context) {
		super(context);
		model = new Modelpula<>(context.bakeLayer(Modelpula.LAYER_LOCATION));
	}

	@Override
	public void render(VintovkaPelletEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
		VertexConsumer vb = bufferIn.getBuffer(RenderType.entityCutout(this.getTextureLocation(entityIn)));
		// The model points along the flight direction, interpolated between the last two ticks.
		float yaw = entityIn.yRotO + (entityIn.getYRot() - entityIn.yRotO) * partialTicks;
		float pitch = entityIn.xRotO + (entityIn.getXRot() - entityIn.xRotO) * partialTicks;
		poseStack.pushPose();
		poseStack.mulPose(new Quaternionf().rotationY((float) Math.toRadians(yaw)).rotateX((float) Math.toRadians(pitch)));
		model.setupAnim(entityIn, 0, 0, entityIn.tickCount + partialTicks, yaw, pitch);
		model.renderToBuffer(poseStack, vb, packedLightIn, 0, -1);
		poseStack.popPose();
		super.render(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
	}

	@Override
	public ResourceLocation getTextureLocation(VintovkaPelletEntity entity) {
		return texture;
	}
}
