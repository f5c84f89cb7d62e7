package net.mcreator.zombierush.combat;

import net.mcreator.zombierush.entity.ShotgunPelletEntity;
import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.mcreator.zombierush.init.ZombieRushModSounds;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * Shotgun for Zombie-TF2 Soldiers.
 *
 * <p>The soldier fires eight independent 0.1-damage pellets through
 * {@link ShotgunPelletEntity}. Every pellet carries a persistent
 * {@code zr_soldier_shotgun_pellet} marker, and damage from marked pellets owned by a
 * {@code Zombietf2Entity} is multiplied by 1.905.</p>
 *
 * <p>A six-shell magazine and its reload timer are kept in the soldier's persistent
 * data. Each fired shot costs one shell; the last shell plays DROBOVIKPEREZARIATKA and
 * starts a 70-tick reload.</p>
 *
 * <p>Every shot needs a clear path to the target's body centre and plays DROBOVIKGUN;
 * the pellets themselves are silent.</p>
 */
@EventBusSubscriber(modid = "zombie_rush")
public final class SoldierShotgun {
	/** Number of pellets produced by every successful Shotgun trigger. */
	public static final int PELLETS_PER_SHOT = 8;

	/** Per-pellet angular radius of the spread cone, in degrees. */
	public static final double HALF_ANGLE_DEGREES = 5.0;

	/** Common muzzle speed of all pellets. */
	private static final float PELLET_SPEED = 8.0f;

	/** Base damage written to every Soldier Shotgun pellet. */
	private static final double PELLET_DAMAGE = 0.1;

	/** Knockback written to every Soldier Shotgun pellet. */
	private static final int PELLET_KNOCKBACK = 1;

	private static final String SOLDIER_PELLET = "zr_soldier_shotgun_pellet";
	private static final float DAMAGE_MULTIPLIER = 1.905f;

	private SoldierShotgun() {
	}

	/** @return true when the magazine allowed a shot and the pellets were fired. */
	public static boolean tryShoot(Entity entity, Entity targetEntity) {
		// Only a live soldier on the server, in SHOTGUN mode, shooting another live target in the
		// same level.
		if (!(entity instanceof Zombietf2Entity soldier)
				|| !(targetEntity instanceof LivingEntity target)
				|| !(soldier.level() instanceof ServerLevel world)
				|| !SoldierWeaponController.canShoot(soldier, SoldierWeaponController.Weapon.SHOTGUN)
				|| !soldier.isAlive() || !target.isAlive() || soldier == target
				|| target.level() != world)
			return false;
		Vec3 muzzle = new Vec3(soldier.getX(), soldier.getEyeY() - 0.1, soldier.getZ());
		Vec3 center = target.position().add(0, target.getBbHeight() * 0.5, 0);
		// Checked before the magazine, so a blocked shot costs no shell.
		if (!SoldierRocketAim.clearPath(world, soldier, muzzle, center, 0.27))
			return false;
		// The reload sound plays only when this shot spends the last shell.
		if (!new Magazine(soldier.getPersistentData()).tryShoot(world.getGameTime(), () -> world.playSound(null, soldier.getX(),
				soldier.getY(), soldier.getZ(), ZombieRushModSounds.DROBOVIKPEREZARIATKA.get(),
				SoundSource.HOSTILE, 1.0f, 1.0f)))
			return false;
		SoldierWeaponController.recordShot(soldier, SoldierWeaponController.Weapon.SHOTGUN);
		boolean emitted = false;
		for (int i = 0; i < PELLETS_PER_SHOT; i++) {
			ShotgunPelletEntity pellet = new ShotgunPelletEntity(
					ZombieRushModEntities.SHOTGUN_PELLET.get(), soldier, world, null);
			Vec3 aim = new Vec3(target.getX(), target.getY() + target.getBbHeight() * 0.5,
					target.getZ()).subtract(pellet.position());
			// Falls back to the view vector when target and spawn coincide, because normalizing a
			// zero vector gives NaN.
			if (aim.lengthSqr() < 1.0E-12)
				aim = soldier.getViewVector(1f);
			Vec3 direction = spreadDirection(aim.normalize(), soldier.getRandom());
			pellet.shoot(direction.x, direction.y, direction.z, PELLET_SPEED, 0);
			pellet.setSilent(true);
			pellet.setCritArrow(false);
			pellet.setBaseDamage(PELLET_DAMAGE);
			pellet.getPersistentData().putBoolean(SOLDIER_PELLET, true);
			pellet.setKnockback(PELLET_KNOCKBACK);
			// Shell fragments are visual/combat projectiles, never items.
			pellet.pickup = AbstractArrow.Pickup.DISALLOWED;
			// True if at least one pellet entered the world. The shell is spent and the shot sound
			// plays even when none did.
			emitted |= world.addFreshEntity(pellet);
		}
		if (emitted)
			SoldierShovelSync.shotgunFired(soldier);
		world.playSound(null, soldier.getX(), soldier.getY(), soldier.getZ(),
				ZombieRushModSounds.DROBOVIKGUN.get(), SoundSource.HOSTILE, 1f, 1f);
		return true;
	}

