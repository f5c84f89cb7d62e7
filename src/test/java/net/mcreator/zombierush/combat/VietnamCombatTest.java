/*
 * Checks the soldier's fighting: rifle timing, magazine and reload, which rounds are kept and what
 * they hurt, movement to a firing spot and back-off, the knife at close range, which targets it
 * takes, revenge shared with nearby soldiers, and ambient volume by mode. Each test builds a world
 * with TestWorld, places soldiers through the soldier helper and steps the server tick by tick,
 * reading persistent-data keys such as AMMO, START, the move state and retry time, together with
 * the sounds, payloads and damage events recorded along the way. The helpers below filter played
 * sounds, list pellets, measure aim error and build single rounds for the pellet test.
 */
package net.mcreator.zombierush.combat;

import static net.mcreator.zombierush.TestWorld.GROUND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.mcreator.zombierush.TestWorld;
import net.mcreator.zombierush.entity.VintovkaPelletEntity;
import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.mcreator.zombierush.network.VietnamRiflePuff;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import org.junit.jupiter.api.Test;

/** The Vietnam soldier's weapons, targeting, revenge and hidden sounds, in the stand-in world. */
class VietnamCombatTest {
	/**
	 * Writing MODE 0 before the soldier is added keeps it in mode 0; soldiers spawned without it
	 * in ambushersAreQuiet end up in modes 1 and 2.
	 */
	static ZombieVietnamSoldierEntity soldier(ServerLevel level, double x, double z, float yaw) {
		var s = ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get().create(level);
		s.getPersistentData().putInt(VietnamAmbush.MODE, 0);
		s.moveTo(x, GROUND, z, yaw, 0);
		level.addFreshEntity(s);
		return s;
	}

	static List<Level.PlayedSound> sounds(Level level, String path) {
		// Matches on the sound location's path alone, ignoring the namespace.
		return level.playedSounds.stream().filter(s -> s.sound().value().getLocation().getPath().equals(path)).toList();
	}

	static List<VintovkaPelletEntity> pellets(Level level) {
		return TestWorld.of(level.getEntities(), VintovkaPelletEntity.class);
	}

	static float aimError(ZombieVietnamSoldierEntity s, LivingEntity target) {
		// Absolute body-yaw error in degrees, wrapped to 0 through 180; a body yaw of 350 against
		// an aim of -10 gives 0.
		return Math.abs(Mth.wrapDegrees(s.yBodyRot - VietnamRifleAim.yawTo(s.position(), target)));
	}

	/**
	 * Builds a round one block above GROUND heading along z at speed 12 with no spread and base
	 * damage 0.6, which gives ceil(12 * 0.6) * 1.2 = 9.6 on a hit; it is not added to the level
	 * here.
	 */
	static VintovkaPelletEntity round(ZombieVietnamSoldierEntity owner, double x, double z, double dz) {
		var p = new VintovkaPelletEntity(ZombieRushModEntities.VINTOVKA_PELLET.get(), owner, owner.level(), null);
		p.setPos(x, GROUND + 1, z);
		p.shoot(0, 0, dz, 12, 0);
		p.setBaseDamage(0.6);
		return p;
	}

