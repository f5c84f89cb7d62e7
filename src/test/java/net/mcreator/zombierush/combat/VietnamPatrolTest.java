/*
 * Drives patrols of zombie Vietnam soldiers through a live test server. patrol() turns on natural
 * spawning near a survival player until VietnamPatrolData holds a group of two or more, turns
 * spawning off, ticks once and returns the loaded members of the first group that is no longer
 * forming. Each test builds its own flat jungle level and checks one area through that helper:
 * formation size and spacing, spawns refused without room, walking and waiting for stragglers,
 * leader handover and dimension changes, saving, and the pose state sent to the client. Several
 * tests keep one Group reference and assert on it after later events, so they rely on the group
 * being updated in place.
 */
package net.mcreator.zombierush.combat;

import static net.mcreator.zombierush.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Random;
import java.util.UUID;
import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.mcreator.zombierush.network.VietnamRifleState;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.EventHooks;
import org.junit.jupiter.api.Test;

class VietnamPatrolTest {
	/**
	 * Looks the data up on each call instead of caching it, so a call with another level, such as
	 * the reloaded one in patrolsSaved, reads that level's own data.
	 */
	static VietnamPatrolData data(ServerLevel level) {
		return VietnamPatrolData.get(level);
	}

	/** Natural spawning near a survival player at (30.5, 64, 0.5) until a patrol forms, then a tick to settle. */
	static List<ZombieVietnamSoldierEntity> patrol(ServerLevel level) {
		player(level, 30.5, GROUND, 0.5, GameType.SURVIVAL);
		level.setSpawningEnabled(true);
		// Fails unless some group reaches two members within the 600-tick limit given to
		// tickUntil; a lone soldier does not count.
		assertTrue(tickUntil(level.getServer(), 600, () -> data(level).groups.values().stream().anyMatch(g -> g.members.size() > 1)));
		level.setSpawningEnabled(false);
		tick(level.getServer(), 1);
		// orElseThrow fails the helper if every group is still forming; the tests treat index 0 of
		// the returned list as the leader.
		return VietnamPatrol.loadedMembers(level, data(level).groups.values().stream().filter(g -> !g.forming).findFirst().orElseThrow());
	}

	static VietnamPatrolData.Group group(ZombieVietnamSoldierEntity s) {
		return VietnamPatrol.group(s);
	}

	static String state(ZombieVietnamSoldierEntity s) {
		// getString gives an empty string when the key is absent, so a soldier with no patrol
		// state reads as "".
		return s.getPersistentData().getString("zr_vietnam_patrol_state");
	}

	@Test
	void patrolFormsFromNaturalSpawn() {
		ServerLevel level = flat(48, Biomes.JUNGLE);
		List<ZombieVietnamSoldierEntity> m = patrol(level);
		VietnamPatrolData.Group g = group(m.get(0));
		assertFalse(g.forming);
		// Allows patrols of two to five loaded members; the next check also requires every member
		// of the group to be loaded.
		assertTrue(m.size() >= 2 && m.size() <= 5, "size " + m.size());
		assertEquals(g.members.size(), m.size());
		assertEquals(g.leader, m.get(0).getUUID());
		// Followers must stand 1.4 to 7.5 blocks from the leader and start in the NORMAL ambush
		// mode.
		for (ZombieVietnamSoldierEntity s : m.subList(1, m.size())) {
			double d = s.distanceTo(m.get(0));
			assertTrue(d >= 1.4 && d <= 7.5, "distance " + d);
			assertEquals(VietnamAmbush.NORMAL, VietnamAmbush.mode(s));
		}
	}

	/** The host spawner's path for one soldier at (-25.5, 64, 0.5): a player 20 blocks off, peaceful, or a full monster cap. */
	@Test
	void noPatrolWithoutRoom() {
		// Each case gets a fresh level, so the peaceful difficulty and the zombies of the later
		// cases don't leak into other cases.
		for (int c = 0; c < 3; c++) {
			ServerLevel level = flat(48, Biomes.JUNGLE);
			// Case 0 puts the player at x -5.5, 20 blocks from the soldier at -25.5; the other
			// cases use 30.5, 56 blocks away.
			player(level, c == 0 ? -5.5 : 30.5, GROUND, 0.5, GameType.SURVIVAL);
			if (c == 1)
				level.setDifficulty(Difficulty.PEACEFUL);
			// Mirrors the global cap scaling, per-chunk maximum times spawnable chunks over 17 ×
			// 17 = 289: with 70 per chunk and 289 spawnable chunks, 70 × 289 / 289 = 70 zombies.
			int cap = MobCategory.MONSTER.getMaxInstancesPerChunk() * level.getChunkSource().getLastSpawnState().getSpawnableChunkCount() / 289;
			for (int i = 0; c == 2 && i < cap; i++)
				spawn(EntityType.ZOMBIE, level, 40.5, GROUND, i * 2 - 30.5);
			// Builds the soldier by hand and runs the same finalize-then-add steps as a natural
			// spawn, so the patrol code sees a NATURAL spawn.
			ZombieVietnamSoldierEntity leader = ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get().create(level);
			leader.moveTo(-25.5, GROUND, 0.5, 0, 0);
			EventHooks.finalizeMobSpawn(leader, level, level.getCurrentDifficultyAt(leader.blockPosition()), MobSpawnType.NATURAL, null);
			// A cancelled spawn is never added; either way, two ticks later the soldier must be
			// absent and no group may exist.
			if (!leader.isSpawnCancelled())
				level.addFreshEntity(leader);
			tick(level.getServer(), 2);
			assertFalse(level.getEntities().contains(leader), "case " + c);
			assertTrue(data(level).groups.isEmpty(), "case " + c);
		}
	}

