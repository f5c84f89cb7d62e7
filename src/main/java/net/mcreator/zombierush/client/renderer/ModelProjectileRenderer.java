package net.mcreator.zombierush.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.joml.Quaternionf;

// Draws a projectile with one model and one texture, the model pointing along the flight direction.
// A projectile's pitch is positive while it climbs, and rotateX turns +z down for a positive angle, so the pitch is negated.
public class ModelProjectileRenderer<T extends Entity> extends EntityRenderer<T> {
	private final ResourceLocation texture;
	private final EntityModel<T> model;

	protected ModelProjectileRenderer(EntityRendererProvider.Context context, EntityModel<T> model, ResourceLocation texture) {
		super(context);
		this.model = model;
		this.texture = texture;
	}

	@Override
	public void render(T entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
		VertexConsumer vertexConsumer = bufferIn.getBuffer(RenderType.entityCutout(this.getTextureLocation(entityIn)));
		// The flight direction is interpolated between the last two ticks.
		float yaw = entityIn.yRotO + (entityIn.getYRot() - entityIn.yRotO) * partialTicks;
		float pitch = entityIn.xRotO + (entityIn.getXRot() - entityIn.xRotO) * partialTicks;
		poseStack.pushPose();
		poseStack.mulPose(new Quaternionf().rotationY((float) Math.toRadians(yaw)).rotateX((float) Math.toRadians(-pitch)));
		model.setupAnim(entityIn, 0, 0, entityIn.tickCount + partialTicks, yaw, pitch);
		model.renderToBuffer(poseStack, vertexConsumer, packedLightIn, OverlayTexture.NO_OVERLAY, -1);
		poseStack.popPose();
		super.render(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
	}

	@Override
	public ResourceLocation getTextureLocation(T entity) {
		return texture;
	}
}
