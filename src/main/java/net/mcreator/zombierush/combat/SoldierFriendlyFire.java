/*
 * Stops soldier zombies from hurting their allies. Rockets and pellets owned by a Zombietf2 are
 * tagged in persistent data, so they still count as a soldier's after getOwner stops returning
 * one. Damage to an ally from such projectiles, or melee of type MOB_ATTACK from the listed mob
 * types, is cancelled. For rocket blasts, withRocket binds the current rocket to the thread,
 * rocketBlastScope opens a scope tied to the next explosion in that level, and the Detonate
 * handler removes allies from that explosion's affected entities.
 */
package net.mcreator.zombierush.combat;

import net.mcreator.zombierush.entity.ShotgunPelletEntity;
import net.mcreator.zombierush.entity.SoldierRocketEntity;
import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.mcreator.zombierush.entity.ZombieburglarEntity;
import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;

@EventBusSubscriber(modid = "zombie_rush")
public final class SoldierFriendlyFire {
	private static final String SOLDIER_PROJECTILE = "zr_soldier_friendly_projectile";
	/**
	 * Kept per thread, so a rocket bound on one thread is not seen by another.
	 */
	private static final ThreadLocal<SoldierRocketEntity> ROCKET = new ThreadLocal<>();
	private static final ThreadLocal<BlastScope> BLAST = new ThreadLocal<>();

	private SoldierFriendlyFire() {
	}

	static boolean ally(Entity entity) {
		// The ally set is decided entirely by ZombieAllies.
		return ZombieAllies.contains(entity);
	}

	static boolean soldierProjectile(Projectile projectile) {
		if (!(projectile instanceof SoldierRocketEntity) && !(projectile instanceof ShotgunPelletEntity))
			return false;
		// Checking also tags the projectile, so once a soldier has been its owner it stays
		// recognised.
		if (projectile.getOwner() instanceof Zombietf2Entity) {
			projectile.getPersistentData().putBoolean(SOLDIER_PROJECTILE, true);
			return true;
		}
		return projectile.getPersistentData().getBoolean(SOLDIER_PROJECTILE);
	}

	/**
	 * Highest priority tags projectiles as they join, before other handlers see them.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void join(EntityJoinLevelEvent event) {
		if (!event.getLevel().isClientSide() && event.getEntity() instanceof Projectile projectile)
			soldierProjectile(projectile);
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void incoming(LivingIncomingDamageEvent event) {
		if (event.getEntity().level().isClientSide() || !ally(event.getEntity()))
			return;
		DamageSource source = event.getSource();
		Entity direct = source.getDirectEntity();
		boolean projectile = direct instanceof Projectile shot && soldierProjectile(shot);
		// && binds tighter than ||: a soldier, Vietnam soldier or burglar attacker counts, or any
		// ally when the victim is a burglar, and in every case the damage type must be MOB_ATTACK.
		boolean melee = (direct instanceof Zombietf2Entity || direct instanceof ZombieVietnamSoldierEntity
				|| direct instanceof ZombieburglarEntity || event.getEntity() instanceof ZombieburglarEntity && ally(direct))
				&& source.is(DamageTypes.MOB_ATTACK);
		if (projectile || melee)
			event.setCanceled(true);
	}

	/**
	 * Binds the rocket for the length of action so rocketBlastScope can find it. The previous
	 * binding is restored afterwards, so calls may nest.
	 */
	static void withRocket(SoldierRocketEntity rocket, Runnable action) {
		soldierProjectile(rocket);
		SoldierRocketEntity previous = ROCKET.get();
		ROCKET.set(rocket);
		try {
			action.run();
		} finally {
			if (previous == null)
				ROCKET.remove();
			else
				ROCKET.set(previous);
		}
	}

	/** Each scope binds to the first explosion started in its level while it is open. */
	public static BlastScope rocketBlastScope(LevelAccessor world) {
		// Without a bound soldier rocket the scope still opens but protects nothing; it must be
		// closed, for example with try-with-resources, to restore the previous scope.
		SoldierRocketEntity rocket = ROCKET.get();
		return new BlastScope(world, rocket != null && soldierProjectile(rocket));
	}

	public static final class BlastScope implements AutoCloseable {
		private final LevelAccessor world;
		private final boolean protect;
		/**
		 * Field initializers run before the constructor body, so this captures the enclosing scope
		 * before BLAST is pointed at the new one.
		 */
		private final BlastScope previous = BLAST.get();
		private Explosion explosion;

		private BlastScope(LevelAccessor world, boolean protect) {
			this.world = world;
			this.protect = protect;
			BLAST.set(this);
		}

		@Override
		public void close() {
			if (previous == null)
				BLAST.remove();
			else
				BLAST.set(previous);
		}
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void start(ExplosionEvent.Start event) {
		BlastScope scope = BLAST.get();
		// Compares the level by identity and keeps only the first explosion started while the
		// scope is open.
		if (scope != null && scope.world == event.getLevel() && scope.explosion == null)
			scope.explosion = event.getExplosion();
	}

	/**
	 * Lowest priority runs after other handlers have changed the affected list, so allies removed
	 * here are not added back.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void detonate(ExplosionEvent.Detonate event) {
		BlastScope scope = BLAST.get();
		if (!event.getLevel().isClientSide() && scope != null && scope.protect && scope.explosion == event.getExplosion())
			event.getAffectedEntities().removeIf(SoldierFriendlyFire::ally);
	}
}
