/*
 * Records which soldier is ticking on the current thread, so that sounds played during his server
 * tick can be traced back to him. before sets the soldier at the lowest priority, after clears it
 * at the highest, and sound reads it in between. A sound counts as his only if it plays in his
 * level at his exact position. Zombie ambient sounds are cancelled in ground or tree ambush and
 * quieted once a tree ambush is revealed; step sounds are cancelled while he is pinned.
 */
package net.mcreator.zombierush.combat;

import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.PlayLevelSoundEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/** Mutes or quiets the soldier's ambient and step sounds while he is in ambush. */
@EventBusSubscriber(modid = "zombie_rush")
public final class VietnamZombieSounds {
    // Volume factor for the ambient sound in tree mode.
    public static final float TREE_AMBIENT_VOLUME = 0.35F;
    /**
     * Held per thread, so a soldier set during one thread's entity tick is never seen by another
     * thread.
     */
    private static final ThreadLocal<ZombieVietnamSoldierEntity> TICKING = new ThreadLocal<>();

    private VietnamZombieSounds() {
    }

    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
    public static void before(EntityTickEvent.Pre event) {
        // Cleared first, so a previous entity never leaks into this tick, even when this event was
        // cancelled and the entity does not tick.
        TICKING.remove();
        if (!event.isCanceled() && event.getEntity() instanceof ZombieVietnamSoldierEntity soldier
                && !soldier.level().isClientSide()) TICKING.set(soldier);
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void after(EntityTickEvent.Post event) {
        // At the highest priority this clears the slot before other post-tick listeners run, so
        // sounds they play are not attributed to the soldier.
        TICKING.remove();
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void sound(PlayLevelSoundEvent.AtPosition event) {
        ZombieVietnamSoldierEntity soldier = TICKING.get();
        // A squared distance of at most 1e-6, or 0.001 blocks, means the sound was played at the
        // soldier's own position.
        if (soldier == null || event.getSound() == null || event.getLevel() != soldier.level()
                || soldier.position().distanceToSqr(event.getPosition()) > 1.0E-6) return;
        SoundEvent sound = event.getSound().value();
        if (sound == SoundEvents.ZOMBIE_AMBIENT) {
            int mode = VietnamAmbush.mode(soldier);
            // In revealed tree mode the volume is scaled, so a volume of 1.0 becomes 0.35.
            if (mode == VietnamAmbush.GROUND || mode == VietnamAmbush.TREE)
                event.setCanceled(true);
            else if (mode == VietnamAmbush.TREE_REVEALED)
                event.setNewVolume(event.getNewVolume() * TREE_AMBIENT_VOLUME);
        } else if (sound == SoundEvents.ZOMBIE_STEP && VietnamAmbush.pinned(soldier)) {
            event.setCanceled(true);
        }
    }
}
