/*
 * Poses the burglar's crowbar model, choosing each frame between the door-breaking clip, the
 * attack clip and the idle loop. Parts are reset, the base animation runs and the head is zeroed
 * during a breach, then one keyframe clip is layered on top, timed from the tick values
 * BurglarClient stores.
 */
package net.mcreator.zombierush.client.burglar;

import net.mcreator.zombierush.burglar.BurglarDoorBreaking;
import net.mcreator.zombierush.client.model.Modelzombiebrigadir;
import net.mcreator.zombierush.client.model.animations.zombiebrigadirAnimation;
import net.mcreator.zombierush.entity.ZombieburglarEntity;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.nbt.CompoundTag;

import org.joml.Vector3f;

public final class BurglarModel extends Modelzombiebrigadir<ZombieburglarEntity> {
	private final ModelPart root;
	private final Vector3f cache = new Vector3f();
	private final HierarchicalModel<ZombieburglarEntity> skeleton;

	public BurglarModel(ModelPart root) {
		super(root);
		this.root = root;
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
		super.setupAnim(mob, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		CompoundTag data = mob.getPersistentData();
		// Uses ageInTicks, which includes the partial tick, against the same window as applyPose,
		// so the head locks only while the breach clip plays.
		if (mob.isAlive() && data.contains(BurglarClient.BREACH_START)) {
			double elapsed = ageInTicks - data.getLong(BurglarClient.BREACH_START);
			if (elapsed >= 0D && elapsed < data.getInt(BurglarClient.BREACH_TOTAL) * BurglarDoorBreaking.CYCLE_TICKS)
				Head.xRot = Head.yRot = 0F;
		}
		applyPose(mob.tickCount, Math.max(0F, Math.min(1F, ageInTicks - mob.tickCount)),
				data.contains(BurglarClient.START) ? data.getLong(BurglarClient.START) : Long.MIN_VALUE, mob.isAlive(),
				data.contains(BurglarClient.BREACH_START) ? data.getLong(BurglarClient.BREACH_START) : Long.MIN_VALUE,
				data.getInt(BurglarClient.BREACH_TOTAL));
	}

	public void applyPose(long clientTick, float partialTick, long animationStart, boolean alive) {
		// Passes the no-breach sentinel, so only attack or idle can play.
		applyPose(clientTick, partialTick, animationStart, alive, Long.MIN_VALUE, 0);
	}

	public void applyPose(long clientTick, float partialTick, long animationStart, boolean alive,
			long breachStart, int breachTotal) {
		double breachElapsed = (double) clientTick - breachStart + partialTick;
		// Breach takes priority over attack: with breachStart 100, client tick 110 and partial
		// 0.5, elapsed is 10.5 ticks, sampled at 525 ms, and the clip plays until elapsed reaches
		// breachTotal * CYCLE_TICKS. A total outside MIN_HITS..MAX_HITS falls through to attack or
		// idle.
		if (alive && breachStart != Long.MIN_VALUE && breachTotal >= BurglarDoorBreaking.MIN_HITS && breachTotal <= BurglarDoorBreaking.MAX_HITS
				&& breachElapsed >= 0D && breachElapsed < breachTotal * BurglarDoorBreaking.CYCLE_TICKS) {
			KeyframeAnimations.animate(skeleton, zombiebrigadirAnimation.lom_lomaet_door,
					(long) (breachElapsed * 50D), 1F, cache);
			return;
		}
		double elapsed = (double) clientTick - animationStart + partialTick;
		boolean attacking = alive && animationStart != Long.MIN_VALUE && elapsed >= 0D
				&& elapsed / 20D < zombiebrigadirAnimation.lom_attak.lengthInSeconds();
		// Idle samples by client tick so it loops with the entity's age; the attack clip samples
		// from its own start.
		KeyframeAnimations.animate(skeleton, attacking ? zombiebrigadirAnimation.lom_attak : zombiebrigadirAnimation.idle_lom,
				(long) ((attacking ? elapsed : clientTick + partialTick) * 50D), 1F, cache);
	}
}
