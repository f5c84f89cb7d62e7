/*
 * Runs the zombie TF2 soldier through short scripted fights on flat test levels and checks what
 * the server leaves behind: the chosen weapon, joined entities, played sounds, explosions, damage
 * events, persistent-data keys and payloads sent to tracking players. Each test builds its own
 * level with TestWorld, spawns a soldier and usually a survival player, then advances server ticks
 * with run or TestWorld.tick. A per-tick action often pins the player at a fixed offset from the
 * soldier. Results are read from listeners installed by TestWorld.record or from the soldier's
 * persistent data, so the assertions depend on the keys the combat classes write each tick.
 */
package net.mcreator.zombierush.combat;

import static net.mcreator.zombierush.TestWorld.GROUND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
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
import net.neoforged.bus.api.EventPriority;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;
import org.junit.jupiter.api.Test;

/** The TF2 soldier: rockets, shotgun, shovel, rocket jump, targeting and texture variants, each in a fresh stand-in world. */
class SoldierTest {
	private static final BlockState STONE = Blocks.STONE.defaultBlockState();

	private static Zombietf2Entity soldier(ServerLevel level, double x, double z) {
		return TestWorld.spawn(ZombieRushModEntities.ZOMBIETF_2.get(), level, x, GROUND, z);
	}

	/**
	 * Players made here are survival. targetsWhatItShould calls TestWorld.player directly for its
	 * creative and spectator players.
	 */
	private static ServerPlayer player(ServerLevel level, double x, double y, double z) {
		return TestWorld.player(level, x, y, z, GameType.SURVIVAL);
	}

	/** Back at the spot, still and healed: a fight watched at a fixed range. */
	private static void hold(LivingEntity e, Vec3 at) {
		e.moveTo(at.x, at.y, at.z);
		// Zeroing the motion keeps knockback from the last hit from carrying the entity out of the
		// watched range during the next tick.
		e.setDeltaMovement(Vec3.ZERO);
		// Healing each tick keeps a player alive through long fights, so a test can outlast
		// several volleys.
		e.setHealth(e.getMaxHealth());
	}

	/** Ticks (each before every tick) until done holds; false after max ticks. */
	private static boolean run(ServerLevel level, int max, Runnable each, BooleanSupplier done) {
		// The action runs before each tick and done is checked after it, so a condition that is
		// already true still costs one tick. If max is 0, nothing is ticked and the result is
		// false.
		for (int i = 0; i < max; i++) {
			each.run();
			level.getServer().tick();
			if (done.getAsBoolean())
				return true;
		}
		return false;
	}

	private static boolean run(ServerLevel level, int max, BooleanSupplier done) {
		return run(level, max, () -> {}, done);
	}

	/**
	 * The comparison is strict: a distance of exactly d counts as not near.
	 */
	private static boolean near(Vec3 pos, double x, double y, double z, double d) {
		return pos.distanceTo(new Vec3(x, y, z)) < d;
	}

	private static CompoundTag data(Entity e) {
		return e.getPersistentData();
	}

	private static int ammo(Zombietf2Entity s) {
		// A missing magazine key reads as 0, like an empty magazine.
		return data(s).getInt(SoldierRocketAmmo.Magazine.AMMO);
	}

	private static <T extends Entity> List<T> joined(List<EntityJoinLevelEvent> joins, Class<T> type) {
		// The list is rebuilt from the recorded events on every call and keeps join order, so its
		// last element is the newest entity of that class.
		return joins.stream().map(EntityJoinLevelEvent::getEntity).filter(type::isInstance).map(type::cast).toList();
	}

	private static long alive(ServerLevel level, Class<?> type) {
		return level.getEntities().stream().filter(type::isInstance).count();
	}

	/** A knee-high wall across x=4: a soldier at x=8.5 sees a player at x=0.5 over it, but a rocket would clip it. */
	private static void lowWall(ServerLevel level) {
		// A single row of stone at ground level, running from z=-4 to z=4.
		level.fill(new BlockPos(4, GROUND, -4), new BlockPos(4, GROUND, 4), STONE);
	}

