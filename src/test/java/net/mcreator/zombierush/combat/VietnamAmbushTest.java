package net.mcreator.zombierush.combat;

import static net.mcreator.zombierush.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.zombierush.entity.VintovkaPelletEntity;
import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class VietnamAmbushTest {
	static ZombieVietnamSoldierEntity soldier(ServerLevel level, double x, double y, double z) {
		return spawn(ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get(), level, x, y, z);
	}

	static long pellets(ServerLevel level) {
		return level.getEntities().stream().filter(e -> e instanceof VintovkaPelletEntity).count();
	}

	/** Oak leaves at x -1..1, y 64, z 0. */
	static ServerLevel leaves() {
		ServerLevel level = flat(32);
		level.fill(new BlockPos(-1, GROUND, 0), new BlockPos(1, GROUND, 0), Blocks.OAK_LEAVES.defaultBlockState());
		return level;
	}

	@Test
	void groundAmbush() {
		ServerLevel level = leaves();
		MinecraftServer server = level.getServer();
		ZombieVietnamSoldierEntity s = soldier(level, 0.5, GROUND + 1, 0.5);
		for (int i = 0; i < 20; i++) {
			server.tick();
			System.out.println(i + " " + s.position() + " mode=" + VietnamAmbush.mode(s) + " h=" + s.getBbHeight() + " ng=" + s.isNoGravity() + " yaw=" + s.getYRot() + " " + s.getPersistentData());
		}
		level.setBlockAndUpdate(new BlockPos(0, GROUND, 0), Blocks.AIR.defaultBlockState());
		for (int i = 0; i < 10; i++) {
			server.tick();
			System.out.println(i + " " + s.position() + " mode=" + VietnamAmbush.mode(s) + " h=" + s.getBbHeight() + " ng=" + s.isNoGravity() + " og=" + s.onGround());
		}
	}

	@Test
	void springGroundAmbush() {
		ServerLevel level = leaves();
		MinecraftServer server = level.getServer();
		ZombieVietnamSoldierEntity s = soldier(level, 0.5, GROUND + 1, 0.5);
		ServerPlayer p = player(level, 3.5, GROUND, 0.5, GameType.SURVIVAL);
		for (int i = 0; i < 6; i++) {
			server.tick();
			System.out.println(i + " " + s.position() + " v=" + s.getDeltaMovement() + " mode=" + VietnamAmbush.mode(s) + " pellets=" + pellets(level) + " tgt=" + s.getTarget() + " " + s.getPersistentData());
		}
	}

	/** Logs at (1, 64..69, 0) with four leaves on top; a soldier at (0.5, 68, 0.5) beside the trunk. */
	static ZombieVietnamSoldierEntity tree(ServerLevel level) {
		level.fill(new BlockPos(1, GROUND, 0), new BlockPos(1, GROUND + 5, 0), Blocks.OAK_LOG.defaultBlockState());
		for (BlockPos leaf : new BlockPos[] {new BlockPos(1, 70, 0), new BlockPos(2, 69, 0), new BlockPos(1, 69, 1), new BlockPos(1, 69, -1)})
			level.setBlockAndUpdate(leaf, Blocks.OAK_LEAVES.defaultBlockState());
		return soldier(level, 0.5, 68, 0.5);
	}

	@Test
	void treeAmbush() {
		ServerLevel level = flat(32);
		MinecraftServer server = level.getServer();
		ZombieVietnamSoldierEntity s = tree(level);
		server.tick();
		System.out.println(s.position() + " mode=" + VietnamAmbush.mode(s) + " " + s.getPersistentData());
		ServerPlayer p = player(level, 4.5, GROUND, 3.5, GameType.SURVIVAL);
		for (int i = 0; i < 50; i++) {
			server.tick();
			System.out.println(i + " " + s.position() + " mode=" + VietnamAmbush.mode(s) + " tgt=" + s.getTarget() + " pel=" + pellets(level) + " hp=" + p.getHealth() + " aim=" + s.getPersistentData().getFloat("zr_vietnam_ambush_aim_yaw") + "/" + s.getPersistentData().getFloat("zr_vietnam_ambush_aim_pitch") + " yaw=" + s.getYRot() + " head=" + s.getYHeadRot());
		}
		level.setBlockAndUpdate(new BlockPos(1, 68, 0), Blocks.AIR.defaultBlockState());
		for (int i = 0; i < 5; i++) {
			server.tick();
			System.out.println(i + " " + s.position() + " mode=" + VietnamAmbush.mode(s));
		}
	}

	@Test
	void treeDescent() {
		ServerLevel level = flat(32);
		MinecraftServer server = level.getServer();
		ZombieVietnamSoldierEntity s = tree(level);
		server.tick();
		ServerPlayer p = player(level, 3.5, GROUND, 2.5, GameType.SURVIVAL);
		for (int i = 0; i < 25; i++) {
			server.tick();
			System.out.println(i + " " + s.position() + " v=" + s.getDeltaMovement() + " mode=" + VietnamAmbush.mode(s) + " og=" + s.onGround() + " tgt=" + (s.getTarget() != null) + " " + s.getPersistentData().getBoolean("zr_vietnam_tree_descent"));
		}
	}
}
