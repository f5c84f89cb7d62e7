/*
 * Checks the soldier's ambush modes by building worlds with the TestWorld helpers, stepping the
 * server a set number of ticks and reading the mode and values the soldier keeps in its persistent
 * data. A ground ambusher lies half height without gravity until the block under it goes or a
 * target comes into its shot, then springs. A tree ambusher keeps the position of its support
 * block, turns and aims down at a player, fires, and comes down when the support goes, when a hit
 * knocks it out, or to descend on a close target. Each test must start recording join events
 * before the ticks whose rounds it counts, and the last test checks where natural spawning lists
 * the soldier.
 */
package net.mcreator.zombierush.combat;

import static net.mcreator.zombierush.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.mcreator.zombierush.entity.VintovkaPelletEntity;
import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import org.junit.jupiter.api.Test;

class VietnamAmbushTest {
	/**
	 * Counts the recorded joins whose entity is a VintovkaPelletEntity, so a list recorded from
	 * some tick gives the rounds fired since then.
	 */
	static long rounds(List<EntityJoinLevelEvent> joins) {
		return joins.stream().filter(e -> e.getEntity() instanceof VintovkaPelletEntity).count();
	}

	@Test
	void groundAmbush() {
		ServerLevel level = leaves();
		ZombieVietnamSoldierEntity s = ambusher(level);
		// One tick is enough for the soldier to choose its ambush mode and store the yaw of 270.
		tick(level.getServer(), 1);
		assertEquals(VietnamAmbush.GROUND, VietnamAmbush.mode(s));
		assertEquals(270F, s.getPersistentData().getFloat(VietnamAmbush.YAW));
		assertTrue(s.isNoGravity());
		// Hidden it has no gravity and a box only 0.5 high.
		assertEquals(0.5F, s.getBbHeight(), 1e-6);
		// After 40 ticks it has neither sunk nor drifted and sits exactly on GROUND + 1.
		tick(level.getServer(), 40);
		assertEquals(new BlockPos(0, GROUND + 1, 0), s.blockPosition());
		assertEquals(GROUND + 1, s.getY());
		// Taking away the block under it reveals it within one tick, restores the 1.95 height and
		// lets it fall the block down to y = GROUND.
		level.setBlockAndUpdate(new BlockPos(0, GROUND, 0), Blocks.AIR.defaultBlockState());
		tick(level.getServer(), 1);
		assertEquals(VietnamAmbush.REVEALED, VietnamAmbush.mode(s));
		assertEquals(1.95F, s.getBbHeight(), 1e-6);
		assertTrue(tickUntil(level.getServer(), 20, () -> s.onGround() && s.getY() == GROUND));
	}

	@Test
	void groundAmbushSprings() {
		ServerLevel level = leaves();
		// The leaf sits at x = 2, between the soldier near x = 0.5 and the player at x = 3.5, so
		// it blocks the shot.
		BlockPos inTheWay = new BlockPos(2, GROUND + 1, 0);
		level.setBlockAndUpdate(inTheWay, Blocks.OAK_LEAVES.defaultBlockState());
		ZombieVietnamSoldierEntity s = ambusher(level);
		ServerPlayer p = player(level, 3.5, GROUND, 0.5, GameType.SURVIVAL);
		List<EntityJoinLevelEvent> joins = record(EntityJoinLevelEvent.class);
		// Within one tick the shot is fired through the leaf, breaking it because mobGriefing is
		// on by default, and the player becomes the target while the soldier stays hidden.
		tick(level.getServer(), 1);
		assertEquals(1, rounds(joins));
		assertTrue(level.getBlockState(inTheWay).isAir());
		assertEquals(VietnamAmbush.GROUND, VietnamAmbush.mode(s));
		assertEquals(p, s.getTarget());
		// On the next tick it springs, moving about 0.45 along x toward the player and rising
		// about 0.2, with no second round.
		tick(level.getServer(), 1);
		assertEquals(VietnamAmbush.REVEALED, VietnamAmbush.mode(s));
		assertEquals(0.45, s.getX() - 0.5, 0.02);
		assertEquals(0.2, s.getY() - (GROUND + 1), 0.02);
		assertEquals(1, rounds(joins));
	}

