package net.mcreator.zombierush.combat;

import static net.mcreator.zombierush.TestWorld.GROUND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.mcreator.zombierush.TestWorld;
import net.mcreator.zombierush.entity.VintovkaPelletEntity;
import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.mcreator.zombierush.network.VietnamRiflePuff;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import org.junit.jupiter.api.Test;

class VietnamCombatTest {
	static ZombieVietnamSoldierEntity soldier(ServerLevel level, double x, double z, float yaw) {
		ZombieVietnamSoldierEntity s = ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get().create(level);
		s.getPersistentData().putInt(VietnamAmbush.MODE, 0);
		s.moveTo(x, GROUND, z, yaw, 0);
		level.addFreshEntity(s);
		return s;
	}

	static <T extends Mob> T still(EntityType<T> type, ServerLevel level, double x, double z) {
		T mob = TestWorld.spawn(type, level, x, GROUND, z);
		mob.setNoAi(true);
		return mob;
	}

	static List<Level.PlayedSound> sounds(Level level, String path) {
		return level.playedSounds.stream().filter(s -> s.sound().value().getLocation().getPath().equals(path)).toList();
	}

	@Test
	void rifle() {
		ServerLevel level = TestWorld.flat(24);
		List<EntityJoinLevelEvent> joins = TestWorld.record(EntityJoinLevelEvent.class);
		ZombieVietnamSoldierEntity soldier = soldier(level, 0.5, 0.5, -90);
		Villager villager = still(EntityType.VILLAGER, level, 10.5, 0.5);
		villager.getAttribute(Attributes.MAX_HEALTH).setBaseValue(60);
		villager.setHealth(60);
		ServerPlayer near = TestWorld.player(level, 0.5, GROUND, 20.5, GameType.CREATIVE);
		soldier.setTarget(villager);
		CompoundTag data = soldier.getPersistentData();
		List<Long> shots = new ArrayList<>();
		for (int i = 0; i < 400 && villager.isAlive(); i++) {
			level.getServer().tick();
			long now = level.getGameTime();
			int before = shots.size();
			System.out.println(now + " ammo=" + data.getInt(VietnamRifle.AMMO) + " rel=" + data.getBoolean(VietnamRifle.RELOADING) + " el=" + data.getInt(VietnamRifle.RELOAD_ELAPSED) + " start=" + data.get(VietnamRifle.START) + " hp=" + villager.getHealth() + " state=" + data.getString("zr_vietnam_move_state") + " body=" + soldier.yBodyRot + " pos=" + soldier.position() + " sounds=" + level.playedSounds.size() + " joins=" + joins.size());
		}
		System.out.println(level.playedSounds);
		System.out.println(near.receivedPayloads);
	}

	static String st(ZombieVietnamSoldierEntity s) {
		CompoundTag d = s.getPersistentData();
		return s.level().getGameTime() + " st=" + d.getString("zr_vietnam_move_state") + " fail=" + d.getInt("zr_vietnam_move_failures") + " retry=" + d.getLong("zr_vietnam_move_retry") + " pos=" + s.position() + " body=" + s.yBodyRot + " tgt=" + s.getTarget() + " ammo=" + d.getInt(VietnamRifle.AMMO) + " knife=" + d.getBoolean(VietnamKnife.SELECTED) + " kstart=" + d.get(VietnamKnife.START) + " rstart=" + d.get(VietnamRifle.START);
	}

	@Test
	void zombieOnLine() {
		ServerLevel level = TestWorld.flat(24);
		ZombieVietnamSoldierEntity soldier = soldier(level, 0.5, 0.5, -90);
		var zombie = still(EntityType.ZOMBIE, level, 5.5, 0.5);
		Villager villager = still(EntityType.VILLAGER, level, 10.5, 0.5);
		soldier.setTarget(villager);
		for (int i = 0; i < 120; i++) {
			level.getServer().tick();
			if (i % 5 == 0) System.out.println("ZL " + st(soldier) + " zhp=" + zombie.getHealth() + " vhp=" + villager.getHealth());
		}
	}

	@Test
	void position() {
		ServerLevel level = TestWorld.flat(36);
		ZombieVietnamSoldierEntity soldier = soldier(level, 0.5, 0.5, 90);
		Villager villager = still(EntityType.VILLAGER, level, 30.5, 0.5);
		soldier.setTarget(villager);
		for (int i = 0; i < 200; i++) {
			level.getServer().tick();
			if (i % 3 == 0) System.out.println("POS " + st(soldier) + " d=" + soldier.distanceTo(villager) + " vhp=" + villager.getHealth());
		}
		ServerLevel l2 = TestWorld.flat(24);
		TestWorld.room(l2, 8, -2, 12, 2, 4, net.minecraft.world.level.block.Blocks.STONE.defaultBlockState());
		ZombieVietnamSoldierEntity s2 = soldier(l2, 0.5, 0.5, -90);
		Villager v2 = still(EntityType.VILLAGER, l2, 10.5, 0.5);
		s2.setTarget(v2);
		for (int i = 0; i < 500; i++) {
			l2.getServer().tick();
			if (i % 10 == 0) System.out.println("WALL " + st(s2));
		}
	}