	@Test
	void patrolWalks() {
		ServerLevel level = flat(48, Biomes.JUNGLE);
		MinecraftServer server = level.getServer();
		List<ZombieVietnamSoldierEntity> m = patrol(level);
		VietnamPatrolData.Group g = group(m.get(0));
		ServerPlayer player = level.players().get(0);
		// Creative mode keeps the soldiers from targeting the player, so they stay in calm patrol
		// behaviour.
		player.setGameMode(GameType.CREATIVE);
		ZombieVietnamSoldierEntity leader = m.get(0), last = m.get(m.size() - 1);
		Vec3 start = leader.position();
		// Where the leader stood when it planned the leg.
		Vec3[] planned = {start};
		// While no waypoint exists, the lambda stores the leader's position and returns false,
		// because the assigned value is never null; planned[0] ends as the position on the tick
		// before the waypoint appeared, or stays start if it already exists.
		assertTrue(tickUntil(server, 20, () -> g.waypoint != null || (planned[0] = leader.position()) == null));
		double leg = planned[0].distanceTo(Vec3.atBottomCenterOf(g.waypoint));
		// A leg must be 4 to 15.5 blocks long, measured to the bottom centre of the waypoint
		// block.
		assertTrue(leg >= 4 && leg <= 15.5, "leg " + leg);
		assertTrue(VietnamPatrolSpawning.ground(level, g.waypoint, leader.getType()));
		double walked = 0, farthest = 0;
		int held = 0;
		// Over 200 ticks, walked is the farthest the leader got from start, farthest is the
		// largest follower gap, and held counts follower-ticks spent 1.6 to 3 blocks off with
		// navigation finished, that is, resting in formation.
		for (int i = 0; i < 200; i++) {
			server.tick();
			walked = Math.max(walked, leader.position().distanceTo(start));
			for (ZombieVietnamSoldierEntity s : m.subList(1, m.size())) {
				double d = s.distanceTo(leader);
				farthest = Math.max(farthest, d);
				held += d >= 1.6 && d <= 3 && s.getNavigation().isDone() ? 1 : 0;
			}
		}
		assertTrue(walked >= 5 && farthest <= 8 && held > 0, walked + " " + farthest + " " + held);
		// Moves the last member 14 blocks toward x = 0, beyond the 8-block spread allowed above,
		// so the leader has a straggler to wait for.
		last.teleportTo(leader.getX() + (leader.getX() > 0 ? -14 : 14), GROUND, leader.getZ());
		tick(server, 3);
		// The three ticks before this give the leader time to react; from here it must stay within
		// 0.05 blocks.
		Vec3 waiting = leader.position();
		tick(server, 20);
		assertTrue(leader.position().distanceTo(waiting) < 0.05);
		assertEquals("waiting_for_group", state(leader));
		player.setGameMode(GameType.SURVIVAL);
		// Giving the straggler a survival target takes it out of patrol duty within 2 ticks.
		last.setTarget(player);
		tick(server, 2);
		assertEquals("combat_or_inactive", state(last));
	}