	/** A creative player, a survival one 5 blocks off (inside the search box), or a leaf in the way with mobGriefing off. */
	@Test
	void groundAmbushHoldsOrFailsTheShot() {
		// Case 0 has a creative player, case 1 a survival player at (4, 4), about 4.95 blocks
		// away, and case 2 a leaf that cannot be broken.
		for (int c = 0; c < 3; c++) {
			ServerLevel level = leaves();
			ZombieVietnamSoldierEntity s = ambusher(level);
			// With mobGriefing off, the leaf on the line to the player at x = 3.5 stays in the
			// way.
			if (c == 2) {
				level.getGameRules().getRule(GameRules.RULE_MOBGRIEFING).set(false);
				level.setBlockAndUpdate(new BlockPos(2, GROUND + 1, 0), Blocks.OAK_LEAVES.defaultBlockState());
			}
			player(level, c == 1 ? 4 : 3.5, GROUND, c == 1 ? 4 : 0.5, c == 0 ? GameType.CREATIVE : GameType.SURVIVAL);
			List<EntityJoinLevelEvent> joins = record(EntityJoinLevelEvent.class);
			tick(level.getServer(), 1);
			// None of the three cases fires a round in the first tick.
			assertEquals(0, rounds(joins));
			// Without a shot the soldier springs at once (c == 2); otherwise it stays hidden.
			assertEquals(c == 2 ? VietnamAmbush.REVEALED : VietnamAmbush.GROUND, VietnamAmbush.mode(s), "case " + c);
		}
	}

	@Test
	void treeAmbush() {
		ServerLevel level = flat(32);
		// TestWorld.tree builds the tree and places the soldier in it; after one tick the support
		// block is stored as the packed long of (1, 68, 0).
		ZombieVietnamSoldierEntity s = tree(level, 0);
		tick(level.getServer(), 1);
		assertEquals(VietnamAmbush.TREE, VietnamAmbush.mode(s));
		assertEquals(270F, s.getPersistentData().getFloat(VietnamAmbush.YAW));
		assertEquals(new BlockPos(1, 68, 0).asLong(), s.getPersistentData().getLong(VietnamTreeAmbush.SUPPORT));
		// The player stands 5 blocks west of the soldier, which reveals itself within 200 ticks.
		ServerPlayer p = player(level, -4.5, GROUND, 0.5, GameType.SURVIVAL);
		List<EntityJoinLevelEvent> joins = record(EntityJoinLevelEvent.class);
		assertTrue(tickUntil(level.getServer(), 200, () -> VietnamAmbush.mode(s) == VietnamAmbush.TREE_REVEALED));
		tick(level.getServer(), 1);
		// A yaw of 90 faces the player along -x; the pitch is atan2 of the drop from 68.751 to
		// GROUND + 0.9 over 5 blocks, positive because it aims down.
		assertEquals(90F, s.getPersistentData().getFloat(VietnamTreeAmbush.AIM_YAW), 0.01);
		assertEquals(Math.toDegrees(Math.atan2(68.751 - (GROUND + 0.9), 5)), s.getPersistentData().getFloat(VietnamTreeAmbush.AIM_PITCH), 0.01);
		// It fires within 40 ticks while still at y = 68, and the player takes damage within 10
		// more.
		assertTrue(tickUntil(level.getServer(), 40, () -> rounds(joins) > 0));
		assertEquals(68, s.getY());
		assertTrue(tickUntil(level.getServer(), 10, () -> p.getHealth() < p.getMaxHealth()));
		// Removing the support block drops it out of the tree within 5 ticks, in the plain
		// REVEALED mode.
		level.setBlockAndUpdate(new BlockPos(1, 68, 0), Blocks.AIR.defaultBlockState());
		tick(level.getServer(), 5);
		assertEquals(VietnamAmbush.REVEALED, VietnamAmbush.mode(s));
		assertTrue(s.getY() < 68);
	}

