/*
 * Drops a tree-ambushing soldier out of his tree once he really takes harm from a projectile or
 * from a living attacker hitting him directly. After the damage is applied, the handler ends the
 * ambush, turns gravity back on, marks the soldier so his position and velocity are resent, and
 * publishes his state through VietnamRifleSync.
 */
package net.mcreator.zombierush.combat;

import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

/** Knocks a tree-ambushing soldier out of the tree when a projectile or a direct attacker hurts him. */
@EventBusSubscriber(modid = "zombie_rush")
public final class VietnamTreeKnockoff {
    private VietnamTreeKnockoff() {
    }

    @SubscribeEvent
    public static void damaged(LivingDamageEvent.Post event) {
        // Damage fully soaked up by absorption still counts; only a hit that takes neither health
        // nor absorption is ignored.
        if (!(event.getEntity() instanceof ZombieVietnamSoldierEntity soldier) || soldier.level().isClientSide()
                || !VietnamAmbush.isTree(soldier) || event.getNewDamage() <= 0.0F
                    && event.getReduction(DamageContainer.Reduction.ABSORPTION) <= 0.0F) return;
        DamageSource source = event.getSource();
        // Damage with no projectile type and neither a projectile nor a living entity as its
        // direct source, such as falling or fire, leaves him in the tree.
        if (!source.is(DamageTypeTags.IS_PROJECTILE) && !(source.getDirectEntity() instanceof Projectile)
                && !(source.getDirectEntity() instanceof LivingEntity)) return;
        VietnamAmbush.release(soldier, null);
        soldier.setNoGravity(false);
        // Restore normal physics and force the position and velocity to be resent.
        soldier.setOnGround(false);
        soldier.refreshDimensions();
        soldier.hasImpulse = true;
        soldier.hurtMarked = true;
        VietnamRifleSync.publish(soldier);
    }
}
