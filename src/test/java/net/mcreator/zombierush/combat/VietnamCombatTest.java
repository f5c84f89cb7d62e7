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
}