	@Test
	void choosesWeaponByRange() {
		ServerLevel level = TestWorld.flat(24);
		Zombietf2Entity s = soldier(level, 0.5, 0.5);
		ServerPlayer p = player(level, -2.5, GROUND, 0.5);
		// The weapon after the player was kept d blocks off for n ticks.
		BiFunction<Double, Integer, String> after = (d, n) -> {
			// The done condition is always false, so each call runs exactly n ticks with the
			// player pinned d blocks toward -x of the soldier's current position.
			run(level, n, () -> hold(p, s.position().add(-d, 0, 0)), () -> false);
			return data(s).getString(SoldierWeaponController.State.ACTIVE);
		};
		assertEquals("shotgun", after.apply(3.0, 1));
		// The player was already at 5.5 from the previous call's 3 blocks; after 10 ticks at 5.5
		// the shotgun is still chosen, and one more tick (11 in all) brings the rocket.
		assertEquals("shotgun", after.apply(5.5, 10), "a farther band waits 10 ticks");
		assertEquals("rocket", after.apply(5.5, 1));
		assertEquals("shovel", after.apply(1.5, 1), "a nearer band switches at once");
		// Without a loaded rocket the shotgun serves up to 7 blocks; beyond, the rocket stays chosen.
		data(s).putInt(SoldierRocketAmmo.Magazine.AMMO, 0);
		// With the magazine emptied, 6 blocks held for 11 ticks, long enough for the farther-band
		// wait, still keeps the shotgun.
		assertEquals("shotgun", after.apply(6.0, 11));
		assertEquals("rocket", after.apply(8.0, 1));
		assertEquals(5, TestWorld.sounds(level, ZombieRushModSounds.SMENAORUSHIA.get()).size());
	}

	@Test
	void firesLeadingRocketsFromAFourRoundMagazine() {
		ServerLevel level = TestWorld.flat(24);
		List<EntityJoinLevelEvent> joins = TestWorld.record(EntityJoinLevelEvent.class);
		Zombietf2Entity s = soldier(level, 9.5, 0.5);
		ServerPlayer p = player(level, 0.5, GROUND, 0.5);
		// The player circles the soldier 9 blocks away at 0.18 blocks a tick.
		double[] a = {0};
		List<Integer> ammoAtShots = new ArrayList<>();
		List<Long> reloads = new ArrayList<>();
		SoundEvent reload = ZombieRushModSounds.ROCETPEREZARIATKA.get();
		// The player's offset is (-9·cos a, 0, 9·sin a), so at a=0 they stand 9 blocks toward -x.
		// The derivative of this offset points along (sin a, 0, cos a), which is the moving vector
		// at 450.
		assertTrue(run(level, 300, () -> hold(p, s.position().add(-9 * Math.cos(a[0] += 0.02), 0, 9 * Math.sin(a[0]))), () -> {
			List<SoldierRocketEntity> rockets = joined(joins, SoldierRocketEntity.class);
			// A rocket count above the shots logged means a launch happened during this tick, so
			// the ammo read now is what is left right after that launch.
			if (rockets.size() > ammoAtShots.size()) {
				ammoAtShots.add(ammo(s));
				SoldierRocketEntity r = rockets.get(rockets.size() - 1);
				// The line of sight aims 0.9 above the player's feet and starts from the rocket's
				// spawn point, so it is the direct line a rocket with no lead would take.
				Vec3 v = r.getDeltaMovement(), los = p.position().add(0, 0.9, 0).subtract(r.position()).normalize();
				Vec3 moving = new Vec3(Math.sin(a[0]), 0, Math.cos(a[0]));
				assertEquals(1.0, v.length(), 1e-6);
				// Leading means the velocity points further along the player's motion than the
				// direct line does, by a margin of 0.05 in the dot product.
				assertTrue(v.normalize().dot(moving) > los.dot(moving) + 0.05, "aimed ahead of the moving player");
			}
			// A while loop is used so that two reload sounds in one tick each get a timestamp.
			while (TestWorld.sounds(level, reload).size() > reloads.size())
				reloads.add(level.getGameTime());
			return ammoAtShots.size() == 5;
		}));
		// Four launches take the magazine from 4 to 0. It is then refilled to 4, and the fifth
		// launch leaves 3.
		assertEquals(List.of(3, 2, 1, 0, 3), ammoAtShots);
		long r0 = reloads.get(0);
		// Four reload sounds, 16 ticks apart, one for each round put back.
		assertEquals(List.of(r0, r0 + 16, r0 + 32, r0 + 48), reloads);
	}