	/** Windup, a round every 40 ticks from the muzzle, 6 rounds, reload, again; 9.6 a hit until the villager dies. */
	@Test
	void rifleFiresMagazineReloadsAndKills() {
		var level = TestWorld.flat(40);
		List<LivingDamageEvent.Post> hits = TestWorld.record(LivingDamageEvent.Post.class);
		ZombieVietnamSoldierEntity soldier = soldier(level, 0.5, 0.5, 90); // faces away: turns first
		var villager = TestWorld.still(EntityType.VILLAGER, level, 10.5, 0.5);
		villager.getAttribute(Attributes.MAX_HEALTH).setBaseValue(60); // lives through one magazine
		villager.setHealth(60);
		var near = TestWorld.player(level, 0.5, GROUND, 20.5, GameType.CREATIVE);
		var far = TestWorld.player(level, -35.5, GROUND, 0.5, GameType.CREATIVE);
		soldier.setTarget(villager);
		var data = soldier.getPersistentData();
		List<Long> windups = new ArrayList<>();
		Map<String, List<Long>> heard = new HashMap<>();
		// Indexed by game time; the loop stops before time 399, so every index fits.
		int[] ammo = new int[400];
		int seen = 0, rounds = 0;
		while (villager.isAlive() && level.getGameTime() < 399) {
			level.getServer().tick();
			long now = level.getGameTime();
			ammo[(int) now] = data.getInt(VietnamRifle.AMMO);
			// START equal to the current tick marks a windup begun this tick.
			if (data.contains(VietnamRifle.START) && data.getLong(VietnamRifle.START) == now)
				windups.add(now);
			// Only sounds played since the last tick are taken, each listed under its path with
			// the tick it was heard.
			for (Level.PlayedSound s : level.playedSounds.subList(seen, level.playedSounds.size()))
				heard.computeIfAbsent(s.sound().value().getLocation().getPath(), k -> new ArrayList<>()).add(now);
			seen = level.playedSounds.size();
			for (VintovkaPelletEntity p : pellets(level))
				if (p.tickCount == 0) { // fired this tick, not flown yet
					rounds++;
					assertSame(soldier, p.getOwner());
					assertEquals(12, p.getDeltaMovement().length(), 0.1);
					assertTrue(p.position().distanceTo(VietnamRifleAim.muzzle(soldier)) < 1e-6);
					assertTrue(sounds(level, "vistrel_vintovki").stream().anyMatch(s -> s.x() == p.getX() && s.y() == p.getY() && s.z() == p.getZ()));
					assertTrue(aimError(soldier, villager) <= 10, "fires only once turned");
				}
		}
		// Rounds are checked against the shot sound times, not the pellets.
		List<Long> shots = heard.get("vistrel_vintovki");
		assertEquals(7, rounds);
		// s0 is the first shot and r the sixth, the one that empties the magazine.
		long s0 = shots.get(0), r = shots.get(5);
		// The first five shots come 40 ticks apart; the seventh comes 82 ticks after the sixth,
		// once the reload is done.
		assertEquals(List.of(s0, s0 + 40, s0 + 80, s0 + 120, s0 + 160, r, r + 82), shots);
		// Each windup starts exactly one tick before its shot.
		assertEquals(shots.stream().map(t -> t - 1).toList(), windups);
		assertEquals(List.of(r), heard.get("vubros_gilz_vintovki"));
		assertEquals(List.of(r + 28), heard.get("vintovka_perezariatka"));
		// After the sixth shot the ammo refills one round at a time: 0 until r + 19, 1 at r + 20,
		// 2 at r + 32, 5 at r + 79 and full 6 at r + 80.
		assertArrayEquals(new int[] { 0, 1, 1, 2, 5, 6 }, new int[] { ammo[(int) r + 19], ammo[(int) r + 20], ammo[(int) r + 31], ammo[(int) r + 32], ammo[(int) r + 79], ammo[(int) r + 80] });
		// The puff payload reaches the player 20 blocks away for all 7 shots and never the one 36
		// blocks away.
		assertEquals(7, TestWorld.of(near.receivedPayloads, VietnamRiflePuff.class).size());
		assertEquals(0, TestWorld.of(far.receivedPayloads, VietnamRiflePuff.class).size());
		// Rounded to one decimal, each of the 7 hits deals 9.6: six give 57.6, under the 60
		// health, and the seventh gives 67.2 and kills.
		assertEquals(Collections.nCopies(7, 9.6f), hits.stream().filter(e -> e.getEntity() == villager).map(e -> (float) Math.round(e.getNewDamage() * 10) / 10).toList());
		assertTrue(villager.isDeadOrDying());
	}

