/*
 * Poses the burglar's door-carrying model from the attack start written by BurglarClient. Each
 * frame resets every part, runs the base model's animation with head yaw clamped to the shield
 * limit, then overlays one keyframe clip: the door attack while it is running, otherwise the door
 * idle loop driven by the client tick.
 */
package net.mcreator.zombierush.client.burglar;

import net.mcreator.zombierush.burglar.BurglarShield;
import net.mcreator.zombierush.client.model.Modelzombiebrigadir_the_door;
import net.mcreator.zombierush.client.model.animations.zombiebrigadir_the_doorAnimation;
import net.mcreator.zombierush.entity.ZombieburglarEntity;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;

import org.joml.Vector3f;

public final class BurglarDoorModel extends Modelzombiebrigadir_the_door<ZombieburglarEntity> {
	private final ModelPart root;
	private final Vector3f cache = new Vector3f();
	private final HierarchicalModel<ZombieburglarEntity> skeleton;

	public BurglarDoorModel(ModelPart root) {
		super(root);
		this.root = root;
		// Gives KeyframeAnimations a HierarchicalModel over the same part tree; its own setupAnim
		// does nothing.
		this.skeleton = new HierarchicalModel<>() {
			public ModelPart root() {
				return root;
			}

			public void setupAnim(ZombieburglarEntity e, float swing, float amount, float age, float yaw, float pitch) {
			}
		};
	}

	@Override
	public void setupAnim(ZombieburglarEntity mob, float limbSwing, float limbSwingAmount,
			float ageInTicks, float netHeadYaw, float headPitch) {
		root.getAllParts().forEach(ModelPart::resetPose);
		super.setupAnim(mob, limbSwing, limbSwingAmount, ageInTicks, Mth.clamp(netHeadYaw, -BurglarShield.HEAD_YAW_LIMIT, BurglarShield.HEAD_YAW_LIMIT), headPitch);
		CompoundTag data = mob.getPersistentData();
		// ageInTicks minus tickCount is the partial tick, clamped to 0..1.
		applyPose(mob.tickCount, Math.max(0F, Math.min(1F, ageInTicks - mob.tickCount)),
				data.contains(BurglarClient.START) ? data.getLong(BurglarClient.START) : Long.MIN_VALUE, mob.isAlive());
	}

	public void applyPose(float ageInTicks) {
		KeyframeAnimations.animate(skeleton, zombiebrigadir_the_doorAnimation.door_idle,
				(long) (ageInTicks * 50F), 1F, cache);
	}

	public void applyPose(long clientTick, float partialTick, long animationStart, boolean alive) {
		double attackElapsed = (double) clientTick - animationStart + partialTick;
		// Long.MIN_VALUE means no attack start; dead mobs, and times before the start or past the
		// clip's length, fall back to idle, e.g. a 1.5 second clip plays for 30 ticks.
		boolean attacking = alive && animationStart != Long.MIN_VALUE && attackElapsed >= 0D
				&& attackElapsed / 20D < zombiebrigadir_the_doorAnimation.door_attak.lengthInSeconds();
		if (!attacking) {
			applyPose(clientTick + partialTick);
			return;
		}
		KeyframeAnimations.animate(skeleton, zombiebrigadir_the_doorAnimation.door_attak,
				(long) (attackElapsed * 50D), 1F, cache);
	}
}
