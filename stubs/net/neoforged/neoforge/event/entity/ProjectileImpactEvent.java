// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.entity.ProjectileImpactEvent.
package net.neoforged.neoforge.event.entity;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.entity.projectile.Projectile;
import net.neoforged.bus.api.ICancellableEvent;

public class ProjectileImpactEvent extends EntityEvent implements ICancellableEvent {
	public Projectile getProjectile() { throw new UnsupportedOperationException("stand-in"); }
	public HitResult getRayTraceResult() { throw new UnsupportedOperationException("stand-in"); }
}
