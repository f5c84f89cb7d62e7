/*
 * Runs the burglar zombie tick by tick in a fresh flat world for each test and checks its
 * targeting, crowbar swing timing, door breaching and carrying, the carried door as a shield,
 * turning, and the state payloads it sends. The helpers spawn a burglar on the floor, build the
 * oak-door house with a survival player inside, or pin a player against a wall as its target.
 * Timing assertions count server ticks from values the burglar stores, such as
 * BurglarCombat.START, so changing swing or hit lengths shifts them.
 */
package net.mcreator.zombierush.burglar;

import static net.mcreator.zombierush.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import net.mcreator.zombierush.TestWorld;
import net.mcreator.zombierush.entity.ZombieburglarEntity;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.mcreator.zombierush.init.ZombieRushModSounds;
import net.mcreator.zombierush.network.BurglarStatePayload;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class BurglarTest {
	/**
	 * Feet at GROUND stand on the grass of the flat floor.
	 */
	static ZombieburglarEntity burglar(ServerLevel level, double x, double z) {
		return spawn(ZombieRushModEntities.ZOMBIEBURGLAR.get(), level, x, GROUND, z);
	}

	/**
	 * Keeps only burglar state payloads, in the order the player got them.
	 */
	static List<BurglarStatePayload> states(ServerPlayer player) {
		return of(player.receivedPayloads, BurglarStatePayload.class);
	}

	/** The oak-door house, a survival player inside. */
	static ServerPlayer house(ServerLevel level) {
		TestWorld.house(level, Blocks.OAK_DOOR);
		return player(level, 6.5, GROUND, 0.5, GameType.SURVIVAL);
	}

	/** A survival player 2 blocks south of the burglar, the burglar's target; a wall behind the player keeps the blows' knockback from carrying it out of reach. */
	static ServerPlayer cornered(ServerLevel level, ZombieburglarEntity b) {
		ServerPlayer player = player(level, 0.5, GROUND, 2.5, GameType.SURVIVAL);
		// A 3-wide, 3-high wall at z 3 stands right behind the player at z 2.5.
		level.fill(new BlockPos(-1, GROUND, 3), new BlockPos(1, GROUND + 2, 3), Blocks.STONE.defaultBlockState());
		// Set directly, so the test does not wait for a target search.
		b.setTarget(player);
		return player;
	}

	@Test
	void health() {
		ServerLevel level = flat(8);
		assertEquals(20.0, burglar(level, 0.5, 0.5).getAttributeBaseValue(Attributes.MAX_HEALTH));
		// One saved while the type still gave 10 is raised when it joins.
		ZombieburglarEntity old = ZombieRushModEntities.ZOMBIEBURGLAR.get().create(level);
		old.getAttribute(Attributes.MAX_HEALTH).setBaseValue(10.0);
		level.addFreshEntity(old);
		assertEquals(20.0, old.getAttributeBaseValue(Attributes.MAX_HEALTH));
	}

	@Test
	void fightsOnlyOpponents() {
		ServerLevel level = flat(16);
		ZombieburglarEntity b = burglar(level, 0.5, 0.5);
		Zombie zombie = spawn(EntityType.ZOMBIE, level, -4.5, GROUND, 0.5);
		ServerPlayer creative = player(level, 2.5, GROUND, 0.5, GameType.CREATIVE);
		Villager villager = spawn(EntityType.VILLAGER, level, 0.5, GROUND, 8.5);
		b.setTarget(zombie);
		b.setTarget(creative);
		// Neither the zombie nor the creative player is accepted as a target, so both calls leave
		// it null.
		assertNull(b.getTarget());
		// Left alone, it finds the villager 8 blocks away within 100 ticks.
		assertTrue(tickUntil(level.getServer(), 100, () -> b.getTarget() != null));
		assertSame(villager, b.getTarget());
		// Struck by a zombie's shot (its melee would be friendly fire), it does not strike back.
		b.hurt(b.damageSources().mobProjectile(zombie, zombie), 1);
		// The zombie is remembered as its last attacker, yet four ticks later the target is still
		// the villager.
		assertSame(zombie, b.getLastHurtByMob());
		tick(level.getServer(), 4);
		assertSame(villager, b.getTarget());
		ServerPlayer survivor = player(level, -2.5, GROUND, -6.5, GameType.SURVIVAL);
		b.hurt(b.damageSources().playerAttack(survivor), 2);
		tick(level.getServer(), 4);
		// A survival player's blow does switch the target.
		assertSame(survivor, b.getTarget());
	}

	@Test
	void crowbar() {
		ServerLevel level = flat(8);
		MinecraftServer server = level.getServer();
		ZombieburglarEntity b = burglar(level, 0.5, 0.5);
		ServerPlayer player = cornered(level, b);
		// The swing starts within 3 ticks, and START holds the game time of that tick.
		assertTrue(tickUntil(server, 3, () -> BurglarCombat.attacking(b)));
		long start = b.getPersistentData().getLong(BurglarCombat.START);
		assertEquals(level.getGameTime(), start);
		// Ten ticks after the start no damage has landed; the hit lands on the 11th, worth exactly
		// ATTACK_DAMAGE.
		tick(server, 10);
		assertEquals(20.0F, player.getHealth());
		tick(server, 1);
		assertEquals(20.0F - (float) b.getAttributeValue(Attributes.ATTACK_DAMAGE), player.getHealth());
		assertEquals(1, sounds(level, ZombieRushModSounds.UDARLOPATOI.get()).size());
		// The swing lasts 16 ticks, from start to start+15; the next one begins at start+20.
		tick(server, 4);
		assertTrue(BurglarCombat.attacking(b));
		tick(server, 1);
		assertFalse(BurglarCombat.attacking(b));
		assertTrue(tickUntil(server, 10, () -> BurglarCombat.attacking(b)));
		assertEquals(start + 20, level.getGameTime());
	}

	@Test
	void breaksDoor() {
		// The same breach runs with mob griefing on and then off.
		for (boolean griefing : new boolean[] { true, false }) {
			ServerLevel level = flat(24);
			level.getGameRules().getRule(GameRules.RULE_MOBGRIEFING).set(griefing);
			ServerPlayer player = house(level);
			ZombieburglarEntity b = burglar(level, -1.5, 0.5);
			b.setTarget(player);
			BurglarDoorBreaking breach = BurglarDoorBreaking.of(b);
			long start = -1;
			int required = 0;
			for (int i = 0; i < 420 && !BurglarForm.hasDoor(b); i++) {
				level.getServer().tick();
				// The last active tick's values are kept, since the breach may end before the loop
				// stops.
				if (breach.active()) {
					start = breach.startTick();
					required = breach.requiredHits();
				}
			}
			// Without griefing the door stays and the breach never becomes active, so start stays
			// -1.
			if (!griefing) {
				assertEquals(Blocks.OAK_DOOR, level.getBlockState(DOOR).getBlock());
				assertEquals(-1, start);
				continue;
			}
			assertTrue(required >= 16 && required <= 30, "hits " + required);
			// Each hit takes 10 ticks; with 20 hits the door comes away 200 ticks after the start.
			assertEquals(start + required * 10, level.getGameTime());
			// Every hit but the last plays the knock sound, and the last plays the break sound
			// once.
			assertEquals(required - 1, sounds(level, SoundEvents.ZOMBIE_ATTACK_WOODEN_DOOR).size());
			assertEquals(1, sounds(level, SoundEvents.ZOMBIE_BREAK_WOODEN_DOOR).size());
			assertTrue(level.getBlockState(DOOR).isAir() && level.getBlockState(DOOR.above()).isAir());
			assertTrue(BurglarForm.hasDoor(b));
			// The burglar takes up the broken door and keeps its wood type.
			assertEquals("oak", BurglarForm.doorType(b));
		}
	}

	@Test
	void helpsAlly() {
		ServerLevel level = flat(24);
		ServerPlayer player = house(level);
		Zombie zombie = spawn(EntityType.ZOMBIE, level, -1.5, GROUND, -1.5);
		// Only the zombie targets the player; the burglar has no target and still joins at the
		// house door.
		zombie.setTarget(player);
		ZombieburglarEntity b = burglar(level, -4.5, 4.5);
		BurglarDoorApproach goal = BurglarDoorApproach.of(b);
		boolean helped = false;
		for (int i = 0; i < 420 && !BurglarForm.hasDoor(b); i++) {
			level.getServer().tick();
			// It counts as help only when the approach is assisting at this house's door.
			helped |= goal.assisting() && DOOR.equals(goal.selected().bottom());
		}
		assertTrue(helped);
		assertTrue(level.getBlockState(DOOR).isAir());
		assertTrue(BurglarForm.hasDoor(b));
	}

	@Test
	void carriesDoor() {
		ServerLevel level = flat(8);
		ZombieburglarEntity b = burglar(level, 0.5, 0.5);
		ServerPlayer watcher = player(level, 4.5, GROUND, 4.5, GameType.CREATIVE);
		// One tick first, so the payloads already sent to the watcher set the baseline count.
		tick(level.getServer(), 1);
		int sent = states(watcher).size();
		BurglarForm.set(b, true, "spruce");
		tick(level.getServer(), 1);
		assertTrue(b.getPersistentData().getBoolean("zr_burglar_has_door"));
		assertEquals("spruce", b.getPersistentData().getString("zr_burglar_door_type"));
		// A door taken up starts with 25 health.
		assertEquals(25.0F, b.getPersistentData().getFloat("zr_burglar_door_health"));
		assertEquals(BurglarAttributes.DOOR_SPEED, b.getAttributeBaseValue(Attributes.MOVEMENT_SPEED));
		// Each change of form sends exactly one payload to the watcher.
		assertEquals(sent + 1, states(watcher).size());
		assertTrue(states(watcher).get(sent).hasDoor());
		BurglarForm.set(b, false, "spruce");
		tick(level.getServer(), 1);
		// Dropping the door puts the base speed back to 0.3.
		assertEquals(0.3, b.getAttributeBaseValue(Attributes.MOVEMENT_SPEED), 1e-6);
		assertEquals(sent + 2, states(watcher).size());
	}

	@Test
	void doorShield() {
		ServerLevel level = flat(8);
		ZombieburglarEntity b = burglar(level, 0.5, 0.5);
		ServerPlayer p = player(level, 0.5, GROUND, 2.5, GameType.CREATIVE);
		BurglarForm.set(b, true, "oak");
		// It faces +Z: a player's blow from there is blocked whole and the door pays.
		assertFalse(b.hurt(b.damageSources().playerAttack(p), 6));
		assertEquals(20.0F, b.getHealth());
		assertEquals(19.0F, BurglarForm.doorHealth(b));
		assertEquals(1, sounds(level, SoundEvents.SHIELD_BLOCK).size());
		// So is an arrow flying at it (3 damage), which bounces off.
		Arrow arrow = new Arrow(EntityType.ARROW, level);
		arrow.setPos(0.5, GROUND + 1, 1.8);
		arrow.setOwner(p);
		arrow.setDeltaMovement(0, 0, -1.5);
		level.addFreshEntity(arrow);
		tick(level.getServer(), 3);
		assertEquals(20.0F, b.getHealth());
		// The arrow's 3 costs the door, 19 to 16, and it flies back with positive z.
		assertEquals(16.0F, BurglarForm.doorHealth(b));
		assertTrue(!arrow.isRemoved() && arrow.getDeltaMovement().z > 0);
		// A golem's blow from the front lands at a fifth, with the knockback cut; from behind it lands whole.
		IronGolem golem = spawn(EntityType.IRON_GOLEM, level, 0.5, GROUND, 2.5);
		double[] push = new double[2];
		for (int side = 0; side < 2; side++) {
			golem.moveTo(0.5, GROUND, side == 0 ? 2.5 : -1.5);
			// Resetting invulnerability lets the second blow land; zeroing velocity isolates each
			// blow's push.
			b.invulnerableTime = 0;
			b.setDeltaMovement(Vec3.ZERO);
			assertTrue(b.hurt(b.damageSources().mobAttack(golem), 10));
			push[side] = b.getDeltaMovement().horizontalDistance();
		}
		// Front blow: 2 to health and 8 to the door (16 to 8); rear blow: 10 to health, so 20 - 2
		// - 10 = 8.
		assertEquals(8.0F, b.getHealth(), 1e-4);
		assertEquals(8.0F, BurglarForm.doorHealth(b), 1e-4);
		assertTrue(push[0] < push[1] * 0.2, push[0] + " vs " + push[1]);
		// The next frontal blow uses the door up: it breaks and the crowbar comes back.
		golem.moveTo(0.5, GROUND, 2.5);
		b.invulnerableTime = 0;
		// The blocked 8 uses up the door's last 8 health, so the door breaks.
		b.hurt(b.damageSources().mobAttack(golem), 10);
		assertFalse(BurglarForm.hasDoor(b));
		assertEquals(1, sounds(level, SoundEvents.ZOMBIE_BREAK_WOODEN_DOOR).size());
		// The break throws 14 oak plank particles.
		assertTrue(level.particles.stream().anyMatch(r -> r.count() == 14 && r.type() instanceof BlockParticleOption o && o.getState().is(Blocks.OAK_PLANKS)));
	}

	@Test
	void turnsWithDoor() {
		ServerLevel level = flat(16);
		ZombieburglarEntity b = burglar(level, 0.5, 0.5);
		BurglarForm.set(b, true, "oak");
		b.setTarget(player(level, 8.5, GROUND, 0.5, GameType.SURVIVAL));
		for (int i = 1; i <= 12; i++) {
			level.getServer().tick();
			// The body turns 8 degrees a tick toward the target in the east: -88 after 11 ticks,
			// held at -90 from the 12th.
			assertEquals(Math.max(-8.0F * i, -90.0F), b.yBodyRot, 1e-3);
			// The head never leads the body by more than 20 degrees.
			assertTrue(Math.abs(Mth.wrapDegrees(b.getYHeadRot() - b.yBodyRot)) <= 20.0F);
		}
	}

	@Test
	void syncsState() {
		ServerLevel level = flat(8);
		MinecraftServer server = level.getServer();
		ZombieburglarEntity b = burglar(level, 0.5, 0.5);
		ServerPlayer player = cornered(level, b);
		// The swing starts on the first tick, before the player tracks the burglar: the snapshot tells it.
		tick(server, 1);
		// After the first tick the game time is 1, so the swing's start is 1.
		assertEquals(List.of(1L), states(player).stream().map(BurglarStatePayload::start).toList());
		// Nothing changes until the swing ends (the hit at 12 sends nothing); then the next swing at 21.
		tick(server, 15);
		// At time 16 the hit at 12 has sent nothing new.
		assertEquals(1, states(player).size());
		tick(server, 5);
		b.hurt(b.damageSources().playerAttack(player), 100);
		// A 100-damage blow kills it mid-swing, so that swing's end (-1) is also sent.
		assertEquals(List.of(1L, -1L, 21L, -1L), states(player).stream().map(BurglarStatePayload::start).toList());
		// The start and end of a swing carry the same sequence number.
		assertEquals(List.of(1, 1, 2, 2), states(player).stream().map(BurglarStatePayload::sequence).toList());
	}

	/**
	 * A breach that fails in the goal's tick (abort) waits 80 ticks before the next plan; one the selector sees
	 * first (every other tick) is a normal stop, retried after 20 to 29. Opening the door on two successive
	 * ticks hits each.
	 */
	@Test
	void failedBreachBacksOff() {
		long[] gaps = new long[2];
		// late shifts the door opening by one tick against the selector, which checks only every
		// other tick.
		for (int late = 0; late < 2; late++) {
			ServerLevel level = flat(24);
			MinecraftServer server = level.getServer();
			ZombieburglarEntity b = burglar(level, -1.5, 0.5);
			b.setTarget(house(level));
			BurglarDoorApproach goal = BurglarDoorApproach.of(b);
			assertTrue(tickUntil(server, 200, () -> goal.breaking().completedHits() == 1));
			tick(server, late);
			DoorBlock door = (DoorBlock) Blocks.OAK_DOOR;
			// Opening the door after the first hit makes the breach fail; one tick later no plan
			// is selected.
			door.setOpen(null, level, level.getBlockState(DOOR), DOOR, true);
			server.tick();
			assertNull(goal.selected());
			long failed = level.getGameTime();
			// Closed again so that a new plan can pick it.
			door.setOpen(null, level, level.getBlockState(DOOR), DOOR, false);
			assertTrue(tickUntil(server, 200, () -> goal.selected() != null));
			gaps[late] = level.getGameTime() - failed;
		}
		// Sorted because only the pair of gaps is checked, not which variant gave which: one 20 to
		// 30, the other 80 to 81.
		Arrays.sort(gaps);
		assertTrue(gaps[0] >= 20 && gaps[0] <= 30 && gaps[1] >= 80 && gaps[1] <= 81, Arrays.toString(gaps));
	}
}