	/** Stray soldier pellets are refused; rifle rounds never hurt the zombie side and vanish on impact. */
	@Test
	void onlyRifleRoundsNeverAllies() {
		var level = TestWorld.flat(24);
		// A stone wall across z = 8, from x -8 to 8 and four blocks high, takes the round aimed at
		// it below.
		level.fill(new BlockPos(-8, GROUND, 8), new BlockPos(8, GROUND + 3, 8), Blocks.STONE.defaultBlockState());
		var soldier = soldier(level, 0.5, -10.5, -90);
		Zombie zombie = TestWorld.still(EntityType.ZOMBIE, level, 5.5, -10.5); // on the line to the villager
		var target = TestWorld.still(EntityType.VILLAGER, level, 10.5, -10.5);
		soldier.setTarget(target);
		// One round has hit the villager beyond the zombie, leaving AMMO at 5 with the zombie's
		// health still 20.
		assertTrue(TestWorld.tickUntil(level.getServer(), 300, () -> target.getHealth() < 20));
		assertEquals(5, soldier.getPersistentData().getInt(VietnamRifle.AMMO)); // no round spent on the zombie
		assertEquals(20, zombie.getHealth());

		// A pellet added by addFreshEntity outside the rifle's own firing is refused and removed
		// at once.
		var stray = round(soldier, 0.5, 0.5, 1);
		assertFalse(level.addFreshEntity(stray));
		assertTrue(stray.isRemoved());
		var villager = TestWorld.still(EntityType.VILLAGER, level, -5.5, 0.5);
		// Each round starts 5 or 5.5 blocks short of its mark heading +z at speed 12, so all three
		// arrive on the next tick.
		var atZombie = round(soldier, zombie.getX(), zombie.getZ() - 5, 1);
		VintovkaPelletEntity atVillager = round(soldier, -5.5, -4.5, 1), atWall = round(soldier, 0.5, 2.5, 1);
		// Added through addLoadedEntity, unlike the stray above, all three are accepted.
		assertTrue(level.addLoadedEntity(atZombie) && level.addLoadedEntity(atVillager) && level.addLoadedEntity(atWall));
		soldier.discard(); // owner gone: the round tag still counts
		level.getServer().tick();
		// All three are gone after one tick: the one at the zombie harms nothing and the villager
		// loses exactly 9.6.
		assertTrue(atZombie.isRemoved() && atVillager.isRemoved() && atWall.isRemoved());
		assertEquals(20, zombie.getHealth());
		assertEquals(20 - 9.6f, villager.getHealth(), 1e-4); // ceil(12 * 0.6) * 1.2
	}

	/** Closes in on a target 30 blocks away, holds within 24.5 and fires facing it; goes around a wall. */
	@Test
	void takesFiringPosition() {
		var level = TestWorld.flat(36);
		var soldier = soldier(level, 0.5, 0.5, -90);
		var villager = TestWorld.still(EntityType.VILLAGER, level, 30.5, 0.5);
		soldier.setTarget(villager);
		var data = soldier.getPersistentData();
		// Thirty blocks is too far, so within 100 ticks it moves with the state "pursuing".
		assertTrue(TestWorld.tickUntil(level.getServer(), 100, () -> "pursuing".equals(data.getString("zr_vietnam_move_state"))));
		// It starts a windup only after stopping between 23.5 and 24.5 blocks away in the state
		// "holding", then stays within 0.05 of that spot for 40 ticks.
		assertTrue(TestWorld.tickUntil(level.getServer(), 200, () -> data.contains(VietnamRifle.START)));
		assertEquals("holding", data.getString("zr_vietnam_move_state"));
		assertTrue(soldier.distanceTo(villager) <= 24.5 && soldier.distanceTo(villager) > 23.5);
		Vec3 held = soldier.position();
		TestWorld.tick(level.getServer(), 40);
		assertTrue(soldier.position().distanceTo(held) < 0.05);

		// The villager on a 3-high pillar, a wall between: another spot, beside the wall.
		level = TestWorld.flat(24);
		// The villager stands on the 3-block pillar at x = 10 behind a 6-high wall at x = 5
		// spanning z -2 to 2.
		level.fill(new BlockPos(10, GROUND, 0), new BlockPos(10, GROUND + 2, 0), Blocks.STONE.defaultBlockState());
		level.fill(new BlockPos(5, GROUND, -2), new BlockPos(5, GROUND + 5, 2), Blocks.STONE.defaultBlockState());
		soldier = soldier(level, 0.5, 0.5, -90);
		var high = TestWorld.spawn(EntityType.VILLAGER, level, 10.5, GROUND + 3, 0.5);
		high.setNoAi(true);
		soldier.setTarget(high);
		assertTrue(TestWorld.tickUntil(level.getServer(), 200, () -> high.getHealth() < 20));
		// It fires from more than 2 blocks off the line z = 0.5, outside the wall's span.
		assertTrue(Math.abs(soldier.getZ() - 0.5) > 2, "fired from " + soldier.position());
	}