	@Test
	void knife() {
		ServerLevel level = TestWorld.flat(24);
		ZombieVietnamSoldierEntity soldier = soldier(level, 0.5, 0.5, -90);
		Villager villager = still(EntityType.VILLAGER, level, 2.5, 0.5);
		soldier.setTarget(villager);
		for (int i = 0; i < 90 && villager.isAlive(); i++) {
			level.getServer().tick();
			System.out.println("KN " + st(soldier) + " vhp=" + villager.getHealth() + " " + sounds(level, "knife_hit").size());
		}
		Villager v2 = still(EntityType.VILLAGER, level, 2.5, 0.5);
		soldier.setTarget(v2);
		level.getServer().tick();
		System.out.println("K2 " + st(soldier));
		v2.teleportTo(5.5, GROUND, 0.5);
		for (int i = 0; i < 12; i++) {
			level.getServer().tick();
			System.out.println("K2 " + st(soldier) + " d=" + soldier.distanceTo(v2));
		}
	}

	@Test
	void targeting() {
		ServerLevel level = TestWorld.flat(40);
		ZombieVietnamSoldierEntity soldier = soldier(level, 0.5, 0.5, -90);
		ServerPlayer creative = TestWorld.player(level, 4.5, GROUND, 0.5, GameType.CREATIVE);
		ServerPlayer spect = TestWorld.player(level, 6.5, GROUND, 0.5, GameType.SPECTATOR);
		var zombie = still(EntityType.ZOMBIE, level, 8.5, 0.5);
		System.out.println("T fr=" + soldier.getAttributeValue(Attributes.FOLLOW_RANGE));
		TestWorld.tick(level.getServer(), 100);
		System.out.println("T1 " + st(soldier));
		soldier.setTarget(creative); System.out.println("T2 " + soldier.getTarget());
		soldier.setTarget(zombie); System.out.println("T3 " + soldier.getTarget());
		ServerPlayer surv = TestWorld.player(level, 35.5, GROUND, 0.5, GameType.SURVIVAL);
		for (int i = 0; i < 100 && soldier.getTarget() != surv; i++) level.getServer().tick();
		System.out.println("T4 " + st(soldier));
	}

	@Test
	void revenge() {
		ServerLevel level = TestWorld.server().overworld();
		level.fill(new net.minecraft.core.BlockPos(-16, 60, -8), new net.minecraft.core.BlockPos(112, 63, 8), net.minecraft.world.level.block.Blocks.STONE.defaultBlockState());
		TestWorld.room(level, -10, -2, -6, 2, 3, net.minecraft.world.level.block.Blocks.STONE.defaultBlockState());
		level.fill(new net.minecraft.core.BlockPos(-10, GROUND + 3, -2), new net.minecraft.core.BlockPos(-6, GROUND + 3, 2), net.minecraft.world.level.block.Blocks.STONE.defaultBlockState());
		ServerPlayer player = TestWorld.player(level, -7.5, GROUND, 0.5, GameType.SURVIVAL);
		ZombieVietnamSoldierEntity v = soldier(level, 0.5, 0.5, 90), p1 = soldier(level, 50.5, 0.5, 90), p2 = soldier(level, 100.5, 0.5, 90);
		TestWorld.tick(level.getServer(), 5);
		v.hurt(v.damageSources().playerAttack(player), 1);
		System.out.println("R1 " + v.getTarget() + " " + p1.getTarget() + " " + p2.getTarget() + " " + VietnamRevenge.broadcasts(level));
		TestWorld.tick(level.getServer(), 11);
		ZombieVietnamSoldierEntity p3 = soldier(level, 60.5, 4.5, 90);
		v.hurt(v.damageSources().playerAttack(player), 1);
		System.out.println("R2 " + p3.getTarget() + " " + VietnamRevenge.broadcasts(level) + " hp=" + v.getHealth());
		TestWorld.tick(level.getServer(), 10);
		v.hurt(v.damageSources().playerAttack(player), 1);
		System.out.println("R3 " + p3.getTarget() + " " + VietnamRevenge.broadcasts(level) + " hp=" + v.getHealth());
		long t0 = level.getGameTime();
		for (int i = 0; i < 1300; i++) {
			level.getServer().tick();
			if (i % 100 == 0 || i > 1190 && i < 1205) System.out.println("R4 " + (level.getGameTime() - t0) + " " + st(v) + " | " + st(p1) + " | " + p3.getTarget() + " php=" + player.getHealth());
		}
	}

