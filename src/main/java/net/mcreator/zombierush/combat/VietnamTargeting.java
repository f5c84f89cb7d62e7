/*
 * Decides which entities the Vietnam soldier may target and how far it looks for them. mayAttack
 * is the shared test: it rejects null, anything ZombieAllies contains, and creative or spectator
 * players. The retaliation goal, the nearest-target goal and the LivingChangeTargetEvent handler
 * all consult it, so a target change that gets past the goals is still cancelled. install removes
 * the HurtByTargetGoal and NearestAttackableTargetGoal instances already on the soldier, so it
 * only replaces goals registered before it runs.
 */
package net.mcreator.zombierush.combat;

import java.util.ArrayList;

import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;

/** Target selection rules for the Vietnam soldier. */
@EventBusSubscriber(modid = "zombie_rush")
public final class VietnamTargeting {
    /**
     * Applied as the soldier's follow range, both through the attribute event and on each instance
     * in install.
     */
    public static final double DETECTION_RANGE = 40.0;

    private VietnamTargeting() {
    }

    /** True for a non-ally target that is not a creative or spectator player. */
    public static boolean mayAttack(LivingEntity target) {
        return target != null && !isAlly(target)
                && (!(target instanceof Player player) || !player.isCreative() && !player.isSpectator());
    }

    public static boolean isAlly(LivingEntity target) {
        return ZombieAllies.contains(target);
    }

    @SubscribeEvent
    public static void attributes(EntityAttributeModificationEvent event) {
        // Adds FOLLOW_RANGE to the soldier type with a value of 40, so the type carries the
        // attribute before install sets it on an instance.
        event.add(ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get(), Attributes.FOLLOW_RANGE, DETECTION_RANGE);
    }

    private static boolean acquire(LivingEntity target) {
        // Acquisition is narrower than mayAttack: the nearest-target goal only picks players,
        // villagers and iron golems, while retaliation may still turn on any other non-ally
        // attacker.
        return mayAttack(target) && (target instanceof Player || target instanceof Villager || target instanceof IronGolem);
    }

    /** Replaces the vanilla retaliation and nearest-target goals with ones that respect mayAttack. */
    static void install(ZombieVietnamSoldierEntity soldier) {
        // Resets the base value on this instance, overriding whatever base the entity had before
        // install.
        soldier.getAttribute(Attributes.FOLLOW_RANGE).setBaseValue(DETECTION_RANGE);
        // Iterates over a copy because removeGoal changes the selector's goal set during the loop.
        for (WrappedGoal goal : new ArrayList<>(soldier.targetSelector.getAvailableGoals())) {
            if (goal.getGoal() instanceof HurtByTargetGoal || goal.getGoal() instanceof NearestAttackableTargetGoal<?>)
                soldier.targetSelector.removeGoal(goal.getGoal());
        }
        // Priority 3 runs ahead of 4, so answering an attacker outranks picking up a fresh target.
        soldier.targetSelector.addGoal(3, new Retaliation(soldier));
        // mustSee is true, so candidates need line of sight; the 100 unseen-memory ticks keep a
        // target for five seconds after it drops out of view.
        soldier.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(soldier, LivingEntity.class, true,
                VietnamTargeting::acquire) {
            @Override
            protected AABB getTargetSearchArea(double range) {
                // In a tree the search box is inflated by the full range on every axis, instead of
                // the default box with its shorter vertical reach, so targets well below the
                // branch can still be found.
                return VietnamAmbush.isTree(soldier)
                        ? soldier.getBoundingBox().inflate(range)
                        : super.getTargetSearchArea(range);
            }
        }.setUnseenMemoryTicks(100));
        // Drops a target held from before install that mayAttack now rejects, such as an ally or a
        // creative player.
        if (soldier.getTarget() != null && !mayAttack(soldier.getTarget())) soldier.setTarget(null);
    }

    private static final class Retaliation extends HurtByTargetGoal {
        Retaliation(ZombieVietnamSoldierEntity soldier) {
            // Hurt events from these attacker classes are ignored, so zombies hitting each other
            // do not start retaliation.
            super(soldier, Zombie.class, ZombieVietnamSoldierEntity.class, Zombietf2Entity.class);
        }

        @Override
        public boolean canUse() {
            // mayAttack runs first, so an ally or creative attacker fails before the base goal's
            // own checks.
            return mayAttack(mob.getLastHurtByMob()) && super.canUse();
        }

        @Override
        public boolean canContinueToUse() {
            // Checked again on every continue test, so a player who switches to creative mid-fight
            // ends the retaliation.
            return mayAttack(mob.getTarget()) && super.canContinueToUse();
        }
    }

    /** Runs first and cancels any server-side target change to an entity that mayAttack rejects. */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void changeTarget(LivingChangeTargetEvent event) {
        // Clearing a target (null) is never blocked; at HIGHEST priority the cancel happens before
        // lower-priority listeners see the change.
        if (event.getEntity() instanceof ZombieVietnamSoldierEntity soldier && !soldier.level().isClientSide()
                && event.getNewAboutToBeSetTarget() != null && !mayAttack(event.getNewAboutToBeSetTarget()))
            event.setCanceled(true);
    }
}
