/*
 * Holds two fixed poses as keyframe animations in which every channel has a single keyframe at
 * time 0, so its value applies unchanged over the whole one-second clip. The bone names Waist,
 * Right_Leg, Left_Leg, guns and knife are the part names that ModelZombieVietnamSoldier builds. In
 * that model the legs, guns and knife are root parts and do not follow Waist.
 */
package net.mcreator.zombierush.client.combat;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

// Placeholder ambush poses (only their first frame is used): lying prone with the rifle, sitting in a tree.
public final class VietnamAmbushAnimations {
	/**
	 * Pitches Waist and both legs 90 degrees about x and moves each one 10 units down, because
	 * posVec flips y and model y grows downward. The guns and knife hang from the root rather than
	 * from Waist, so they get their own offsets to follow the lowered body, and the rifle also
	 * moves 4 units toward -z.
	 */
	public static final AnimationDefinition rifle_prone = AnimationDefinition.Builder.withLength(1.0F)
			.addAnimation("Waist", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0.0F, KeyframeAnimations.degreeVec(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
			.addAnimation("Waist", new AnimationChannel(AnimationChannel.Targets.POSITION,
					new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, -10.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
			.addAnimation("Right_Leg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0.0F, KeyframeAnimations.degreeVec(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
			.addAnimation("Right_Leg", new AnimationChannel(AnimationChannel.Targets.POSITION,
					new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, -10.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
			.addAnimation("Left_Leg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0.0F, KeyframeAnimations.degreeVec(90.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
			.addAnimation("Left_Leg", new AnimationChannel(AnimationChannel.Targets.POSITION,
					new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, -10.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
			.addAnimation("guns", new AnimationChannel(AnimationChannel.Targets.POSITION,
					new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, -10.0F, -4.0F), AnimationChannel.Interpolations.LINEAR)))
			.addAnimation("knife", new AnimationChannel(AnimationChannel.Targets.POSITION,
					new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, -10.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
			.build();

	/**
	 * Only the legs change: both pitch -90 degrees to point forward and are splayed by +10 and -10
	 * degrees of yaw, while the upper body keeps its pose.
	 */
	public static final AnimationDefinition sit_down = AnimationDefinition.Builder.withLength(1.0F)
			.addAnimation("Right_Leg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0.0F, KeyframeAnimations.degreeVec(-90.0F, 10.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
			.addAnimation("Left_Leg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0.0F, KeyframeAnimations.degreeVec(-90.0F, -10.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
			.build();

	/**
	 * Not instantiable; the class only carries constants.
	 */
	private VietnamAmbushAnimations() {
	}
}
