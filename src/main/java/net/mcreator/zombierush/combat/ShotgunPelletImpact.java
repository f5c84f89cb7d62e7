/*
 * Decides on the server how shotgun pellets end. Hits on blocks, on the pellet's owner, or on an
 * ally of a soldier-fired pellet are cancelled and the pellet is removed at once. Any other entity
 * hit goes ahead, and the pellet is only marked so the post-tick handler removes it once that tick
 * is over.
 */
package net.mcreator.zombierush.combat;

import net.mcreator.zombierush.entity.ShotgunPelletEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(modid = "zombie_rush")
public final class ShotgunPelletImpact {
	/**
	 * Persistent-data flag set on a pellet that struck an entity; it is how the impact handler
	 * passes the removal decision on to afterProjectileTick.
	 */
	private static final String IMPACTED = "zr_pellet_impacted";

	private ShotgunPelletImpact() {
	}

	@SubscribeEvent
	public static void onImpact(ProjectileImpactEvent event) {
		if (!(event.getProjectile() instanceof ShotgunPelletEntity pellet) || pellet.level().isClientSide())
			return;
		// && binds tighter than ||, so this reads: a block hit, or an entity hit on the owner, or
		// an entity hit on an ally by a soldier's projectile.
		if (event.getRayTraceResult() instanceof BlockHitResult
				|| event.getRayTraceResult() instanceof EntityHitResult hit
						&& (hit.getEntity() == pellet.getOwner()
								|| SoldierFriendlyFire.soldierProjectile(pellet)
										&& SoldierFriendlyFire.ally(hit.getEntity()))) {
			event.setCanceled(true);
			pellet.discard();
		} else if (event.getRayTraceResult() instanceof EntityHitResult) {
			// The event is left uncancelled so the hit still deals damage; removal waits until
			// after the tick so the impact can finish first.
			pellet.getPersistentData().putBoolean(IMPACTED, true);
		}
	}

	@SubscribeEvent
	public static void afterProjectileTick(EntityTickEvent.Post event) {
		// Only pellets marked by onImpact are removed, and only on the server.
		if (event.getEntity() instanceof ShotgunPelletEntity pellet && !pellet.level().isClientSide()
				&& pellet.getPersistentData().getBoolean(IMPACTED))
			pellet.discard();
	}
}
