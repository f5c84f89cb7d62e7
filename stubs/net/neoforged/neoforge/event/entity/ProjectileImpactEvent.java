// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.entity.ProjectileImpactEvent (cancelled: the hit is ignored).
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.ICancellableEvent;

public class ProjectileImpactEvent extends EntityEvent implements ICancellableEvent {
	private final HitResult ray;
	private final Projectile projectile;

	public ProjectileImpactEvent(Projectile projectile, HitResult ray) {
		super(projectile);
		this.projectile = projectile;
		this.ray = ray;
	}

	public Projectile getProjectile() {
		return projectile;
	}

	public HitResult getRayTraceResult() {
		return ray;
	}
}
