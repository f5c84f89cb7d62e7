/*
 * Poses the soldier model each frame from the combat state kept in the entity's persistent data.
 * Every part is reset first; an active rocket jump then replaces all other posing, otherwise the
 * base model animates and a weapon keyframe animation is layered on top. Keyframes run through an
 * inner HierarchicalModel that shares the same root and has an empty setupAnim, which lets
 * KeyframeAnimations move these parts directly. Ticks become animation time at 50 ms per tick.
 */
package net.mcreator.zombierush.client.combat;

import net.mcreator.zombierush.client.model.ModelZombieSoldieTF2;
import net.mcreator.zombierush.client.model.animations.ZombieSoldieTF2Animation;
import net.mcreator.zombierush.combat.SoldierShovel;
import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.nbt.CompoundTag;

import org.joml.Vector3f;

public final class SoldierShovelModel extends ModelZombieSoldieTF2<Zombietf2Entity> {
	private final ModelPart root;
	private final HierarchicalModel<Zombietf2Entity> skeleton;
	/**
	 * Scratch vector reused by every animate call in this model.
	 */
	private final Vector3f animationCache = new Vector3f();

	public SoldierShovelModel(ModelPart root) {
		super(root);
		this.root = root;
		this.skeleton = new HierarchicalModel<>() {
			@Override
			public ModelPart root() {
				return root;
			}

			@Override
			public void setupAnim(Zombietf2Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
					float netHeadYaw, float headPitch) {
			}
		};
	}