	/** No spot at all (the target walled in): it backs off 40, 80, 160, 160 ticks between failures. */
	@Test
	void backsOffWhenNoSpot() {
		var level = TestWorld.flat(24);
		// The villager is walled in on all sides, so no firing spot can be found.
		TestWorld.room(level, 8, -2, 12, 2, 4, Blocks.STONE.defaultBlockState());
		var soldier = soldier(level, 0.5, 0.5, -90);
		soldier.setTarget(TestWorld.still(EntityType.VILLAGER, level, 10.5, 0.5));
		var data = soldier.getPersistentData();
		List<Long> delays = new ArrayList<>();
		// The check at the top of each pass reads the state left by the previous tick; each new
		// retry time is stored as its delay from the current game time.
		for (long i = 0, retry = 0; i < 300; i++, level.getServer().tick())
			if (data.getLong("zr_vietnam_move_retry") != retry)
				delays.add((retry = data.getLong("zr_vietnam_move_retry")) - level.getGameTime());
		// The delay doubles from 40 to 160 and then stays at 160.
		assertEquals(List.of(40L, 80L, 160L, 160L), delays);
		assertEquals("waiting", data.getString("zr_vietnam_move_state"));
	}

	/** Within 3 blocks, the knife: a swing every 20 ticks, 6 damage at tick 6 with knife_hit, no round. */
	@Test
	void knifeAtCloseRange() {
		var level = TestWorld.flat(24);
		List<LivingDamageEvent.Post> hits = TestWorld.record(LivingDamageEvent.Post.class);
		var soldier = soldier(level, 0.5, 0.5, -90);
		var villager = TestWorld.still(EntityType.VILLAGER, level, 2.5, 0.5);
		soldier.setTarget(villager);
		var data = soldier.getPersistentData();
		List<Long> hitTicks = new ArrayList<>();
		long start = -1;
		while (villager.isAlive() && level.getGameTime() < 100) {
			int before = hits.size();
			level.getServer().tick();
			// The knife START is read once, after the first tick, as the base for the hit times.
			if (start < 0)
				start = data.getLong(VietnamKnife.START);
			// Only hits of exactly 6 dealt by the soldier to this villager count.
			if (hits.subList(before, hits.size()).stream().anyMatch(e -> e.getEntity() == villager && e.getNewDamage() == 6 && e.getSource().getEntity() == soldier))
				hitTicks.add(level.getGameTime());
			assertFalse(data.contains(VietnamRifle.START));
		}
		// Hits land 6 ticks after the start and then every 20; the villager's 20 health survives
		// three (18) and falls to the fourth (24).
		assertEquals(List.of(start + 6, start + 26, start + 46, start + 66), hitTicks);
		assertTrue(villager.isDeadOrDying());
		assertEquals(4, sounds(level, "knife_hit").size());
		// The knife spends no rounds, so the magazine is still full.
		assertTrue(pellets(level).isEmpty() && data.getInt(VietnamRifle.AMMO) == 6);

		// Out to 5 blocks: the knife is kept for 3 checks, dropped at the 4th, then the rifle fires.
		var next = TestWorld.still(EntityType.VILLAGER, level, 2.5, 0.5);
		soldier.setTarget(next);
		// One tick at 2 blocks selects the knife before the villager is moved 5 blocks off.
		level.getServer().tick();
		next.teleportTo(5.5, GROUND, 0.5);
		for (int i = 0; i < 3; i++) {
			level.getServer().tick();
			assertTrue(VietnamKnife.isSelected(soldier), "check " + i);
		}
		level.getServer().tick();
		assertFalse(VietnamKnife.isSelected(soldier));
		// Once the knife is dropped, a rifle round follows within 40 ticks.
		assertTrue(TestWorld.tickUntil(level.getServer(), 40, () -> !pellets(level).isEmpty()));
	}

