/*
 * Holds a Vietnam soldier zombie in an ambush spot, either lying in leaves on the ground or up a
 * tree, until the ambush is released. install checks the stored mode, releases ambushes whose
 * anchor data is incomplete, swaps in a single instance of this goal at priority -1 and installs
 * tree descent. before picks a site the first time it runs, then checks that the dimension and the
 * tree trunk or the leaves underfoot still hold. If they do, it freezes the soldier and may spring
 * a ground ambush. after and the goal's tick re-freeze it. release switches to REVEALED, restores
 * the saved gravity flag and can launch the soldier at a target.
 */
package net.mcreator.zombierush.combat;

import java.util.ArrayList;
import java.util.EnumSet;

import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.phys.Vec3;

public final class VietnamAmbush extends Goal {
	/**
	 * Mode values stored under MODE; a missing key reads as 0, which is NORMAL. TREE_REVEALED
	 * still counts as a tree ambush, so the soldier stays pinned.
	 */
	public static final int NORMAL = 0, GROUND = 1, TREE = 2, REVEALED = 3, TREE_REVEALED = 4;
	public static final String MODE = "zr_vietnam_ambush_mode", YAW = "zr_vietnam_ambush_yaw";
	static final String X = "zr_vietnam_ambush_x", Y = "zr_vietnam_ambush_y", Z = "zr_vietnam_ambush_z";
	private static final String PITCH = "zr_vietnam_ambush_pitch";
	/**
	 * Saved so that release can restore it, because freeze forces no-gravity.
	 */
	static final String ORIGINAL_NO_GRAVITY = "zr_vietnam_ambush_original_no_gravity";
	private static final String DIMENSION = "zr_vietnam_ambush_dimension";
	private final ZombieVietnamSoldierEntity soldier;

	private VietnamAmbush(ZombieVietnamSoldierEntity soldier) {
		this.soldier = soldier;
		// Takes the MOVE, LOOK and JUMP flags, so other goals that use them cannot run at the same
		// time as this one.
		setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
	}

	public static int mode(ZombieVietnamSoldierEntity soldier) {
		return soldier.getPersistentData().getInt(MODE);
	}

	public static boolean isGround(ZombieVietnamSoldierEntity soldier) {
		return mode(soldier) == GROUND;
	}

	public static boolean isTree(ZombieVietnamSoldierEntity soldier) {
		return mode(soldier) == TREE || mode(soldier) == TREE_REVEALED;
	}
	public static boolean pinned(ZombieVietnamSoldierEntity soldier) { return isGround(soldier) || isTree(soldier); }

	static void install(ZombieVietnamSoldierEntity soldier, boolean loaded) {
		CompoundTag data = soldier.getPersistentData();
		// The && binds tighter than the ||. Loaded data with no mode, or any mode outside 0 to 4,
		// becomes NORMAL. A new entity that has no key keeps none, so initialize can still pick a
		// site.
		if (loaded && !data.contains(MODE) || data.contains(MODE) && (mode(soldier) < 0
				|| mode(soldier) > TREE_REVEALED)) data.putInt(MODE, NORMAL);
		// A pinned soldier without its full position and dimension anchor cannot be frozen in
		// place, so it is released.
		if (pinned(soldier) && (!data.contains(X) || !data.contains(Y) || !data.contains(Z)
				|| !data.contains(DIMENSION))) release(soldier, null);
		if (isTree(soldier) && !data.contains(VietnamTreeAmbush.SUPPORT)) release(soldier, null);
		// A ground ambush saved partway through opening is released on load rather than resumed.
		if (loaded && isGround(soldier)
				&& data.getBoolean(VietnamGroundAmbush.OPENING)) release(soldier, null);
		// Iterates over a copy because removeGoal changes the goal set, and removes old instances
		// so repeated installs leave only one.
		for (WrappedGoal wrapped : new ArrayList<>(soldier.goalSelector.getAvailableGoals()))
			if (wrapped.getGoal() instanceof VietnamAmbush) soldier.goalSelector.removeGoal(wrapped.getGoal());
		// Priority -1 ranks ahead of every goal at priority 0 or higher.
		soldier.goalSelector.addGoal(-1, new VietnamAmbush(soldier));
		VietnamTreeDescent.install(soldier);
		if (isGround(soldier)) VietnamGroundAmbush.refreshAtFeet(soldier);
	}