	@Override
	public void setupAnim(Zombietf2Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {
		// Keyframe animation adds offsets to the current pose, so without this reset the previous
		// frame's offsets would pile up.
		root.getAllParts().forEach(ModelPart::resetPose);
		CompoundTag state = entity.getPersistentData();
		// The partial tick is ageInTicks minus tickCount clamped to 0..1; a jump pose returns
		// early and skips both the base and weapon animation.
		if (applyRocketJumpPose(state, entity.tickCount, Math.max(0F, Math.min(1F, ageInTicks - entity.tickCount)), entity.isAlive()))
			return;
		super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		if (state.getString(SoldierShovelClient.WEAPON).equals("shovel")) {
			// A missing START becomes -1, which applyShovelPose treats as idle.
			long start = state.contains(SoldierShovelClient.START) ? state.getLong(SoldierShovelClient.START) : -1L;
			float partialTick = Math.max(0F, Math.min(1F, ageInTicks - entity.tickCount));
			applyShovelPose(entity.level().getGameTime(), partialTick, start);
		} else if (state.getString(SoldierShovelClient.WEAPON).equals("rocket")) {
			long start = state.contains(SoldierShovelClient.ROCKET_START) ? state.getLong(SoldierShovelClient.ROCKET_START) : -1L;
			float partialTick = Math.max(0F, Math.min(1F, ageInTicks - entity.tickCount));
			applyRocketPose(entity.level().getGameTime(), partialTick, start);
		} else if (state.getString(SoldierShovelClient.WEAPON).equals("shotgun")) {
			long start = state.contains(SoldierShovelClient.SHOTGUN_START)
					? state.getLong(SoldierShovelClient.SHOTGUN_START)
					: -1L;
			float partialTick = Math.max(0F, Math.min(1F, ageInTicks - entity.tickCount));
			// The shotgun start was stamped with the entity's client tick, so the attack test uses
			// tickCount, while the idle loop runs on game time.
			if (shotgunAttacking(entity.tickCount, partialTick, start))
				applyShotgunPose(entity.tickCount, partialTick, start);
			else
				applyShotgunPose(entity.level().getGameTime(), partialTick, -1L);
		}
	}

	/**
	 * Returns true only when it posed the jump; dead soldiers and negative starts fall through.
	 * Start 100, tick 103 and partial 0.5 give 3.5 ticks, that is 175 ms.
	 */
	public boolean applyRocketJumpPose(CompoundTag state, long clientTick, float partialTick, boolean alive) {
		if (!alive || !state.contains(SoldierShovelClient.JUMP_START))
			return false;
		long start = state.getLong(SoldierShovelClient.JUMP_START);
		if (start < 0L)
			return false;
		long millis = (long) (Math.max(0.0F, clientTick - start + partialTick) * 50.0);
		KeyframeAnimations.animate(skeleton, ZombieSoldieTF2Animation.roket_jump, millis, 1.0F, animationCache);
		return true;
	}

	public void applyShotgunPose(long clientTick, float partialTick, long shotTick) {
		boolean attacking = shotgunAttacking(clientTick, partialTick, shotTick);
		AnimationDefinition animation = attacking ? ZombieSoldieTF2Animation.drobovik_Attak
				: ZombieSoldieTF2Animation.drobovik_idle;
		// Attack time counts from the shot so the attack plays from its first frame; idle time
		// counts from the absolute tick so the loop runs on without jumping.
		long millis = attacking ? (long) ((clientTick - shotTick + partialTick) * 50.0)
				: (long) ((clientTick + partialTick) * 50.0);
		KeyframeAnimations.animate(skeleton, animation, millis, 1.0F, animationCache);
	}

	/**
	 * True while the elapsed time since the shot is inside the attack animation: shot at 40, tick
	 * 50 and partial 0 give 0.5 s, which counts only if the animation is longer than that.
	 */
	public static boolean shotgunAttacking(long clientTick, float partialTick, long shotTick) {
		double seconds = (clientTick - shotTick + partialTick) / 20.0D;
		return shotTick >= 0L && seconds >= 0.0D && seconds < ZombieSoldieTF2Animation.drobovik_Attak.lengthInSeconds();
	}

	public void applyRocketPose(long gameTime, float partialTick, long attackStart) {
		AnimationDefinition animation = rocketAttacking(gameTime, partialTick, attackStart)
				? ZombieSoldieTF2Animation.ROKET_ATTAK
				: ZombieSoldieTF2Animation.idle_roket;
		// Idle uses absolute game time, so every idle soldier plays the loop in step.
		long millis = animation == ZombieSoldieTF2Animation.ROKET_ATTAK
				? (long) ((gameTime - attackStart + partialTick) * 50.0)
				: (long) ((gameTime + partialTick) * 50.0);
		KeyframeAnimations.animate(skeleton, animation, millis, 1.0F, animationCache);
	}

	public static boolean rocketAttacking(long gameTime, float partialTick, long attackStart) {
		double seconds = (gameTime - attackStart + partialTick) / 20.0D;
		return attackStart >= 0L && seconds >= 0.0D
				&& seconds < ZombieSoldieTF2Animation.ROKET_ATTAK.lengthInSeconds();
	}

	public void applyShovelPose(long gameTime, float partialTick, long attackStart) {
		double elapsed = gameTime - attackStart + partialTick;
		// The attack window here is SoldierShovel.CYCLE_TICKS, not the animation's own length.
		boolean attacking = attackStart >= 0L && elapsed >= 0.0D && elapsed < SoldierShovel.CYCLE_TICKS;
		AnimationDefinition animation = attacking ? ZombieSoldieTF2Animation.lopata_Attak
				: ZombieSoldieTF2Animation.lopata_idle;
		long millis = attacking ? attackMillis(elapsed) : (long) ((gameTime + partialTick) * 50.0);
		KeyframeAnimations.animate(skeleton, animation, millis, 1.0F, animationCache);
	}

	/**
	 * Stretches the attack animation over one cycle: if CYCLE_TICKS were 20 and the animation 1.5
	 * s long, 10 elapsed ticks give 0.5 × 1.5 × 1000 = 750 ms.
	 */
	public static long attackMillis(double elapsedTicks) {
		return (long) (elapsedTicks / SoldierShovel.CYCLE_TICKS * ZombieSoldieTF2Animation.lopata_Attak.lengthInSeconds() * 1000.0);
	}
}