	/** Follow range 40; villagers, golems and survival players taken; creative, spectators, zombies never; strikes back. */
	@Test
	void targetsOnlyFoes() {
		var level = TestWorld.flat(40);
		var server = level.getServer();
		var soldier = soldier(level, 0.5, 0.5, -90);
		var creative = TestWorld.player(level, 4.5, GROUND, 0.5, GameType.CREATIVE);
		var spectator = TestWorld.player(level, 6.5, GROUND, 0.5, GameType.SPECTATOR);
		var zombie = TestWorld.still(EntityType.ZOMBIE, level, 8.5, 0.5);
		// A zombie's attack does not make the soldier strike back: after 60 ticks it has no
		// target.
		soldier.hurt(soldier.damageSources().mobAttack(zombie), 1);
		TestWorld.tick(server, 60);
		assertNull(soldier.getTarget());
		for (LivingEntity never : List.of(creative, spectator, zombie)) {
			// setTarget itself refuses each of these, leaving the target null.
			soldier.setTarget(never);
			assertNull(soldier.getTarget(), never + " taken");
		}
		// Each foe stands 30 or 35 blocks off, inside the follow range of 40, and must be taken
		// within 100 ticks.
		List<Supplier<LivingEntity>> foes = List.of(() -> TestWorld.still(EntityType.VILLAGER, level, 30.5, 0.5),
				() -> TestWorld.still(EntityType.IRON_GOLEM, level, 30.5, 0.5), () -> TestWorld.player(level, 35.5, GROUND, 0.5, GameType.SURVIVAL));
		for (Supplier<LivingEntity> next : foes) {
			LivingEntity foe = next.get();
			assertTrue(TestWorld.tickUntil(server, 100, () -> soldier.getTarget() == foe), foe + " not taken");
			// Non-player foes are discarded so the next one is free to be taken; the player is
			// last.
			if (!(foe instanceof ServerPlayer))
				foe.discard(); // one at a time
		}
		// The shooter is about 54 blocks away, past follow range, yet hurting the soldier makes it
		// the target within 20 ticks.
		Villager shooter = TestWorld.still(EntityType.VILLAGER, level, -38.5, 38.5); // beyond follow range
		soldier.hurt(soldier.damageSources().mobAttack(shooter), 1);
		assertTrue(TestWorld.tickUntil(server, 20, () -> soldier.getTarget() == shooter));
	}

	/** A player hurts a soldier: every soldier within 96 targets him; 20-tick gate; forgotten after 1200 ticks. */
	@Test
	void revengeAlertsSoldiersAround() {
		var level = TestWorld.server().overworld();
		var server = level.getServer();
		// Soldiers stand as far as x = 100.5, so the stone floor runs from x -16 to 112.
		level.fill(new BlockPos(-16, 60, -8), new BlockPos(112, 63, 8), Blocks.STONE.defaultBlockState());
		TestWorld.room(level, -10, -2, -6, 2, 3, Blocks.STONE.defaultBlockState());
		// The roof at GROUND + 3 closes the room so no soldier can see the player.
		level.fill(new BlockPos(-10, GROUND + 3, -2), new BlockPos(-6, GROUND + 3, 2), Blocks.STONE.defaultBlockState());
		ServerPlayer player = TestWorld.player(level, -7.5, GROUND, 0.5, GameType.SURVIVAL); // shut in: unseen
		ZombieVietnamSoldierEntity v = soldier(level, 0.5, 0.5, 90), p1 = soldier(level, 50.5, 0.5, 90), p2 = soldier(level, 100.5, 0.5, 90);
		TestWorld.tick(server, 5);
		// The hit sets v's target at once and alerts p1, 50 blocks off, but not p2, 100 blocks
		// off.
		v.hurt(v.damageSources().playerAttack(player), 1);
		assertSame(player, v.getTarget());
		assertSame(player, p1.getTarget());
		assertNull(p2.getTarget());
		assertEquals(1, VietnamRevenge.broadcasts(level));
		// Eleven ticks later a second hit is inside the 20-tick gate, so p3 is not alerted and the
		// broadcast count stays 1.
		TestWorld.tick(server, 11);
		var p3 = soldier(level, 60.5, 4.5, 90);
		v.hurt(v.damageSources().playerAttack(player), 1);
		assertNull(p3.getTarget());
		assertEquals(1, VietnamRevenge.broadcasts(level));
		TestWorld.tick(server, 10);
		// Twenty-one ticks after the first hit the gate is open again, so p3 takes the player.
		v.hurt(v.damageSources().playerAttack(player), 1);
		assertSame(player, p3.getTarget());
		// The player is still the target 1199 ticks after the last hit and is forgotten by all
		// three on the 1200th.
		TestWorld.tick(server, 1199);
		assertSame(player, v.getTarget());
		server.tick();
		for (ZombieVietnamSoldierEntity s : List.of(v, p1, p3))
			assertNull(s.getTarget());
	}

