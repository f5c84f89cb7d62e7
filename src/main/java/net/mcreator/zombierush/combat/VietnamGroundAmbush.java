/*
 * Drives the prone ambush: while VietnamAmbush.isGround holds, the size handler shrinks the
 * soldier's hitbox. State lives in the entity's persistent data under three keys. trigger claims
 * the one-time opening and tries a shot, storing the game tick and the target's UUID when the shot
 * succeeds. On a later tick, finishOpening releases the ambush with that target if it is still
 * valid. launch applies a jump impulse, and refreshAtFeet recomputes size without moving the
 * soldier.
 */
package net.mcreator.zombierush.combat;

import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityEvent;

/**
 * Засада лёжа (mode 1): хитбокс высотой 0.5 блока, срабатывание в радиусе
 * 4 блоков и одиночный прыжок к цели.
 */
@EventBusSubscriber(modid = "zombie_rush")
public final class VietnamGroundAmbush {
    public static final double TRIGGER_RANGE = 4.0;
    public static final float HEIGHT = 0.5f;
    static final String OPENING = "zr_vietnam_prone_opening_claimed";
    static final String SHOT_TICK = "zr_vietnam_prone_shot_tick";
    static final String SHOT_TARGET = "zr_vietnam_prone_shot_target";

    private VietnamGroundAmbush() {}

    @SubscribeEvent
    public static void size(EntityEvent.Size event) {
        if (event.getEntity() instanceof ZombieVietnamSoldierEntity soldier
                && VietnamAmbush.isGround(soldier)) {
            // Keeps the event's width and scales the height and eye height: scale 1 gives 0.5 and
            // 0.35, scale 2 gives 1.0 and 0.7.
            event.setNewSize(EntityDimensions.scalable(event.getNewSize().width(), HEIGHT * soldier.getScale())
                    .withEyeHeight(0.35f * soldier.getScale()));
        }
    }

    static boolean qualifies(ZombieVietnamSoldierEntity soldier) {
        // Requires room to stand up, a loaded neighbourhood and a leaf row underfoot; it does not
        // run the border or spawn-cell tests from clear.
        return canStand(soldier)
                && VietnamAmbushPlacement.loaded(soldier.level(), soldier.blockPosition())
                && VietnamAmbushPlacement.ground(soldier.level(), soldier.position()) != null;
    }

    static boolean canStand(ZombieVietnamSoldierEntity soldier) {
        // Uses the type's default dimensions rather than the current prone ones, so it asks
        // whether a full standing hitbox would fit here.
        return soldier.level().noCollision(soldier,
                soldier.getType().getDimensions().scale(soldier.getScale())
                        .makeBoundingBox(soldier.position()));
    }

    static LivingEntity nearby(ZombieVietnamSoldierEntity soldier) {
        LivingEntity nearest = null;
        // Starts at 16 = 4 squared, so entities in the corners of the inflated box but beyond 4
        // blocks are skipped; because the test is <=, the later of two equally close candidates
        // wins.
        double distance = 16.0;
        for (LivingEntity candidate : soldier.level().getEntitiesOfClass(LivingEntity.class,
                soldier.getBoundingBox().inflate(TRIGGER_RANGE),
                entity -> entity.isAlive() && !entity.isRemoved() && VietnamKnife.opponent(entity))) {
            double current = soldier.distanceToSqr(candidate);
            if (current <= distance) {
                nearest = candidate;
                distance = current;
            }
        }
        return nearest;
    }

    static void trigger(ZombieVietnamSoldierEntity soldier, LivingEntity target) {
        CompoundTag data = soldier.getPersistentData();
        // Needs the prone pose, an unclaimed opening and a live opponent within 4 blocks (16
        // squared); otherwise nothing changes.
        if (!VietnamAmbush.isGround(soldier) || data.getBoolean(OPENING)
                || target == null || !target.isAlive() || !VietnamKnife.opponent(target)
                || soldier.distanceToSqr(target) > 16.0)
            return;
        // Открытие засады расходуется один раз, даже если выстрел не удался.
        data.putBoolean(OPENING, true);
        // On success, the tick and UUID are stored for finishOpening; on failure, the ambush is
        // released at once.
        if (VietnamRifle.tryProneOpeningShot(soldier, target)) {
            data.putLong(SHOT_TICK, soldier.level().getGameTime());
            data.putUUID(SHOT_TARGET, target.getUUID());
            soldier.setTarget(target);
        } else {
            VietnamAmbush.release(soldier, target);
        }
    }

    static boolean finishOpening(ZombieVietnamSoldierEntity soldier) {
        CompoundTag data = soldier.getPersistentData();
        // Returns false only when no opening has been claimed; once one is claimed it returns
        // true, even while still waiting for a later tick.
        if (!data.getBoolean(OPENING))
            return false;
        // The strict > delays the release to a tick after the shot, never the same one.
        if (data.contains(SHOT_TICK)
                && soldier.level().getGameTime() > data.getLong(SHOT_TICK)) {
            LivingEntity target = null;
            // Цель берётся, только если она ещё жива и остаётся противником.
            if (soldier.level() instanceof ServerLevel world
                    && data.hasUUID(SHOT_TARGET)
                    && world.getEntity(data.getUUID(SHOT_TARGET)) instanceof LivingEntity living
                    && living.isAlive() && VietnamKnife.opponent(living)) {
                target = living;
            }
            // If the stored target is gone or no longer qualifies, null is passed to release.
            VietnamAmbush.release(soldier, target);
        }
        return true;
    }

    /**
     * Прыжок из положения лёжа к цели. При препятствии пробует более короткий
     * горизонтальный рывок, а если и он упирается в блоки, не прыгает вовсе.
     */
    static void launch(ZombieVietnamSoldierEntity soldier, LivingEntity target) {
        Vec3 direction = new Vec3(target.getX() - soldier.getX(), 0.0,
                target.getZ() - soldier.getZ());
        // If the target is almost straight above or below (horizontal distance under about 0.03),
        // the soldier does not jump, which also avoids normalizing a near-zero vector.
        if (direction.lengthSqr() < 1.0E-3)
            return;
        // A target 3 blocks east gives an impulse of (0.45, 0.2, 0).
        Vec3 impulse = direction.normalize().scale(0.45).add(0.0, 0.2, 0.0);
        // Sweeps the hitbox along twice the impulse; if that path hits blocks, a flat 0.30 push is
        // tried next, and if that is blocked too the soldier stays put.
        if (!soldier.level().noCollision(soldier,
                soldier.getBoundingBox().expandTowards(impulse.scale(2.0)))) {
            impulse = direction.normalize().scale(0.30);
            if (!soldier.level().noCollision(soldier,
                    soldier.getBoundingBox().expandTowards(impulse.scale(2.0))))
                return;
        }
        soldier.setDeltaMovement(impulse);
        soldier.hasImpulse = true;
        // hurtMarked makes the server send the new velocity to clients.
        soldier.hurtMarked = true;
    }

    /**
     * Пересчитывает размеры при временно включённом {@code noPhysics}, чтобы
     * смена хитбокса не сдвигала позицию солдата.
     */
    public static void refreshAtFeet(ZombieVietnamSoldierEntity soldier) {
        // The old flag is restored in finally, so an exception in refreshDimensions cannot leave
        // noPhysics switched on.
        boolean physics = soldier.noPhysics;
        try {
            soldier.noPhysics = true;
            soldier.refreshDimensions();
        } finally {
            soldier.noPhysics = physics;
        }
    }
}
