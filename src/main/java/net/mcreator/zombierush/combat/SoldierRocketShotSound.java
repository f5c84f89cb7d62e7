package net.mcreator.zombierush.combat;

import net.mcreator.zombierush.entity.SoldierRocketEntity;
import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.mcreator.zombierush.init.ZombieRushModSounds;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.PlayLevelSoundEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Replaces the arrow shot sound played at the shooter's position for a noted rocket
 * launch with ROCETGUN, or silences it when the rocket did not end up in the world.
 */
@EventBusSubscriber(modid = "zombie_rush")
public final class SoldierRocketShotSound {
	/**
	 * One noted launch matches a single shot sound: same level, same game tick, shooter position.
	 */
	private record Attempt(SoldierRocketEntity rocket, Vec3 shooterPosition, long tick) {
	}

	/**
	 * Single slot per thread: a second noteAttempt before the sound overwrites the first.
	 */
	private static final ThreadLocal<Attempt> ATTEMPT = new ThreadLocal<>();

	private SoldierRocketShotSound() {
	}

	static void noteAttempt(SoldierRocketEntity rocket, Zombietf2Entity shooter) {
		ATTEMPT.set(new Attempt(rocket, shooter.position(), shooter.level().getGameTime()));
	}

	/**
	 * Runs at LOWEST priority so the replacement applies to the final event payload.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void replaceGeneratedSound(PlayLevelSoundEvent.AtPosition event) {
		Attempt attempt = ATTEMPT.get();
		if (attempt == null
				|| !(event.getLevel() instanceof ServerLevel world)
				|| event.getSound() == null
				|| event.getSound().value() != SoundEvents.ARROW_SHOOT
				|| attempt.rocket().level() != world
				|| attempt.tick() != world.getGameTime()
				|| event.getPosition().distanceToSqr(attempt.shooterPosition()) > 1.0E-8)
			return;
		// Consumed by the first matching sound, so later arrow sounds in the same tick are left
		// alone.
		ATTEMPT.remove();
		SoldierRocketEntity rocket = attempt.rocket();
		// The rocket was not added to the world, or another entity holds its UUID.
		if (rocket.isRemoved() || world.getEntity(rocket.getUUID()) != rocket) {
			// Irregular refusal remains fully silent.
			event.setCanceled(true);
			return;
		}
		if (rocket.getOwner() instanceof Zombietf2Entity soldier)
			SoldierShovelSync.rocketLaunched(soldier);
		event.setSound(Holder.direct(ZombieRushModSounds.ROCETGUN.get()));
		event.setSource(SoundSource.HOSTILE);
		event.setNewPitch(1.0f);
	}

	@SubscribeEvent
	public static void clearUnusedAttempt(ServerTickEvent.Post event) {
		// Cleared every server tick, so a launch whose sound never played cannot linger.
		ATTEMPT.remove();
	}
}