	static void initialize(ZombieVietnamSoldierEntity soldier) {
		CompoundTag data = soldier.getPersistentData();
		// MODE is written before the site search, so the search runs only once even when no site
		// is found.
		if (data.contains(MODE)) return;
		data.putInt(MODE, NORMAL);
		VietnamAmbushPlacement.Site site = VietnamAmbushPlacement.find(
			soldier.level(), soldier.position(), soldier.getType().getDimensions()
				.scale(soldier.getScale()), soldier.getType());
		// A soldier with no site, or one that rides or carries an entity, stays NORMAL.
		if (site == null || soldier.isPassenger() || soldier.isVehicle()) return;
		soldier.setPos(site.feet());
		soldier.setYRot(site.yaw());
		soldier.setXRot(0.0F);
		soldier.yBodyRot = site.yaw();
		soldier.setYHeadRot(site.yaw());
		data.putDouble(X, soldier.getX());
		data.putDouble(Y, soldier.getY());
		data.putDouble(Z, soldier.getZ());
		data.putFloat(YAW, soldier.getYRot());
		data.putFloat(PITCH, soldier.getXRot());
		data.putFloat(VietnamTreeAmbush.AIM_YAW, soldier.getYRot());
		data.putFloat(VietnamTreeAmbush.AIM_PITCH, soldier.getXRot());
		data.putBoolean(ORIGINAL_NO_GRAVITY, soldier.isNoGravity());
		data.putString(DIMENSION, soldier.level().dimension().location().toString());
		// Only tree sites store a support block, which before later checks to confirm it is still
		// a trunk.
		if (site.mode() == TREE) data.putLong(VietnamTreeAmbush.SUPPORT, site.support().asLong());
		data.putInt(MODE, site.mode());
		VietnamKnife.reset(soldier);
		VietnamRifle.cancelAttack(soldier);
		if (site.mode() == GROUND) VietnamGroundAmbush.refreshAtFeet(soldier);
	}

	static void before(ZombieVietnamSoldierEntity soldier) {
		initialize(soldier);
		VietnamTreeDescent.before(soldier);
		if (!pinned(soldier)) return;
		if (!soldier.isAlive()) { release(soldier, null); return; }
		CompoundTag data = soldier.getPersistentData();
		// Releases the soldier if it changed dimension, if its tree support is gone or no longer a
		// trunk, or if the block 0.01 below its stored ground position is no longer leaves.
		if (!data.getString(DIMENSION).equals(soldier.level().dimension().location().toString())
				|| (isTree(soldier) && (!data.contains(VietnamTreeAmbush.SUPPORT)
				|| !VietnamTreeAmbush.trunk(soldier, BlockPos.of(
					data.getLong(VietnamTreeAmbush.SUPPORT)))))
				|| (isGround(soldier) && !soldier.level().getBlockState(BlockPos.containing(
					data.getDouble(X), data.getDouble(Y) - 0.01,
					data.getDouble(Z))).is(BlockTags.LEAVES))) {
			release(soldier, null);
			return;
		}
		freeze(soldier);
		if (isTree(soldier) && VietnamTreeDescent.tryStart(soldier)) return;
		if (isGround(soldier)) {
			if (VietnamGroundAmbush.finishOpening(soldier)) return;
			// A soldier with no AI stays frozen but never springs the ground ambush.
			if (soldier.isNoAi()) return;
			LivingEntity target = VietnamGroundAmbush.nearby(soldier);
			if (target != null && VietnamGroundAmbush.canStand(soldier)) {
				VietnamGroundAmbush.trigger(soldier, target);
			}
		}
	}