	@Test
	void membersAndLeader() {
		ServerLevel level = flat(48, Biomes.JUNGLE);
		List<ZombieVietnamSoldierEntity> m = patrol(level);
		VietnamPatrolData.Group g = group(m.get(0));
		// The checks run without a tick, so handover to the next member and clearing the waypoint
		// must happen during the kill itself.
		m.get(0).hurt(level.damageSources().genericKill(), 1000);
		assertEquals(m.get(1).getUUID(), g.leader);
		assertNull(g.waypoint);
		// changeDimension returns the soldier now in the Nether; its UUID must leave the group and
		// the moved entity must carry no patrol mark.
		ZombieVietnamSoldierEntity moved = (ZombieVietnamSoldierEntity) m.get(1).changeDimension(level.getServer().getLevel(Level.NETHER));
		assertFalse(g.members.containsKey(m.get(1).getUUID()));
		assertFalse(VietnamPatrol.marked(moved));
		ZombieVietnamSoldierEntity stray = ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get().create(level);
		// The stray claims a random group id that no data entry holds, with the overworld
		// dimension; it must lose its mark on joining and stay in NORMAL ambush mode.
		stray.getPersistentData().putUUID(VietnamPatrol.GROUP, UUID.randomUUID());
		stray.getPersistentData().putString(VietnamPatrol.DIMENSION, "minecraft:overworld");
		stray.moveTo(0.5, GROUND, 30.5, 0, 0);
		level.addFreshEntity(stray);
		assertFalse(VietnamPatrol.marked(stray));
		assertEquals(VietnamAmbush.NORMAL, VietnamAmbush.mode(stray));
	}

	@Test
	void patrolsSaved() {
		ServerLevel level = flat(48, Biomes.JUNGLE);
		VietnamPatrolData.Group g = group(patrol(level).get(0));
		CompoundTag saved = level.saveData();
		ServerLevel loaded = server().overworld();
		loaded.loadData(saved);
		VietnamPatrolData.Group back = data(loaded).groups.get(g.id);
		// Compares the member entries as ordered lists, so loading must keep the saved member
		// order.
		assertEquals(List.copyOf(g.members.entrySet()), List.copyOf(back.members.entrySet()));
		assertEquals(g.leader, back.leader);
		assertFalse(back.forming);
		// Takes the first saved group; getCompound and getList return the stored tags, so the
		// edits below change saved itself.
		CompoundTag entry = saved.getCompound(VietnamPatrolData.FILE).getCompound("data").getList("Groups", Tag.TAG_COMPOUND).getCompound(0);
		entry.remove("Leader");
		ListTag members = entry.getList("Members", Tag.TAG_COMPOUND);
		// Pads the members to 6 with copies of the first under fresh ids, one more than the 5 the
		// load keeps.
		while (members.size() < 6) {
			CompoundTag extra = members.getCompound(0).copy();
			extra.putUUID("Id", UUID.randomUUID());
			members.add(extra);
		}
		loaded = server().overworld();
		loaded.loadData(saved);
		back = data(loaded).groups.get(g.id);
		// With no Leader key, the load makes the first saved member leader and keeps only 5
		// members.
		assertEquals(5, back.members.size());
		assertEquals(members.getCompound(0).getUUID("Id"), back.leader);
	}

	/** The last rifle state the player was sent about the soldier. */
	static VietnamRifleState sent(ServerPlayer player, ZombieVietnamSoldierEntity s) {
		// Keeps the last match in the order received and returns null if nothing was sent about
		// this soldier.
		VietnamRifleState last = null;
		for (Object payload : player.receivedPayloads)
			if (payload instanceof VietnamRifleState state && state.uuid().equals(s.getUUID()))
				last = state;
		return last;
	}

	@Test
	void calmPoseState() {
		ServerLevel level = flat(48, Biomes.JUNGLE);
		List<ZombieVietnamSoldierEntity> m = patrol(level);
		ZombieVietnamSoldierEntity leader = m.get(0), last = m.get(m.size() - 1);
		ServerPlayer player = level.players().get(0);
		player.setGameMode(GameType.CREATIVE);
		// The creative player stands 10 blocks from the leader, toward x = 0, so it gets the
		// soldiers' state without being targeted.
		player.teleportTo(leader.getX() + (leader.getX() > 0 ? -10 : 10), GROUND, leader.getZ());
		for (ZombieVietnamSoldierEntity s : m)
			assertEquals(1 + new Random(s.getUUID().getMostSignificantBits() ^ s.getUUID().getLeastSignificantBits()).nextInt(3), VietnamPatrolPose.variant(s));
		tick(level.getServer(), 40);
		VietnamRifleState state = sent(player, leader);
		assertEquals(VietnamPatrolPose.variant(leader), state.patrolVariant());
		assertTrue(state.patrolCalm() && state.patrolWalking());
		// A straggler 14 blocks off makes the leader wait, so it stays calm but stops walking.
		last.teleportTo(leader.getX() + (leader.getX() > 0 ? -14 : 14), GROUND, leader.getZ());
		tick(level.getServer(), 10);
		assertTrue(sent(player, leader).patrolCalm() && !sent(player, leader).patrolWalking());
		player.setGameMode(GameType.SURVIVAL);
		// Targeting a survival player ends the calm pose by the next tick.
		leader.setTarget(player);
		tick(level.getServer(), 1);
		assertFalse(sent(player, leader).patrolCalm());
	}
}
