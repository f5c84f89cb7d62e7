/*
 * Works out where a prone soldier's rifle muzzle sits and whether a shot from it to a target is
 * open. prepare builds the muzzle from the soldier's stored yaw and scale. It rejects the shot if
 * the pellet box leaves the world border, overlaps an entity, or an ally blocks either leg of the
 * path. It then asks obstruction for a blocking block, testing eye to muzzle, muzzle to target,
 * and the pellet box in that order. A returned muzzle means the shot is open; null means no shot.
 */
package net.mcreator.zombierush.combat;

import javax.annotation.Nullable;

import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.event.EventHooks;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class VietnamProneRifleAim {
	private VietnamProneRifleAim() {}

	// Rifle tip position relative to the entity for the prone pose, rotated by the given yaw
	public static Vec3 muzzleOffset(float yaw, float scale) {
		// Rotating by about a quarter turn moves the barrel length onto -z: (24.08,-0.5,0) becomes
		// about (0,-0.5,-24.08), and the add then gives about (-6,29.5,-25.08).
		Vector3f tip = new Quaternionf().rotationY(1.5708f).transform(new Vector3f(24.08f, -0.5f, 0));
		tip.add(-6, 30, -1);
		// Divides by 16 to turn model pixels into blocks, flips x and measures y down from 1.501,
		// which gives about (0.375,-0.34,-1.57).
		tip.set(-tip.x / 16, 1.501f - tip.y / 16, tip.z / 16);
		// At yaw 0 this is a half turn, giving about (-0.375,-0.34,1.57); the clamp then lifts y
		// to 0.05, so the tip never sits below that height before scaling.
		new Quaternionf().rotationY((float) Math.PI - (float) Math.toRadians(yaw)).transform(tip);
		tip.y = Math.max(tip.y, 0.05f);
		tip.mul(scale);
		return new Vec3(tip.x, tip.y, tip.z);
	}

	static Vec3 muzzle(ZombieVietnamSoldierEntity soldier) {
		// The yaw comes from the ambush data rather than the current rotation, so the muzzle
		// follows the pose's stored facing.
		return soldier.position().add(muzzleOffset(soldier.getPersistentData().getFloat(VietnamAmbush.YAW), soldier.getScale()));
	}

	// Block clip that treats the ignored position as empty
	private static BlockHitResult clip(ZombieVietnamSoldierEntity soldier, Vec3 from, Vec3 to, @Nullable BlockPos ignore) {
		return soldier.level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, soldier) {
			@Override
			public VoxelShape getBlockShape(BlockState state, BlockGetter world, BlockPos pos) {
				// A null ignore matches no position, so the clip then works as a plain collider
				// clip that skips fluids.
				return pos.equals(ignore) ? Shapes.empty() : super.getBlockShape(state, world, pos);
			}
		});
	}

	@Nullable
	private static BlockPos volumeBlock(ZombieVietnamSoldierEntity soldier, AABB box, @Nullable BlockPos ignore) {
		// Walks every block the box touches, bounds included, and returns the first whose
		// collision shape overlaps the box; immutable is needed because the iterated position
		// object is reused.
		for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ), BlockPos.containing(box.maxX, box.maxY, box.maxZ))) {
			if (pos.equals(ignore))
				continue;
			var shape = soldier.level().getBlockState(pos).getCollisionShape(soldier.level(), pos).move(pos.getX(), pos.getY(), pos.getZ());
			if (Shapes.joinIsNotEmpty(shape, Shapes.create(box), BooleanOp.AND))
				return pos.immutable();
		}
		return null;
	}

	@Nullable
	private static BlockPos obstruction(ZombieVietnamSoldierEntity soldier, LivingEntity target, Vec3 muzzle, @Nullable BlockPos ignore) {
		// The eye-to-muzzle leg catches a rifle poking through a wall; the later tests cover the
		// muzzle-to-target path and a pellet that would start inside a block.
		BlockHitResult first = clip(soldier, soldier.getEyePosition(), muzzle, ignore);
		if (first.getType() != HitResult.Type.MISS)
			return first.getBlockPos();
		BlockHitResult second = clip(soldier, muzzle, target.getBoundingBox().getCenter(), ignore);
		return second.getType() != HitResult.Type.MISS ? second.getBlockPos() : volumeBlock(soldier, ZombieRushModEntities.VINTOVKA_PELLET.get().getDimensions().makeBoundingBox(muzzle), ignore);
	}

	@Nullable
	static Vec3 prepare(ZombieVietnamSoldierEntity soldier, LivingEntity target) {
		if (!(soldier.level() instanceof ServerLevel world))
			return null;
		Vec3 muzzle = muzzle(soldier);
		Vec3 to = target.getBoundingBox().getCenter();
		AABB box = ZombieRushModEntities.VINTOVKA_PELLET.get().getDimensions().makeBoundingBox(muzzle);
		if (!world.getWorldBorder().isWithinBounds(box) || !world.getEntityCollisions(null, box).isEmpty() || !VietnamRifleAim.alliesClear(soldier, soldier.getEyePosition(), muzzle)
			|| !VietnamRifleAim.alliesClear(soldier, muzzle, to))
			return null;
		BlockPos blocker = obstruction(soldier, target, muzzle, null);
		if (blocker == null)
			return muzzle;
		// Only a single leaf block in the way may be broken to clear the shot
		if (!world.getBlockState(blocker).is(BlockTags.LEAVES) || blocker.equals(soldier.blockPosition().below()) || !world.getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING)
			|| !EventHooks.canEntityGrief(world, soldier) || obstruction(soldier, target, muzzle, blocker) != null)
			return null;
		// Breaks the leaf without drops, then repeats the block, entity and ally checks, because
		// the break can fail or leave another obstacle.
		if (!world.destroyBlock(blocker, false, soldier) || obstruction(soldier, target, muzzle, null) != null || !world.noCollision(null, box) || !VietnamRifleAim.alliesClear(soldier, muzzle, target.getBoundingBox().getCenter()))
			return null;
		return muzzle;
	}
}