	@Test
	void sounds() {
		ServerLevel level = TestWorld.flat(24);
		var B = net.minecraft.world.level.block.Blocks.OAK_LEAVES.defaultBlockState();
		level.fill(new net.minecraft.core.BlockPos(-1, 63, 5), new net.minecraft.core.BlockPos(1, 63, 5), B);
		level.fill(new net.minecraft.core.BlockPos(10, 64, 5), new net.minecraft.core.BlockPos(10, 65, 5), net.minecraft.world.level.block.Blocks.OAK_LOG.defaultBlockState());
		level.fill(new net.minecraft.core.BlockPos(9, 66, 4), new net.minecraft.core.BlockPos(11, 66, 6), B);
		ZombieVietnamSoldierEntity g = TestWorld.spawn(ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get(), level, 0.5, GROUND, 5.5);
		ZombieVietnamSoldierEntity t = TestWorld.spawn(ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get(), level, 9.5, GROUND, 5.5);
		var zombie = still(EntityType.ZOMBIE, level, -10.5, -10.5);
		TestWorld.tick(level.getServer(), 400);
		System.out.println("S modes " + VietnamAmbush.mode(g) + " " + VietnamAmbush.mode(t) + " " + g.position() + t.position());
		t.getPersistentData().putInt(VietnamAmbush.MODE, 4);
		TestWorld.tick(level.getServer(), 400);
		System.out.println("S modes " + VietnamAmbush.mode(g) + " " + VietnamAmbush.mode(t));
		for (var p : level.playedSounds) System.out.println("S " + p);
	}

	@Test
	void pillar() {
		ServerLevel level = TestWorld.flat(24);
		var S = net.minecraft.world.level.block.Blocks.STONE.defaultBlockState();
		level.fill(new net.minecraft.core.BlockPos(10, GROUND, 0), new net.minecraft.core.BlockPos(10, GROUND + 2, 0), S);
		level.fill(new net.minecraft.core.BlockPos(5, GROUND, -2), new net.minecraft.core.BlockPos(5, GROUND + 5, 2), S);
		ZombieVietnamSoldierEntity soldier = soldier(level, 0.5, 0.5, -90);
		Villager villager = still(EntityType.VILLAGER, level, 10.5, 0.5);
		villager.moveTo(10.5, GROUND + 3, 0.5);
		soldier.setTarget(villager);
		for (int i = 0; i < 200; i++) {
			level.getServer().tick();
			if (i % 5 == 0) System.out.println("PIL " + st(soldier) + " vhp=" + villager.getHealth() + " vpos=" + villager.position());
		}
	}

	@Test
	void pellets() {
		ServerLevel level = TestWorld.flat(24);
		var S = net.minecraft.world.level.block.Blocks.STONE.defaultBlockState();
		level.fill(new net.minecraft.core.BlockPos(-10, GROUND, 8), new net.minecraft.core.BlockPos(10, GROUND + 3, 8), S);
		ZombieVietnamSoldierEntity soldier = soldier(level, 0.5, -10.5, -90);
		soldier.setNoAi(true);
		var zombie = still(EntityType.ZOMBIE, level, 5.5, 0.5);
		Villager villager = still(EntityType.VILLAGER, level, -5.5, 0.5);
		VintovkaPelletEntity stray = new VintovkaPelletEntity(ZombieRushModEntities.VINTOVKA_PELLET.get(), soldier, level, null);
		System.out.println("P1 " + level.addFreshEntity(stray) + " " + stray.isRemoved());
		VintovkaPelletEntity a = new VintovkaPelletEntity(ZombieRushModEntities.VINTOVKA_PELLET.get(), soldier, level, null);
		a.setPos(5.5, GROUND + 1, -4.5); a.shoot(0, 0, 1, 12, 0);
		VintovkaPelletEntity b = new VintovkaPelletEntity(ZombieRushModEntities.VINTOVKA_PELLET.get(), soldier, level, null);
		b.setPos(-5.5, GROUND + 1, -4.5); b.shoot(0, 0, 1, 12, 0);
		VintovkaPelletEntity c = new VintovkaPelletEntity(ZombieRushModEntities.VINTOVKA_PELLET.get(), soldier, level, null);
		c.setPos(0.5, GROUND + 1, 2.5); c.shoot(0, 0, 1, 12, 0);
		System.out.println("P2 " + level.addLoadedEntity(a) + level.addLoadedEntity(b) + level.addLoadedEntity(c));
		soldier.discard();
		level.getServer().tick();
		System.out.println("P3 " + a.isRemoved() + b.isRemoved() + c.isRemoved() + " z=" + zombie.getHealth() + " v=" + villager.getHealth() + " c=" + c.position());
	}
}
