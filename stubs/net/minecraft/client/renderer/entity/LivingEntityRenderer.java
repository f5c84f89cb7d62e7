// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: poses the model from the entity each frame and draws it with its texture.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import org.joml.Quaternionf;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
	protected M model;

	protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
		this.shadowRadius = shadowRadius;
	}

	public M getModel() {
		return model;
	}

	@Override
	public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		poseStack.pushPose();
		float bodyYaw = entity.yBodyRotO + Mth.wrapDegrees(entity.yBodyRot - entity.yBodyRotO) * partialTick;
		float headYaw = entity.yHeadRotO + Mth.wrapDegrees(entity.getYHeadRot() - entity.yHeadRotO) * partialTick;
		float headPitch = entity.xRotO + (entity.getXRot() - entity.xRotO) * partialTick;
		// Only turns by body yaw; Minecraft also scales by -1, -1, 1 and shifts down 1.501.
		poseStack.mulPose(new Quaternionf().rotationY((float) Math.toRadians(180F - bodyYaw)));
		float age = entity.tickCount + partialTick;
		// Walk speed from this tick's horizontal step (full speed at 0.25 blocks per tick).
		double dx = entity.getX() - entity.xo, dz = entity.getZ() - entity.zo;
		float walkSpeed = entity.isAlive() ? Math.min(1F, (float) Math.sqrt(dx * dx + dz * dz) * 4F) : 0F;
		model.setupAnim(entity, age * walkSpeed, walkSpeed, age, Mth.wrapDegrees(headYaw - bodyYaw), headPitch);
		// Overlay is fixed at 0 and no layers follow; Minecraft passes overlay coordinates from
		// hurt and death state, then draws layers.
		model.renderToBuffer(poseStack, buffer.getBuffer(RenderType.entityCutoutNoCull(getTextureLocation(entity))), packedLight, 0, -1);
		poseStack.popPose();
		super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
	}
}