	@Test
	void treeDescent() {
		ServerLevel level = flat(32);
		ZombieVietnamSoldierEntity s = tree(level, 0);
		ServerPlayer p = player(level, -4.5, GROUND, 0.5, GameType.SURVIVAL);
		assertTrue(tickUntil(level.getServer(), 200, () -> VietnamAmbush.mode(s) == VietnamAmbush.TREE_REVEALED));
		// With the player still 5 blocks away it stays in the tree for another 20 ticks.
		tick(level.getServer(), 20);
		assertEquals(VietnamAmbush.TREE_REVEALED, VietnamAmbush.mode(s));
		// Bringing the player within 2 blocks starts the descent within 21 ticks; it lands on
		// GROUND within 16 more, under 1.5 blocks from the player.
		p.teleportTo(-1.5, GROUND, 0.5);
		assertTrue(tickUntil(level.getServer(), 21, () -> VietnamTreeDescent.active(s)));
		assertEquals(VietnamAmbush.REVEALED, VietnamAmbush.mode(s));
		assertTrue(tickUntil(level.getServer(), 16, s::onGround));
		assertEquals(GROUND, s.getY());
		assertTrue(s.distanceTo(p) < 1.5);
	}

	@Test
	void knockedOutOfTree() {
		ServerLevel level = flat(32);
		// Two tree soldiers; s is used for the arrow and hit for a mob attack.
		ZombieVietnamSoldierEntity s = tree(level, 0), hit = tree(level, 10);
		tick(level.getServer(), 1);
		// Fall, fire and magic damage of 1, 2 and 3 are each taken, yet after 20 ticks s is still
		// in the tree at y = 68.
		float amount = 0;
		for (DamageSource harmless : new DamageSource[] {level.damageSources().fall(), level.damageSources().inFire(), level.damageSources().magic()})
			assertTrue(s.hurt(harmless, ++amount));
		tick(level.getServer(), 20);
		assertEquals(VietnamAmbush.TREE, VietnamAmbush.mode(s));
		assertEquals(68, s.getY());
		// The arrow starts 4 blocks west of s at its height and flies east at speed 2, so it
		// strikes s within the 5 ticks.
		Arrow arrow = EntityType.ARROW.create(level);
		arrow.moveTo(-3.5, 68.9, 0.5, 0, 0);
		arrow.shoot(1, 0, 0, 2, 0);
		level.addFreshEntity(arrow);
		// A melee hit from a zombie, the zombie side, still knocks hit down.
		hit.hurt(level.damageSources().mobAttack(EntityType.ZOMBIE.create(level)), 1);
		tick(level.getServer(), 5);
		for (ZombieVietnamSoldierEntity released : List.of(s, hit)) {
			assertEquals(VietnamAmbush.REVEALED, VietnamAmbush.mode(released));
			assertTrue(released.getY() < 68);
		}
	}

	@Test
	void spawnsOnlyOnExposedGround() {
		// Jungle leaves cover x 8 to 16 at y = 70, and a stone mass from y 38 up to GROUND - 6
		// holds a 3 by 3 by 2 air pocket at y 40 to 41.
		ServerLevel level = flat(32, Biomes.JUNGLE);
		level.fill(new BlockPos(8, 70, -8), new BlockPos(16, 70, 8), Blocks.JUNGLE_LEAVES.defaultBlockState());
		level.fill(new BlockPos(-24, 38, -24), new BlockPos(-8, GROUND - 6, -8), Blocks.STONE.defaultBlockState());
		level.fill(new BlockPos(-17, 40, -17), new BlockPos(-15, 41, -15), Blocks.AIR.defaultBlockState());
		// Open ground, ground under the canopy and the cave pocket are checked in turn.
		for (BlockPos pos : new BlockPos[] {new BlockPos(0, GROUND, 20), new BlockPos(12, GROUND, 0), new BlockPos(-16, 40, -16)}) {
			boolean soldier = NaturalSpawner.mobsAt(level, MobCategory.MONSTER, pos).stream()
					.anyMatch(d -> d.type == ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get());
			// The soldier is among the monster spawns exactly where the position is at GROUND
			// height, so the canopy does not stop it but the pocket does.
			assertEquals(pos.getY() == GROUND, soldier, pos.toString());
		}
	}
}
