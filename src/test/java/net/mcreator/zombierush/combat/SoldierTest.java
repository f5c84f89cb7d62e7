package net.mcreator.zombierush.combat;

import static net.mcreator.zombierush.TestWorld.GROUND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.mcreator.zombierush.TestWorld;
import net.mcreator.zombierush.entity.ShotgunPelletEntity;
import net.mcreator.zombierush.entity.SoldierRocketEntity;
import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.mcreator.zombierush.init.ZombieRushModSounds;
import net.mcreator.zombierush.network.SoldierShovelState;
import net.mcreator.zombierush.network.SoldierTextureVariantState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;
import org.junit.jupiter.api.Test;

class SoldierTest {
	private static final BlockState STONE = Blocks.STONE.defaultBlockState();

	private static Zombietf2Entity soldier(ServerLevel level, double x, double z) {
		return TestWorld.spawn(ZombieRushModEntities.ZOMBIETF_2.get(), level, x, GROUND, z);
	}

	private static ServerPlayer player(ServerLevel level, double x, double y, double z) {
		return TestWorld.player(level, x, y, z, GameType.SURVIVAL);
	}

	/** Puts the entity back at the spot, still and healed, so one fight can be watched at a fixed range. */
	private static void hold(LivingEntity e, Vec3 at) {
		e.moveTo(at.x, at.y, at.z);
		e.setDeltaMovement(Vec3.ZERO);
		e.setHealth(e.getMaxHealth());
	}

	/** Ticks until done holds after a tick (each runs before every tick); false after max ticks. */
	private static boolean run(ServerLevel level, int max, Runnable each, BooleanSupplier done) {
		for (int i = 0; i < max; i++) {
			each.run();
			level.getServer().tick();
			if (done.getAsBoolean())
				return true;
		}
		return false;
	}

	private static void run(ServerLevel level, int n, Runnable each) {
		run(level, n, each, () -> false);
	}

	private static List<Level.PlayedSound> sounds(ServerLevel level, SoundEvent sound) {
		return level.playedSounds.stream().filter(s -> s.sound().value() == sound).toList();
	}

	private static CompoundTag data(Entity e) {
		return e.getPersistentData();
	}

	private static String weapon(Zombietf2Entity s) {
		return data(s).getString(SoldierWeaponController.State.ACTIVE);
	}

	private static int ammo(Zombietf2Entity s) {
		return data(s).getInt(SoldierRocketAmmo.Magazine.AMMO);
	}

	private static <T extends Entity> List<T> joined(List<EntityJoinLevelEvent> joins, Class<T> type) {
		return joins.stream().map(EntityJoinLevelEvent::getEntity).filter(type::isInstance).map(type::cast).toList();
	}

	/** A knee-high stone wall across x=4: the soldier at x=8.5 sees the player at x=0.5 over it, but a rocket would clip it. */
	private static void lowWall(ServerLevel level) {
		level.fill(new BlockPos(4, GROUND, -4), new BlockPos(4, GROUND, 4), STONE);
	}

	@Test
	void choosesWeaponByRange() {
		ServerLevel level = TestWorld.flat(24);
		Zombietf2Entity s = soldier(level, 0.5, 0.5);
		ServerPlayer p = player(level, -2.5, GROUND, 0.5);
		double[] d = {3};
		Runnable pin = () -> hold(p, s.position().add(-d[0], 0, 0));
		run(level, 1, pin);
		assertEquals("shotgun", weapon(s));
		d[0] = 5.5;
		run(level, 10, pin);
		assertEquals("shotgun", weapon(s), "a farther band waits 10 ticks");
		run(level, 1, pin);
		assertEquals("rocket", weapon(s));
		d[0] = 1.5;
		run(level, 1, pin);
		assertEquals("shovel", weapon(s), "a nearer band switches at once");
		// Without a loaded rocket the shotgun serves up to 7 blocks; beyond it the rocket stays chosen.
		data(s).putInt(SoldierRocketAmmo.Magazine.AMMO, 0);
		d[0] = 6;
		run(level, 11, pin);
		assertEquals("shotgun", weapon(s));
		d[0] = 8;
		run(level, 1, pin);
		assertEquals("rocket", weapon(s));
		assertEquals(5, sounds(level, ZombieRushModSounds.SMENAORUSHIA.get()).size());
	}
}