	@Test
	void blockedRocketIsRefusedSilentlyAndFree() {
		ServerLevel level = TestWorld.flat(24);
		lowWall(level);
		List<Entity> refused = new ArrayList<>();
		// With LOWEST priority and receiveCanceled set to true, this listener runs after the
		// others have had their say and sees joins they canceled. Only canceled joins in this
		// level are kept.
		NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, true, EntityJoinLevelEvent.class, e -> {
			if (e.getLevel() == level && e.isCanceled())
				refused.add(e.getEntity());
		});
		Zombietf2Entity s = soldier(level, 8.5, 0.5);
		player(level, 0.5, GROUND, 0.5);
		TestWorld.tick(level.getServer(), 40);
		assertTrue(refused.stream().anyMatch(e -> e instanceof SoldierRocketEntity), "the soldier tried");
		// The refused launch spent no rocket: the magazine is still full at 4, and neither the
		// launch nor the arrow sound played.
		assertEquals(4, ammo(s));
		assertEquals(0, alive(level, SoldierRocketEntity.class));
		assertTrue(TestWorld.sounds(level, SoundEvents.ARROW_SHOOT).isEmpty() && TestWorld.sounds(level, ZombieRushModSounds.ROCETGUN.get()).isEmpty());
	}

	@Test
	void launchSoundBecomesRocketGun() {
		ServerLevel level = TestWorld.flat(24);
		List<EntityJoinLevelEvent> joins = TestWorld.record(EntityJoinLevelEvent.class);
		Zombietf2Entity s = soldier(level, 9.5, 0.5);
		player(level, 0.5, GROUND, 0.5);
		// The run stops on the tick the first rocket joins, so the game time still equals the
		// launch tick compared at 495.
		assertTrue(run(level, 60, () -> !joined(joins, SoldierRocketEntity.class).isEmpty()));
		List<Level.PlayedSound> shots = TestWorld.sounds(level, ZombieRushModSounds.ROCETGUN.get());
		assertEquals(1, shots.size());
		Level.PlayedSound shot = shots.get(0);
		assertEquals(SoundSource.HOSTILE, shot.source());
		assertEquals(1f, shot.pitch());
		assertTrue(near(s.position(), shot.x(), shot.y(), shot.z(), 1e-9));
		assertTrue(TestWorld.sounds(level, SoundEvents.ARROW_SHOOT).isEmpty());
		assertEquals(level.getGameTime(), data(s).getLong(SoldierShovelSync.ROCKET_START));
	}

	@Test
	void rocketBurstsOnceAtItsRange() {
		ServerLevel level = TestWorld.flat(32);
		List<EntityJoinLevelEvent> joins = TestWorld.record(EntityJoinLevelEvent.class);
		List<ExplosionEvent.Start> blasts = TestWorld.record(ExplosionEvent.Start.class);
		// The player stands on a 2-block post, so the rocket climbs into open air once the player is gone.
		level.fill(new BlockPos(0, GROUND, 0), new BlockPos(0, GROUND + 1, 0), STONE);
		soldier(level, 9.5, 0.5);
		ServerPlayer p = player(level, 0.5, GROUND + 2, 0.5);
		assertTrue(run(level, 60, () -> !joined(joins, SoldierRocketEntity.class).isEmpty()));
		SoldierRocketEntity r = joined(joins, SoldierRocketEntity.class).get(0);
		Vec3 from = r.position();
		// Removing the player gives the rocket nothing to hit, so only its range can end the
		// flight.
		p.discard();
		TestWorld.tick(level.getServer(), 30);
		assertTrue(r.isRemoved());
		double range = data(r).getDouble(SoldierRocketLifecycle.MAX_RANGE);
		assertTrue(range >= 10 && range <= 20, "range " + range);
		assertEquals(1, blasts.size());
		// A single blast, exactly range blocks from the spawn point, shows the burst comes from
		// the range limit and not from an impact.
		assertEquals(range, blasts.get(0).getExplosion().center().distanceTo(from), 1e-6);
		// Saved after it burst, it is refused when loaded again.
		CompoundTag tag = r.saveWithoutId(new CompoundTag());
		// saveWithoutId leaves out the type id, so it is added by hand for EntityType.create to
		// find the type.
		tag.putString("id", "zombie_rush:soldier_rocket");
		Entity back = EntityType.create(tag, level).orElseThrow();
		assertFalse(level.addLoadedEntity(back));
		assertTrue(back.isRemoved());
	}

	@Test
	void sparesAlliesFromRocketsPelletsAndBlows() {
		// Rocket: every kind of ally beside the player stays whole; the player does not.
		ServerLevel level = TestWorld.flat(24);
		List<ExplosionEvent.Start> blasts = TestWorld.record(ExplosionEvent.Start.class);
		soldier(level, 9.5, 0.5);
		ServerPlayer p = player(level, 0.5, GROUND, 0.5);
		// Each ally is placed within about two blocks of the player, and 537 confirms each stood
		// within 3 blocks of the blast centre.
		List<Mob> allies = List.of(TestWorld.still(EntityType.ZOMBIE, level, 0.5, 1.7), TestWorld.still(ZombieRushModEntities.ZOMBIETF_2.get(), level, 0.5, -0.7),
				TestWorld.still(ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get(), level, -0.9, 0.5), TestWorld.still(ZombieRushModEntities.ZOMBIEBURGLAR.get(), level, -0.9, 1.9));
		assertTrue(run(level, 60, () -> !blasts.isEmpty()));
		Vec3 at = blasts.get(0).getExplosion().center();
		for (Mob ally : allies) {
			assertTrue(near(ally.position(), at.x, at.y, at.z, 3), ally + " in the blast");
			assertEquals(ally.getMaxHealth(), ally.getHealth(), ally.toString());
		}
		assertTrue(p.getHealth() < p.getMaxHealth());

		// Pellets: a zombie between the soldier and the player takes the volley unhurt; the pellets are gone.
		ServerLevel level2 = TestWorld.flat(24);
		List<EntityJoinLevelEvent> joins = TestWorld.record(EntityJoinLevelEvent.class);
		// A soldier 3.5 blocks from the player falls in the shotgun band, and the zombie at x=2.2
		// stands in the line of fire.
		soldier(level2, 4, 0.5);
		player(level2, 0.5, GROUND, 0.5);
		Mob zombie = TestWorld.still(EntityType.ZOMBIE, level2, 2.2, 0.5);
		assertTrue(run(level2, 30, () -> !joined(joins, ShotgunPelletEntity.class).isEmpty()));
		// The five extra ticks let every pellet finish its flight before the check that none
		// remain.
		TestWorld.tick(level2.getServer(), 5);
		assertEquals(zombie.getMaxHealth(), zombie.getHealth());
		assertEquals(0, alive(level2, ShotgunPelletEntity.class));

		// Blows: a zombie that hit the soldier is struck back with the shovel, harmlessly.
		level = TestWorld.flat(24);
		Zombietf2Entity s = soldier(level, 0.5, 0.5);
		Mob hitter = TestWorld.still(EntityType.ZOMBIE, level, 1.8, 0.5);
		TestWorld.tick(level.getServer(), 1);
		// Damage from a mob attack turns the soldier on that mob, and 561 asserts the hitter
		// became its target.
		s.hurt(s.damageSources().mobAttack(hitter), 1);
		s.setDeltaMovement(Vec3.ZERO); // stays in reach
		TestWorld.tick(level.getServer(), 30);
		assertSame(hitter, s.getTarget());
		assertTrue(data(s).getInt(SoldierShovel.SEQUENCE) > 0, "swung at it");
		assertEquals(hitter.getMaxHealth(), hitter.getHealth());
	}

	@Test
	void shotgunFiresVolleysFromASixShellMagazine() {
		ServerLevel level = TestWorld.flat(24);
		List<LivingIncomingDamageEvent> hits = TestWorld.record(LivingIncomingDamageEvent.class);
		Zombietf2Entity s = soldier(level, 0.5, 0.5);
		ServerPlayer p = player(level, -3, GROUND, 0.5);
		SoundEvent gun = ZombieRushModSounds.DROBOVIKGUN.get();
		List<Long> shots = new ArrayList<>();
		// At 3.5 blocks the shotgun stays chosen for the whole run.
		assertTrue(run(level, 300, () -> hold(p, s.position().add(-3.5, 0, 0)), () -> {
			if (TestWorld.sounds(level, gun).size() > shots.size()) {
				shots.add(level.getGameTime());
				// Eight new pellets, and none left of the shot before.
				assertEquals(8, alive(level, ShotgunPelletEntity.class));
			}
			return shots.size() == 7;
		}));
		long s0 = shots.get(0);
		// Six shots 20 ticks apart empty the magazine. The seventh comes 70 ticks after the sixth,
		// and one reload sound is heard in that gap.
		assertEquals(List.of(s0, s0 + 20, s0 + 40, s0 + 60, s0 + 80, s0 + 100, s0 + 170), shots);
		assertEquals(1, TestWorld.sounds(level, ZombieRushModSounds.DROBOVIKPEREZARIATKA.get()).size());
		List<Float> pelletHits = hits.stream().filter(e -> e.getSource().getDirectEntity() instanceof ShotgunPelletEntity).map(e -> e.getAmount()).toList();
		assertFalse(pelletHits.isEmpty());
		// Every hit from a pellet carries exactly 1.905 damage.
		assertTrue(pelletHits.stream().allMatch(x -> x == 1.905f));
	}

	@Test
	void shovelHitsAtTheSeventhTickOfEachSwing() {
		ServerLevel level = TestWorld.flat(24);
		List<LivingDamageEvent.Post> hurt = TestWorld.record(LivingDamageEvent.Post.class);
		Zombietf2Entity s = soldier(level, 0.5, 0.5);
		ServerPlayer p = player(level, -1, GROUND, 0.5);
		assertTrue(run(level, 40, () -> !hurt.isEmpty()));
		assertEquals(4f, hurt.get(0).getNewDamage());
		assertSame(s, hurt.get(0).getSource().getEntity());
		// The first hit lands exactly 7 ticks after the swing's start tick.
		assertEquals(7, level.getGameTime() - data(s).getLong(SoldierShovel.START));
		assertTrue(p.getDeltaMovement().x < 0, "pushed away from the soldier");
		assertEquals(1, TestWorld.sounds(level, ZombieRushModSounds.UDARLOPATOI.get()).size());
		long first = level.getGameTime();
		// The player is held back at x=-1 after the knockback, so the next swing can reach. The
		// second hit comes 14 ticks after the first.
		assertTrue(run(level, 40, () -> hold(p, new Vec3(-1, GROUND, 0.5)), () -> hurt.size() == 2));
		assertEquals(14, level.getGameTime() - first);
	}

	/** A player on a pillar 4 high 6 blocks off, maybe with a 3x3 platform as high beside it. */
	private static String rocketJump(boolean platform) {
		ServerLevel level = TestWorld.flat(24);
		// A pillar at x=0, z=0 reaching GROUND+3, with the player standing on top at GROUND+4. The
		// soldier is 6 blocks away along x.
		level.fill(new BlockPos(0, GROUND, 0), new BlockPos(0, GROUND + 3, 0), STONE);
		if (platform)
			level.fill(new BlockPos(-1, GROUND, 2), new BlockPos(1, GROUND + 3, 4), STONE);
		Zombietf2Entity s = soldier(level, 6.5, 0.5);
		ServerPlayer p = player(level, 0.5, GROUND + 4, 0.5);
		Vec3 top = p.position();
		int[] ammo = {4};
		Vec3[] from = {null};
		assertTrue(run(level, 120, () -> {
			// Ammo and position are recorded before each tick. When the jump state first appears,
			// they hold the values from just before take-off.
			hold(p, top);
			ammo[0] = ammo(s);
			from[0] = s.position();
		}, () -> data(s).contains(SoldierRocketJump.STATE)), "no jump was tried");
		if (!platform)
			return data(s).getString(SoldierRocketJump.STATE);
		assertEquals("flying", data(s).getString(SoldierRocketJump.STATE));
		assertEquals(ammo[0] - 1, ammo(s), "the launch costs a rocket");
		// The explosion emitter particle must appear within 0.2 blocks of the take-off point.
		assertTrue(level.particles.stream().anyMatch(r -> r.type() == ParticleTypes.EXPLOSION_EMITTER && near(from[0], r.x(), r.y(), r.z(), 0.2)));
		assertTrue(TestWorld.sounds(level, SoundEvents.GENERIC_EXPLODE.value()).stream().anyMatch(x -> x.source() == SoundSource.HOSTILE && x.volume() == 4f && near(from[0], x.x(), x.y(), x.z(), 1e-9)));
		assertTrue(run(level, 60, () -> hold(p, top), () -> !data(s).getBoolean(SoldierRocketJump.ACTIVE)));
		assertEquals(1, data(s).getInt(SoldierRocketJump.LAUNCHES));
		// After the flight, the soldier must stand at platform height, GROUND+4, within 3.5 blocks
		// of the player.
		assertTrue(s.distanceTo(p) < 3.5 && s.getY() == GROUND + 4, "beside the player at " + s.position());
		return data(s).getString(SoldierRocketJump.STATE);
	}

	@Test
	void rocketJumpsOntoAHighLanding() {
		assertEquals("landed", rocketJump(true));
		assertEquals("no_safe_landing", rocketJump(false));
	}

	@Test
	void walksAroundCoverToAClearShot() {
		ServerLevel level = TestWorld.flat(24);
		lowWall(level);
		Zombietf2Entity s = soldier(level, 8.5, 0.5);
		ServerPlayer p = player(level, 0.5, GROUND, 0.5);
		Runnable pin = () -> hold(p, new Vec3(0.5, GROUND, 0.5));
		assertTrue(run(level, 80, pin, () -> "moving".equals(data(s).getString("zr_cover_move_state"))));
		// The move starts only after more than 40 ticks, and the fallback flag is set by then.
		assertTrue(level.getGameTime() > 40 && data(s).getBoolean(SoldierWeaponController.State.FALLBACK));
		BlockPos spot = s.getNavigation().getPath().getTarget();
		// The path's target block, measured from its bottom centre, must lie 3 to 3.5 blocks from
		// the player.
		double d = Vec3.atBottomCenterOf(spot).distanceTo(p.position());
		assertTrue(d >= 3 && d <= 3.5, "firing spot " + spot);
		assertTrue(run(level, 100, pin, () -> "positioned".equals(data(s).getString("zr_cover_move_state"))));
		assertTrue(s.distanceTo(p) <= 4 && SoldierCoverPursuit.clearBodyLine(s, s.position(), p));
	}

	@Test
	void targetsWhatItShould() {
		ServerLevel level = TestWorld.flat(48);
		Zombietf2Entity s = soldier(level, 0.5, 0.5);
		TestWorld.player(level, 5.5, GROUND, 0.5, GameType.CREATIVE);
		TestWorld.player(level, 0.5, GROUND, 5.5, GameType.SPECTATOR);
		Mob zombie = TestWorld.still(EntityType.ZOMBIE, level, -4.5, 0.5);
		ServerPlayer p = player(level, 41.5, GROUND, 0.5);
		// The creative player, the spectator and the zombie are all ignored. The survival player
		// 41 blocks away is not taken within 30 ticks, yet 38 blocks away they are taken within
		// 20.
		TestWorld.tick(level.getServer(), 30);
		assertNull(s.getTarget());
		assertTrue(run(level, 20, () -> hold(p, s.position().add(38, 0, 0)), () -> s.getTarget() == p));
		s.hurt(s.damageSources().mobAttack(zombie), 1);
		assertTrue(run(level, 5, () -> s.getTarget() == zombie), "strikes back");
		// Each of these mob types is tested in its own level, 10 blocks from a new soldier, and
		// must become its target within 20 ticks.
		for (EntityType<? extends Mob> type : List.of(EntityType.VILLAGER, EntityType.IRON_GOLEM)) {
			ServerLevel other = TestWorld.flat(16);
			Zombietf2Entity soldier = soldier(other, 0.5, 0.5);
			Mob mob = TestWorld.still(type, other, 10.5, 0.5);
			assertTrue(run(other, 20, () -> soldier.getTarget() == mob), type + " not taken");
		}
	}

	@Test
	void followsAHiddenTargetThenDropsIt() {
		ServerLevel level = TestWorld.flat(24);
		// A closed box far behind the player.
		level.fill(new BlockPos(-14, GROUND, -2), new BlockPos(-10, GROUND + 3, 2), STONE);
		level.fill(new BlockPos(-13, GROUND, -1), new BlockPos(-11, GROUND + 2, 1), Blocks.AIR.defaultBlockState());
		Zombietf2Entity s = soldier(level, 10.5, 0.5);
		ServerPlayer p = player(level, 0.5, GROUND, 0.5);
		Vec3 seen = p.position();
		assertTrue(run(level, 5, () -> s.getTarget() == p));
		p.teleportTo(-11.5, GROUND, 0.5);
		long hidden = level.getGameTime();
		double[] nearest = {99};
		assertTrue(run(level, 150, () -> {
			nearest[0] = Math.min(nearest[0], s.position().distanceTo(seen));
			return s.getTarget() == null;
		}));
		// The target is dropped 100 ticks after hiding, give or take one.
		assertEquals(100, level.getGameTime() - hidden, 1);
		// The soldier comes within 1.2 blocks of the spot where it last saw the player.
		assertTrue(nearest[0] <= 1.2, "walked to where it last saw the player: " + nearest[0]);
	}

	@Test
	void keepsItsTextureVariantAndTellsTrackers() {
		ServerLevel level = TestWorld.flat(8);
		// One counter for each variant 0 to 3.
		int[] counts = new int[4];
		Zombietf2Entity rare = null;
		for (int i = 0; i < 400; i++) {
			Zombietf2Entity s = soldier(level, 0.5, 0.5);
			int v = data(s).getInt(SoldierTextureVariants.VARIANT);
			counts[v]++;
			if (v >= 2)
				rare = s;
		}
		// Over 400 spawns, variants 0 and 1 each occur more than 110 times. Variants 2 and 3 both
		// occur but together stay under 80.
		assertTrue(counts[0] > 110 && counts[1] > 110 && counts[2] > 0 && counts[3] > 0 && counts[2] + counts[3] < 80);
		int variant = data(rare).getInt(SoldierTextureVariants.VARIANT);
		CompoundTag tag = new CompoundTag();
		// save writes the type id as well, so the tag can be loaded into the second level.
		assertTrue(rare.save(tag));
		level = TestWorld.flat(8);
		Entity back = EntityType.create(tag, level).orElseThrow();
		assertTrue(level.addLoadedEntity(back));
		assertEquals(variant, data(back).getInt(SoldierTextureVariants.VARIANT));
		ServerPlayer p = player(level, 3.5, GROUND, 0.5);
		TestWorld.tick(level.getServer(), 1);
		// One tick after the player joins near the loaded soldier, the player has received the
		// variant payload for that entity.
		assertTrue(p.receivedPayloads.contains(new SoldierTextureVariantState(back.getId(), back.getUUID(), variant)));
	}

	@Test
	void sendsAnimationStateOnlyWhenItChanges() {
		ServerLevel level = TestWorld.flat(24);
		Zombietf2Entity s = soldier(level, 9.5, 0.5);
		ServerPlayer p = player(level, 0.5, GROUND, 0.5);
		TestWorld.tick(level.getServer(), 1);
		// The player starts tracking in the first tick and gets the full state.
		assertEquals(List.of(new SoldierShovelState(s.getId(), s.getUUID(), "rocket", -1, 0, -1, 0, -1, 0, -1, 0)), TestWorld.of(p.receivedPayloads, SoldierShovelState.class));
		assertTrue(run(level, 60, () -> data(s).contains(SoldierShovelSync.ROCKET_START)));
		List<SoldierShovelState> states = TestWorld.of(p.receivedPayloads, SoldierShovelState.class);
		// The launch adds exactly one payload, with the launch tick as its rocket start and 1 as
		// its sequence.
		assertEquals(2, states.size(), "the launch is sent at once");
		assertEquals(level.getGameTime(), states.get(1).rocketStart());
		assertEquals(1, states.get(1).rocketSequence());
		TestWorld.tick(level.getServer(), 10);
		states = TestWorld.of(p.receivedPayloads, SoldierShovelState.class);
		assertEquals(2, states.size(), "nothing else changed: " + states);
	}
}
