/*
 * Predicts where a soldier's target will be when a rocket reaches it and checks that blocks don't
 * block the flight. A server tick handler samples each soldier's target into a weak map shared by
 * all soldiers and keyed by target. The aiming methods turn the latest sample into a per-tick
 * velocity, raise the aim to the body, solve for the lead and sweep the resulting line against
 * block collisions; prepare launches the rocket only when that sweep passes.
 */
package net.mcreator.zombierush.combat;

import java.util.Map;
import java.util.WeakHashMap;

import net.mcreator.zombierush.entity.SoldierRocketEntity;
import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(modid = "zombie_rush")
public final class SoldierRocketAim {
	static final double CLOSE_RANGE_SQUARED = 7.0 * 7.0;
	static final double ROCKET_SPEED = 1.0;
	private static final double MAX_LEAD_TICKS = 20.0;
	private static final Map<LivingEntity, Motion> MOTION = new WeakHashMap<>();
	private SoldierRocketAim() {}

	static boolean isCloseTarget(Zombietf2Entity soldier) {
		LivingEntity target = soldier.getTarget();
		return target != null && target.isAlive() && target.level() == soldier.level()
				&& soldier.distanceToSqr(target) <= CLOSE_RANGE_SQUARED;
	}

	@SubscribeEvent
	public static void sampleTargetMovement(EntityTickEvent.Post event) {
		if (!(event.getEntity() instanceof Zombietf2Entity soldier) || soldier.level().isClientSide()) return;
		LivingEntity target = soldier.getTarget();
		if (target == null || !target.isAlive()) return;
		long now = soldier.level().getGameTime();
		Motion previous = MOTION.get(target);
		// The first sample falls back on the engine's delta movement; later ones divide
		// displacement by elapsed ticks. When several soldiers share a target in one tick, now
		// equals the stored time, so only the first records.
		if (previous == null) MOTION.put(target, new Motion(now, target.position(), validVelocity(target.getDeltaMovement())));
		else if (now > previous.time()) MOTION.put(target, new Motion(now, target.position(),
				validVelocity(target.position().subtract(previous.position()).scale(1.0 / (now - previous.time())))));
	}

	static boolean hasClearShot(Zombietf2Entity soldier) {
		LivingEntity target = soldier.getTarget();
		if (target == null || !target.isAlive() || target.level() != soldier.level()) return false;
		// No rocket exists yet to measure, so this checks from 0.1 below eye level with a fixed
		// radius of 0.27, unlike prepare.
		Vec3 shooter = new Vec3(soldier.getX(), soldier.getEyeY() - 0.1, soldier.getZ());
		Vec3 point = aimPoint(target.position(), target.getBbHeight(), isCloseTarget(soldier));
		Vec3 predicted = interceptPoint(shooter, point, targetVelocity(target, soldier.level().getGameTime()), ROCKET_SPEED);
		return clearPath(soldier.level(), soldier, shooter, predicted, 0.27);
	}

	static boolean prepare(SoldierRocketEntity rocket, Zombietf2Entity soldier) {
		LivingEntity target = soldier.getTarget();
		if (target == null || !target.isAlive() || target.level() != soldier.level()) return false;
		Vec3 shooter = rocket.position();
		Vec3 velocity = targetVelocity(target, soldier.level().getGameTime());
		Vec3 point = aimPoint(target.position(), target.getBbHeight(), isCloseTarget(soldier));
		Vec3 predicted = interceptPoint(shooter, point, velocity, ROCKET_SPEED);
		// Half the larger bounding-box side plus a small margin, so the sweep treats the rocket as
		// a cube that must fit past every block.
		double radius = Math.max(rocket.getBbWidth(), rocket.getBbHeight()) * 0.5 + 0.02;
		if (!clearPath(soldier.level(), rocket, shooter, predicted, radius)) return false;
		Vec3 direction = predicted.subtract(shooter);
		// A zero direction gives shoot nothing to point along, so the launch is refused and
		// onEntityJoin cancels the spawn.
		if (direction.lengthSqr() < 1.0E-8) return false;
		rocket.shoot(direction.x, direction.y, direction.z, (float) ROCKET_SPEED, 0.0F);
		return true;
	}