	static void after(ZombieVietnamSoldierEntity soldier) {
		if (pinned(soldier) && soldier.isAlive()) freeze(soldier);
	}

	/**
	 * Each call stops navigation and movement input, zeroes velocity, disables gravity and snaps
	 * the soldier back to its stored position and yaw, which undoes any movement since the last
	 * freeze.
	 */
	private static void freeze(ZombieVietnamSoldierEntity soldier) {
		CompoundTag data = soldier.getPersistentData();
		soldier.getNavigation().stop();
		soldier.getMoveControl().setWantedPosition(soldier.getX(), soldier.getY(), soldier.getZ(), 0.0);
		soldier.setSpeed(0.0F);
		soldier.setXxa(0.0F);
		soldier.setZza(0.0F);
		soldier.setYya(0.0F);
		soldier.setJumping(false);
		soldier.setNoGravity(true);
		soldier.setDeltaMovement(Vec3.ZERO);
		soldier.setPos(data.getDouble(X), data.getDouble(Y), data.getDouble(Z));
		float yaw = data.getFloat(YAW);
		soldier.setYRot(yaw); soldier.yRotO = yaw; soldier.yBodyRot = yaw; soldier.yBodyRotO = yaw;
		if (isGround(soldier)) {
			soldier.setYHeadRot(yaw); soldier.yHeadRotO = yaw;
			soldier.setXRot(data.getFloat(PITCH)); soldier.xRotO = soldier.getXRot();
		} else {
			LivingEntity target = soldier.getTarget();
			// The first time a tree soldier can aim at its target it becomes TREE_REVEALED, which
			// still keeps it pinned.
			if (mode(soldier) == TREE && VietnamTreeAmbush.canAimAt(soldier, target)) {
				data.putInt(MODE, TREE_REVEALED);
			}
			VietnamTreeAmbush.face(soldier);
		}
	}

	static void release(ZombieVietnamSoldierEntity soldier, LivingEntity target) {
		// Does nothing unless pinned, so calling it again is harmless. REVEALED is not pinned,
		// which ends the freezing.
		if (!pinned(soldier)) return;
		CompoundTag data = soldier.getPersistentData();
		boolean ground = isGround(soldier);
		data.putInt(MODE, REVEALED);
		soldier.setNoGravity(data.getBoolean(ORIGINAL_NO_GRAVITY));
		if (ground) VietnamGroundAmbush.refreshAtFeet(soldier);
		if (target != null) {
			soldier.setTarget(target);
			VietnamGroundAmbush.launch(soldier, target);
		}
	}

	/**
	 * Mirrors the rotation part of freeze without moving the soldier. Ground ambushes force pitch
	 * 0, while tree ambushes show the stored aim yaw and pitch.
	 */
	public static void clientPose(ZombieVietnamSoldierEntity soldier) {
		if (!pinned(soldier)) return;
		CompoundTag data = soldier.getPersistentData();
		float yaw = data.getFloat(YAW);
		soldier.setDeltaMovement(Vec3.ZERO);
		soldier.setYRot(yaw); soldier.yRotO = yaw; soldier.yBodyRot = yaw; soldier.yBodyRotO = yaw;
		if (isGround(soldier)) {
			soldier.setYHeadRot(yaw); soldier.yHeadRotO = yaw; soldier.setXRot(0.0F); soldier.xRotO = 0.0F;
		} else {
			soldier.setYHeadRot(data.getFloat(VietnamTreeAmbush.AIM_YAW));
			soldier.setXRot(data.getFloat(VietnamTreeAmbush.AIM_PITCH));
		}
	}

	public boolean canUse() { return soldier.isAlive() && pinned(soldier); }
	public boolean canContinueToUse() { return canUse(); }
	/**
	 * Ticking every game tick lets the goal re-freeze the soldier without gaps.
	 */
	public boolean requiresUpdateEveryTick() { return true; }
	public void tick() { if (canUse()) freeze(soldier); }
}
