// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.Explosion (hurts and pushes entities; blocks stay).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.ExplosionEvent;

public class Explosion {
	private final Level level;
	private final Entity source;
	private final Vec3 center;
	private final float radius;
	private final DamageSource damageSource;

	public Explosion(Level level, Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
		this.level = level;
		this.source = source;
		this.center = new Vec3(x, y, z);
		this.radius = radius;
		this.damageSource = level.damageSources().explosion(source, getIndirectSourceEntity());
	}

	public Vec3 center() { return center; }

	// The one to blame: a projectile's owner, else the source itself.
	public Entity getIndirectSourceEntity() { return source instanceof Projectile p && p.getOwner() != null ? p.getOwner() : source; }

	// Posts Detonate with the entities within twice the radius, then hurts and pushes those left in the list:
	// damage and push fall linearly with distance to zero at twice the radius.
	public void explode() {
		double reach = radius * 2.0;
		List<Entity> affected = new ArrayList<>(level.getEntities(null, new AABB(center, center).inflate(reach + 1),
				e -> e.position().distanceTo(center) <= reach));
		NeoForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, this, affected));
		for (Entity e : affected) {
			double distance = e.position().distanceTo(center);
			if (e.isRemoved() || distance > reach)
				continue;
			double impact = 1.0 - distance / reach;
			e.hurt(damageSource, (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
			Vec3 away = new Vec3(e.getX() - center.x, e.getEyeY() - center.y, e.getZ() - center.z);
			if (away.lengthSqr() > 1.0E-8)
				e.setDeltaMovement(e.getDeltaMovement().add(away.normalize().scale(impact)));
			e.hurtMarked = true;
		}
		level.playSound(null, center.x, center.y, center.z, SoundEvents.GENERIC_EXPLODE, SoundSource.BLOCKS, 4.0F,
				(1.0F + (level.random.nextFloat() - level.random.nextFloat()) * 0.2F) * 0.7F);
		level.addParticle(radius >= 2.0F ? ParticleTypes.EXPLOSION_EMITTER : ParticleTypes.EXPLOSION, center.x, center.y, center.z, 1.0, 0.0, 0.0);
	}
}