	/** The memory goes at once when the player dies, logs out or changes dimension. */
	@Test
	void revengeEndsWithThePlayer() {
		// The three ends are death from 100 generic damage, logging out and moving to the Nether.
		List<Consumer<ServerPlayer>> ends = List.of(p -> p.hurt(p.damageSources().generic(), 100), p -> p.serverLevel().getServer().logout(p),
				p -> p.changeDimension(p.serverLevel().getServer().getLevel(Level.NETHER)));
		for (Consumer<ServerPlayer> end : ends) {
			var level = TestWorld.flat(16);
			var soldier = soldier(level, 0.5, 0.5, 90);
			var player = TestWorld.player(level, 10.5, GROUND, 0.5, GameType.SURVIVAL);
			soldier.hurt(soldier.damageSources().playerAttack(player), 1);
			assertSame(player, soldier.getTarget());
			end.accept(player);
			// The target is cleared right after the end, with no tick in between.
			assertNull(soldier.getTarget());
		}
	}

	/** Ambushers (modes 1, 2) never play their ambient; mode 4 plays it at 35 %; other mobs untouched. */
	@Test
	void ambushersAreQuiet() {
		var level = TestWorld.flat(24);
		// Leaves under the first soldier's feet and a two-log trunk with leaves on top beside the
		// second lead them into modes 1 and 2 after 400 ticks.
		level.fill(new BlockPos(-1, GROUND - 1, 5), new BlockPos(1, GROUND - 1, 5), Blocks.OAK_LEAVES.defaultBlockState());
		level.fill(new BlockPos(10, GROUND, 5), new BlockPos(10, GROUND + 1, 5), Blocks.OAK_LOG.defaultBlockState());
		level.fill(new BlockPos(9, GROUND + 2, 4), new BlockPos(11, GROUND + 2, 6), Blocks.OAK_LEAVES.defaultBlockState());
		var ground = TestWorld.spawn(ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get(), level, 0.5, GROUND, 5.5);
		var tree = TestWorld.spawn(ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get(), level, 9.5, GROUND, 5.5);
		var zombie = TestWorld.still(EntityType.ZOMBIE, level, -10.5, -10.5);
		TestWorld.tick(level.getServer(), 400);
		assertEquals(1, VietnamAmbush.mode(ground));
		assertEquals(2, VietnamAmbush.mode(tree));
		// Forcing mode 4 on the tree soldier for another 400 ticks lets its ambient play.
		tree.getPersistentData().putInt(VietnamAmbush.MODE, 4);
		TestWorld.tick(level.getServer(), 400);
		List<Level.PlayedSound> ambient = sounds(level, "entity.zombie.ambient");
		assertTrue(ambient.stream().noneMatch(s -> s.x() == ground.getX() && s.z() == ground.getZ()));
		List<Float> treeVolumes = ambient.stream().filter(s -> s.x() == tree.getX() && s.z() == tree.getZ()).map(Level.PlayedSound::volume).toList();
		assertFalse(treeVolumes.isEmpty());
		treeVolumes.forEach(v -> assertEquals(0.35f, v, 1e-6)); // none in mode 2, all quieter in mode 4
		// An ordinary zombie keeps the full volume of 1.0.
		assertTrue(ambient.stream().anyMatch(s -> s.x() == zombie.getX() && s.volume() == 1.0f));
	}
}