	@SubscribeEvent
	public static void onPelletDamage(LivingIncomingDamageEvent event) {
		if (event.getEntity().level().isClientSide())
			return;
		// Only marked pellets owned by a soldier are scaled: an incoming 2.0 becomes 3.81.
		if (event.getSource().getDirectEntity() instanceof ShotgunPelletEntity pellet
				&& pellet.getOwner() instanceof Zombietf2Entity
				&& pellet.getPersistentData().getBoolean(SOLDIER_PELLET))
			event.setAmount(event.getAmount() * DAMAGE_MULTIPLIER);
	}

	/** Ensures every soldier joining the world has a magazine. */
	@SubscribeEvent
	public static void onEntityJoin(EntityJoinLevelEvent event) {
		if (!event.getLevel().isClientSide()
				&& event.getEntity() instanceof Zombietf2Entity soldier)
			new Magazine(soldier.getPersistentData());
	}

	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Post event) {
		if (event.getEntity() instanceof Zombietf2Entity soldier
				&& soldier.level() instanceof ServerLevel world && soldier.isAlive())
			new Magazine(soldier.getPersistentData()).tick(world.getGameTime());
	}

	/**
	 * Uniformly samples a direction inside a cone of {@link #HALF_ANGLE_DEGREES}
	 * around the given axis.
	 */
	static Vec3 spreadDirection(Vec3 axis, RandomSource random) {
		// Reference is any vector far from parallel to the axis, so the cross product does not
		// collapse toward zero.
		Vec3 reference = Math.abs(axis.y) < 0.99 ? new Vec3(0, 1, 0) : new Vec3(1, 0, 0);
		Vec3 right = axis.cross(reference).normalize();
		// Already unit length, because axis and right are orthogonal unit vectors. The axis must
		// be normalized.
		Vec3 up = axis.cross(right);
		// Uniform cos(theta) in [cos 5°, 1] spreads directions evenly over the cone's cap instead
		// of bunching them at the centre.
		double cosTheta = 1.0 - random.nextDouble()
				* (1.0 - Math.cos(Math.toRadians(HALF_ANGLE_DEGREES)));
		// The clamp keeps rounding error from passing a tiny negative to sqrt.
		double sinTheta = Math.sqrt(Math.max(0.0, 1.0 - cosTheta * cosTheta));
		double phi = random.nextDouble() * Math.PI * 2.0;
		return axis.scale(cosTheta)
				.add(right.scale(sinTheta * Math.cos(phi)))
				.add(up.scale(sinTheta * Math.sin(phi)));
	}

	/** Server-persistent six-shell magazine stored in soldier NBT. */
	static final class Magazine {
		static final String AMMO = "zr_shotgun_ammo";
		static final String RELOADING = "zr_shotgun_reloading";
		static final String RELOAD_END = "zr_shotgun_reload_end";
		static final int CAPACITY = 6;
		static final int RELOAD_TICKS = 70;
		private final CompoundTag data;

		Magazine(CompoundTag data) {
			this.data = data;
			if (!data.contains(AMMO)) {
				data.putInt(AMMO, CAPACITY);
				data.putBoolean(RELOADING, false);
				data.putLong(RELOAD_END, 0L);
			}
		}

		boolean tryShoot(long gameTime, Runnable playReloadSound) {
			// Ticks first, so a reload that ends this tick refills the magazine before the check.
			tick(gameTime);
			int ammo = data.getInt(AMMO);
			if (ammo <= 0 || data.getBoolean(RELOADING))
				return false;
			data.putInt(AMMO, ammo - 1);
			// The shot just taken was the last shell. A reload started at tick 1000 ends at 1070.
			if (ammo == 1) {
				data.putBoolean(RELOADING, true);
				data.putLong(RELOAD_END, gameTime + RELOAD_TICKS);
				playReloadSound.run();
			}
			return true;
		}

		void tick(long gameTime) {
			// Reload completes once gameTime reaches RELOAD_END, not one tick later.
			if (!data.getBoolean(RELOADING) || gameTime < data.getLong(RELOAD_END))
				return;
			data.putInt(AMMO, CAPACITY);
			data.putBoolean(RELOADING, false);
			data.putLong(RELOAD_END, 0L);
		}
	}
}