	private static Vec3 targetVelocity(LivingEntity target, long now) {
		Motion previous = MOTION.get(target);
		Vec3 velocity = previous == null ? validVelocity(target.getDeltaMovement()) : previous.velocity();
		// Recomputes from the stored sample so the velocity covers movement since that sample; a
		// target that hasn't moved keeps the stored velocity.
		if (previous != null && now > previous.time()) {
			Vec3 delta = target.position().subtract(previous.position());
			if (delta.lengthSqr() > 1.0E-8) velocity = validVelocity(delta.scale(1.0 / (now - previous.time())));
		}
		// Grounded targets are led only horizontally, so leftover vertical motion can't push the
		// aim into the ground or the air.
		return target.onGround() ? new Vec3(velocity.x, 0.0, velocity.z) : velocity;
	}

	// Discards implausibly fast movement (e.g. teleports)
	private static Vec3 validVelocity(Vec3 velocity) { return velocity.lengthSqr() > 16.0 ? Vec3.ZERO : velocity; }

	static Vec3 aimPoint(Vec3 feet, double height, boolean close) {
		// Example: a 1.8-tall target is aimed 0.35 above the feet when close (the smaller of 0.35
		// and 0.45) and 0.9 above them otherwise.
		return feet.add(0.0, close ? Math.min(0.35, height * 0.25) : height * 0.5, 0.0);
	}

	// Solves |r + v*t| = speed*t for the earliest positive t, with the lead time clamped
	static Vec3 interceptPoint(Vec3 origin, Vec3 point, Vec3 velocity, double speed) {
		Vec3 r = point.subtract(origin);
		double a = velocity.lengthSqr() - speed * speed;
		double b = 2.0 * r.dot(velocity);
		double c = r.lengthSqr();
		// Fallback when no positive root exists: the straight-line flight time to the unmoved
		// point.
		double time = Math.sqrt(c) / speed;
		if (Math.abs(a) < 1.0E-8) {
			if (Math.abs(b) > 1.0E-8 && -c / b > 0.0) time = -c / b;
		} else {
			double discriminant = b * b - 4.0 * a * c;
			if (discriminant >= 0.0) {
				double root = Math.sqrt(discriminant);
				// Example: a target 10 blocks away moving away at 0.5 per tick, speed 1, gives
				// a=-0.75, b=10, c=100 and discriminant 400, so t1=20 and t2≈-6.7. The lead is 20
				// ticks, and the aim moves 10 blocks further out.
				double t1 = (-b - root) / (2.0 * a);
				double t2 = (-b + root) / (2.0 * a);
				if (t1 > 0.0 && t2 > 0.0) time = Math.min(t1, t2);
				else if (t1 > 0.0) time = t1;
				else if (t2 > 0.0) time = t2;
			}
		}
		// The lead is clamped to 0–20 ticks so a noisy velocity can't throw the aim far off.
		return point.add(velocity.scale(Math.min(MAX_LEAD_TICKS, Math.max(0.0, time))));
	}

	static boolean clearPath(Level level, Entity context, Vec3 start, Vec3 end, double radius) {
		// Inflating the corridor and each box by radius makes this a sweep of a cube of that
		// half-size along the segment. A start already inside an inflated box counts as blocked.
		AABB corridor = new AABB(start, end).inflate(radius);
		for (VoxelShape shape : level.getBlockCollisions(context, corridor)) {
			for (AABB box : shape.toAabbs()) {
				AABB inflated = box.inflate(radius);
				if (inflated.contains(start) || inflated.clip(start, end).isPresent()) return false;
			}
		}
		return true;
	}

	private record Motion(long time, Vec3 position, Vec3 velocity) {}
}
