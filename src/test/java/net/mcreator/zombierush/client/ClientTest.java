package net.mcreator.zombierush.client;

import static net.mcreator.zombierush.TestWorld.GROUND;

import java.util.*;
import net.mcreator.zombierush.TestWorld;
import net.mcreator.zombierush.client.model.animations.*;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import org.junit.jupiter.api.Test;

class ClientTest {
	static Map<AnimationDefinition, String> names = new IdentityHashMap<>();
	static {
		for (Class<?> c : List.of(ZombieSoldieTF2Animation.class, zombiebrigadirAnimation.class, zombiebrigadir_the_doorAnimation.class, ZombieVietnamSoldierAnimation.class))
			for (var f : c.getFields()) try { names.put((AnimationDefinition) f.get(null), f.getName()); } catch (Exception e) {}
	}
	@Test
	void scratch() {
		ServerLevel level = TestWorld.flat(24);
		level.fill(new BlockPos(5, GROUND, -2), new BlockPos(9, GROUND + 3, 2), Blocks.STONE.defaultBlockState());
		ServerPlayer player = TestWorld.player(level, 6.5, GROUND + 4, 0.5, GameType.SURVIVAL);
		Minecraft mc = Minecraft.getInstance();
		mc.connect(player);
		var joins = TestWorld.record(EntityJoinLevelEvent.class);
		var s = ZombieRushModEntities.ZOMBIETF_2.get().create(level);
		s.getPersistentData().putInt("zr_soldier_texture_variant", 2);
		s.moveTo(-8.5, GROUND, 0.5, 0, 0);
		level.addFreshEntity(s);
		for (int i = 0; i < 400; i++) {
			int n = joins.size();
			TestWorld.tick(level.getServer(), 1);
			player.setHealth(20);
			String j = "";
			for (var e : joins.subList(n, joins.size())) if (!e.getLevel().isClientSide()) j += e.getEntity().getClass().getSimpleName() + " ";
			var d = s.getPersistentData();
			for (var dr : mc.renderFrame(0.5F))
				if (dr.entity().getId() == s.getId())
					System.out.println(level.getGameTime() + " tgt=" + (s.getTarget()!=null) + " " + d.getString("zr_active_weapon") + " jump=" + d.getString("zr_rocket_jump_state") + " shovel=" + d.get("zr_shovel_attack_start") + " " + j + " -> " + dr.clips().stream().map(names::get).toList() + " " + dr.texture().getPath() + String.format(" %.1f %.1f %.1f", s.getX(), s.getY(), s.getZ()));
		}
	}
}
