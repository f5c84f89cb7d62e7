package net.mcreator.zombierush.client;

import static net.mcreator.zombierush.TestWorld.GROUND;

import java.util.*;
import net.mcreator.zombierush.TestWorld;
import net.mcreator.zombierush.client.combat.*;
import net.mcreator.zombierush.client.model.animations.*;
import net.mcreator.zombierush.combat.*;
import net.mcreator.zombierush.entity.*;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import org.junit.jupiter.api.Test;

class ClientTest {
	static Map<AnimationDefinition, String> names = new IdentityHashMap<>();
	static {
		for (Class<?> c : List.of(ZombieSoldieTF2Animation.class, zombiebrigadirAnimation.class, zombiebrigadir_the_doorAnimation.class, ZombieVietnamSoldierAnimation.class, VietnamAmbushAnimations.class, VietnamPatrolAnimations.class))
			for (var f : c.getDeclaredFields()) try { f.setAccessible(true); names.put((AnimationDefinition) f.get(null), f.getName()); } catch (Exception e) {}
	}
	@Test
	void scratch() {
		ServerLevel level = TestWorld.flat(48);
		TestWorld.biome(level, 48, net.minecraft.world.level.biome.Biomes.JUNGLE);
		ServerPlayer player = TestWorld.player(level, 30.5, GROUND, 0.5, GameType.SURVIVAL);
		Minecraft mc = Minecraft.getInstance();
		mc.connect(player);
		level.setSpawningEnabled(true);
		long t0 = System.nanoTime();
		boolean ok = TestWorld.tickUntil(level.getServer(), 1200, () -> level.getEntities().stream().anyMatch(e -> e instanceof ZombieVietnamSoldierEntity s && VietnamPatrol.marked(s)));
		System.out.println("formed " + ok + " at " + level.getGameTime() + " in " + (System.nanoTime() - t0) / 1e6 + " ms");
		level.setSpawningEnabled(false);
		player.setGameMode(GameType.CREATIVE);
		for (int i = 0; i < 200; i++) {
			TestWorld.tick(level.getServer(), 1);
			if (i % 10 != 0) continue;
			for (var e : level.getEntities()) if (e instanceof ZombieVietnamSoldierEntity s) {
				var c = mc.level.getEntity(s.getId());
				var dr = mc.draw(c, 0.5F);
				System.out.println(level.getGameTime() + " " + s.getId() + " marked=" + VietnamPatrol.marked(s) + " v=" + VietnamPatrolPose.variant(s) + " calm=" + c.getPersistentData().getBoolean(VietnamRifleClient.PATROL_CALM) + " mode=" + VietnamAmbush.mode(s) + " tgt=" + (s.getTarget() != null) + " -> " + dr.clips().stream().map(names::get).toList() + String.format(" %.1f %.1f %.1f", s.getX(), s.getY(), s.getZ()));
			}
		}
	}
}
