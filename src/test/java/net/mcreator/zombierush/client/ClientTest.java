package net.mcreator.zombierush.client;

import static net.mcreator.zombierush.TestWorld.GROUND;

import net.mcreator.zombierush.TestWorld;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;

class ClientTest {
	@Test
	void scratch() {
		ServerLevel level = TestWorld.flat(24);
		ServerPlayer player = TestWorld.player(level, 0.5, GROUND, 0.5, GameType.SURVIVAL);
		Minecraft mc = Minecraft.getInstance();
		mc.connect(player);
		TestWorld.spawn(ZombieRushModEntities.ZOMBIETF_2.get(), level, 10.5, GROUND, 0.5);
		TestWorld.spawn(ZombieRushModEntities.ZOMBIEBURGLAR.get(), level, -10.5, GROUND, 0.5);
		var v = ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get().create(level);
		v.getPersistentData().putInt("zr_vietnam_ambush_mode", 0);
		v.moveTo(0.5, GROUND, 10.5, 0, 0);
		level.addFreshEntity(v);
		TestWorld.spawn(ZombieRushModEntities.SOLDIER_ROCKET.get(), level, 5.5, GROUND + 5, 5.5);
		TestWorld.spawn(ZombieRushModEntities.SHOTGUN_PELLET.get(), level, 4.5, GROUND + 5, 5.5);
		TestWorld.spawn(ZombieRushModEntities.VINTOVKA_PELLET.get(), level, 3.5, GROUND + 5, 5.5);
		for (int i = 0; i < 60; i++) {
			TestWorld.tick(level.getServer(), 1);
			for (var d : mc.renderFrame(0.5F))
				System.out.println(i + " " + d.entity() + " " + d.renderer().getClass().getSimpleName() + " " + d.texture() + " " + d.cubes() + " " + d.clips().size() + " " + d.entity().getPersistentData());
		}
		System.out.println(mc.level.particles.size() + " particles; sounds " + mc.getSoundManager().played);
	}
}
