/*
 * Works out where a tree-ambushing soldier aims, where his rifle muzzle sits, and whether a shot
 * from there reaches the target. face writes the aim yaw and pitch into persistent data only while
 * the current target is valid and then applies the stored angles, so the soldier holds his last
 * aim when the target is lost. muzzle and clear read those same stored angles, so face must run
 * first in a tick for the muzzle to follow the current target. muzzleOffset tilts the horizontal
 * rifle offset about a pivot point above the feet by the pitch.
 */
package net.mcreator.zombierush.combat;

import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/** Aiming and muzzle geometry for a soldier ambushing from a tree. */
public final class VietnamTreeAmbush {
    /** Height of the aim pivot above the feet, before scaling. */
    public static final float PIVOT_HEIGHT = 0.75100005F;
    /**
     * Keys for the last aim angles in degrees; a missing key reads as 0.
     */
    public static final String AIM_YAW = "zr_vietnam_ambush_aim_yaw";
    public static final String AIM_PITCH = "zr_vietnam_ambush_aim_pitch";
    /**
     * Key of a packed BlockPos long, which VietnamTreeDescent reads as the tree's support
     * position.
     */
    static final String SUPPORT = "zr_vietnam_ambush_tree_support";

    private VietnamTreeAmbush() {
    }

    static boolean trunk(ZombieVietnamSoldierEntity soldier, BlockPos position) {
        return VietnamAmbushPlacement.verticalLog(soldier.level(), position);
    }

    static boolean qualifies(ZombieVietnamSoldierEntity soldier) {
        return VietnamGroundAmbush.canStand(soldier) && VietnamAmbushPlacement.loaded(soldier.level(), soldier.blockPosition())
                && VietnamAmbushPlacement.tree(soldier.level(), soldier.position()) != null;
    }

    static boolean canAimAt(ZombieVietnamSoldierEntity soldier, LivingEntity target) {
        // The same-level check stops the aim from tracking a target that has moved to another
        // dimension.
        return target != null && target.isAlive() && !target.isRemoved() && target.level() == soldier.level()
                && VietnamTargeting.mayAttack(target);
    }

    static void face(ZombieVietnamSoldierEntity soldier) {
        CompoundTag data = soldier.getPersistentData();
        LivingEntity target = soldier.getTarget();
        if (canAimAt(soldier, target)) {
            // Vector from the scaled pivot to the target's center, so the pitch is measured from
            // the pivot rather than from the eyes.
            Vec3 to = target.getBoundingBox().getCenter().subtract(
                    soldier.position().add(0.0, PIVOT_HEIGHT * soldier.getScale(), 0.0));
            data.putFloat(AIM_YAW, VietnamRifleAim.yawTo(soldier.position(), target));
            // Negated because Minecraft pitch is positive when looking down: a target 3 below at
            // horizontal distance 3 gives atan2(-3, 3) = -45 degrees, stored as 45.
            data.putFloat(AIM_PITCH, (float) -Math.toDegrees(Math.atan2(to.y, to.horizontalDistance())));
        }
        // Applied on every call, even with no valid target, so the soldier keeps the last stored
        // aim.
        soldier.setYHeadRot(data.getFloat(AIM_YAW));
        soldier.setXRot(data.getFloat(AIM_PITCH));
    }

    public static Vec3 muzzleOffset(float yaw, float pitch, float scale) {
        Vec3 horizontal = VietnamRifleAim.muzzleOffset(yaw, scale);
        // Shifts the offset so the pivot is the origin before rotating.
        Vector3f tip = new Vector3f((float) horizontal.x, (float) horizontal.y - PIVOT_HEIGHT * scale,
                (float) horizontal.z);
        double radians = Math.toRadians(yaw);
        // The axis (cos yaw, 0, sin yaw) is horizontal and perpendicular to the facing direction
        // (-sin yaw, 0, cos yaw), so the rotation tilts the muzzle up or down about the pivot.
        new Quaternionf().rotationAxis((float) Math.toRadians(pitch),
                (float) Math.cos(radians), 0.0F, (float) Math.sin(radians)).transform(tip);
        // Moves the result from pivot-relative back to feet-relative.
        return new Vec3(tip.x, tip.y + PIVOT_HEIGHT * scale, tip.z);
    }

    static Vec3 muzzle(ZombieVietnamSoldierEntity soldier) {
        return soldier.position().add(muzzleOffset(soldier.getPersistentData().getFloat(AIM_YAW),
                soldier.getPersistentData().getFloat(AIM_PITCH), soldier.getScale()));
    }

    static boolean clear(ZombieVietnamSoldierEntity soldier, LivingEntity target) {
        Vec3 from = muzzle(soldier);
        Vec3 to = target.getBoundingBox().getCenter();
        double yaw = Math.toRadians(soldier.getPersistentData().getFloat(AIM_YAW));
        double pitch = Math.toRadians(soldier.getPersistentData().getFloat(AIM_PITCH));
        // Unit aim direction for the stored yaw and pitch, in the same convention as entity look
        // vectors.
        Vec3 forward = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
        // Rejects targets behind or level with the muzzle's facing plane; the negated comparison
        // also rejects a NaN dot product.
        if (!(to.subtract(from).dot(forward) > 0.0)) return false;
        // The shot needs room for a pellet hitbox at the muzzle, a clear line from the eyes to the
        // muzzle and from the muzzle to the target, and no ally along the path.
        return soldier.level().noCollision(null,
                ZombieRushModEntities.VINTOVKA_PELLET.get().getDimensions().makeBoundingBox(from))
                && VietnamRifleAim.line(soldier, soldier.getEyePosition(), from)
                && VietnamRifleAim.line(soldier, from, to) && VietnamRifleAim.alliesClear(soldier, from, to);
    }
}
