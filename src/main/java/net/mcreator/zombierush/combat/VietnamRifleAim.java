/*
 * Places the soldier's rifle muzzle in the world and decides whether a shot from it would reach a
 * target. Soldiers in a tree ambush are handed to VietnamTreeAmbush, ground-ambush soldiers are
 * never clear, and all others are tested from their feet and body yaw. clearAt requires, in order,
 * that the target is in front, a pellet fits at the muzzle, the eye-to-muzzle and muzzle-to-target
 * lines hit no block collider, and no ally sits on the path.
 */
package net.mcreator.zombierush.combat;

import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * muzzleOffset rotates a fixed tip point by the model's arm angle, shifts it by the pivot and
 * recoil, and turns pixels into blocks (divide by 16, flip x, measure y down from 1.501). It then
 * turns by body yaw and scales. yawTo subtracts 90 so it matches forward (-sin, cos): a target due
 * +z gives atan2 = 90, yaw 0, forward (0,0,1). Ally boxes grow by 0.35 so near misses still block,
 * and a muzzle inside one blocks. line ignores fluids.
 */
public final class VietnamRifleAim{private VietnamRifleAim(){}public static Vec3 muzzle(ZombieVietnamSoldierEntity soldier){if(VietnamAmbush.isTree(soldier))return VietnamTreeAmbush.muzzle(soldier);return soldier.position().add(muzzleOffset(soldier.yBodyRot,soldier.getScale()));}/* Transforms the rifle tip from model space (pixels) into a world offset from the feet. */public static Vec3 muzzleOffset(float bodyYaw,float scale){float recoil=1.1995192F;Quaternionf rotation=new Quaternionf().rotationZYX(-Mth.HALF_PI,1.5708F-(float)Math.toRadians(2.5),-Mth.HALF_PI);Vector3f tip=rotation.transform(new Vector3f(24.08F,-0.5F,0F));tip.add(-6F,-1F,-9F+recoil);tip.set(-tip.x/16F,1.501F-tip.y/16F,tip.z/16F);new Quaternionf().rotationY(Mth.PI-(float)Math.toRadians(bodyYaw)).transform(tip);tip.mul(scale);return new Vec3(tip.x,tip.y,tip.z);}static boolean clear(ZombieVietnamSoldierEntity soldier,LivingEntity target){if(VietnamAmbush.isGround(soldier))return false;if(VietnamAmbush.isTree(soldier))return VietnamTreeAmbush.clear(soldier,target);return clearAt(soldier,soldier.position(),soldier.yBodyRot,target);}static float yawTo(Vec3 feet,LivingEntity target){return(float)Math.toDegrees(Math.atan2(target.getZ()-feet.z,target.getX()-feet.x))-90F;}static boolean clearFrom(ZombieVietnamSoldierEntity soldier,Vec3 feet,LivingEntity target){return clearAt(soldier,feet,yawTo(feet,target),target);}private static boolean clearAt(ZombieVietnamSoldierEntity soldier,Vec3 feet,float yaw,LivingEntity target){Vec3 muzzle=feet.add(muzzleOffset(yaw,soldier.getScale()));Vec3 center=target.getBoundingBox().getCenter();Vec3 forward=new Vec3(-Math.sin(Math.toRadians(yaw)),0D,Math.cos(Math.toRadians(yaw)));return center.subtract(muzzle).dot(forward)>0D&&soldier.level().noCollision(ZombieRushModEntities.VINTOVKA_PELLET.get().getDimensions().makeBoundingBox(muzzle))&&line(soldier,feet.add(0D,soldier.getEyeHeight(),0D),muzzle)&&line(soldier,muzzle,center)&&alliesClear(soldier,muzzle,center);}static boolean alliesClear(ZombieVietnamSoldierEntity soldier,Vec3 from,Vec3 to){for(LivingEntity ally:soldier.level().getEntitiesOfClass(LivingEntity.class,new AABB(from,to).inflate(0.5D),entity->entity!=soldier&&entity.isAlive()&&VietnamTargeting.isAlly(entity))){AABB hitbox=ally.getBoundingBox().inflate(0.35D);if(hitbox.contains(from)||hitbox.clip(from,to).isPresent())return false;}return true;}static boolean line(ZombieVietnamSoldierEntity soldier,Vec3 from,Vec3 to){return soldier.level().clip(new ClipContext(from,to,ClipContext.Block.COLLIDER,ClipContext.Fluid.NONE,soldier)).getType()==HitResult.Type.MISS;}}
