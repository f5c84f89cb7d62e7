package net.mcreator.zombierush;

import static net.mcreator.zombierush.TestWorld.FLOOR;
import static net.mcreator.zombierush.TestWorld.GROUND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import net.mcreator.zombierush.burglar.BurglarForm;
import net.mcreator.zombierush.combat.VietnamAmbush;
import net.mcreator.zombierush.combat.VietnamJungleAmbience;
import net.mcreator.zombierush.combat.VietnamPatrol;
import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.mcreator.zombierush.entity.ZombieburglarEntity;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.mcreator.zombierush.init.ZombieRushModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.AmbientAdditionsSettings;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import org.junit.jupiter.api.Test;

class SpawningTest {
	/** Feet height in the caves dug under the floor. */
	private static final int CAVE = FLOOR - 12;
	/** While set, every pool outside plains also offers this entry, as a data pack adding it everywhere would. */
	private static MobSpawnSettings.SpawnerData offered;

	static {
		NeoForge.EVENT_BUS.addListener(EventPriority.HIGHEST, false, LevelEvent.PotentialSpawns.class, e -> {
			if (offered != null && !e.getLevel().getBiome(e.getPos()).is(Biomes.PLAINS) && !e.getSpawnerDataList().contains(offered))
				e.addSpawnerData(offered);
		});
	}

	/** A creative player at 0,0 and natural spawning on. */
	private static void open(ServerLevel level) {
		TestWorld.player(level, 0.5, GROUND, 0.5, GameType.CREATIVE);
		level.setSpawningEnabled(true);
	}

	/** Every mob that joined a level in n ticks from the given time of day; each is swept away at once (the cap stays open). */
	private static List<Mob> spawns(MinecraftServer server, long dayTime, int ticks) {
		List<EntityJoinLevelEvent> joins = TestWorld.record(EntityJoinLevelEvent.class);
		server.getAllLevels().forEach(l -> l.setDayTime(dayTime));
		List<Mob> out = new ArrayList<>();
		for (int i = 0; i < ticks; i++) {
			joins.clear();
			server.tick();
			for (EntityJoinLevelEvent e : joins)
				if (e.getEntity() instanceof Mob mob) {
					out.add(mob);
					mob.discard();
				}
		}
		return out;
	}

	private static <T> List<T> of(List<Mob> mobs, Class<T> type) {
		return mobs.stream().filter(type::isInstance).map(type::cast).toList();
	}

	/** A dark room 3 high under the floor of the box x0..x1, z0..z1, its floor at {@link #CAVE}. */
	private static void cave(ServerLevel level, int x0, int z0, int x1, int z1) {
		level.fill(new BlockPos(x0, CAVE - 4, z0), new BlockPos(x1, FLOOR - 5, z1), Blocks.STONE.defaultBlockState());
		level.fill(new BlockPos(x0, CAVE, z0), new BlockPos(x1, CAVE + 2, z1), Blocks.AIR.defaultBlockState());
	}

	/** A jungle tree: trunk 3 high, leaves 5x5 above it and 3x3 on top. */
	private static void tree(ServerLevel level, int x, int z) {
		level.fill(new BlockPos(x - 2, GROUND + 3, z - 2), new BlockPos(x + 2, GROUND + 3, z + 2), Blocks.JUNGLE_LEAVES.defaultBlockState());
		level.fill(new BlockPos(x - 1, GROUND + 4, z - 1), new BlockPos(x + 1, GROUND + 4, z + 1), Blocks.JUNGLE_LEAVES.defaultBlockState());
		level.fill(new BlockPos(x, GROUND, z), new BlockPos(x, GROUND + 2, z), Blocks.JUNGLE_LOG.defaultBlockState());
	}

	@Test
	void explore() {
		ServerLevel level = TestWorld.flat(64);
		TestWorld.biome(level, 64, Biomes.JUNGLE);
		cave(level, 0, -64, 63, 63);
		for (int x = -56; x < 64; x += 16)
			for (int z = -56; z < 64; z += 16)
				tree(level, x, z);
		open(level);
		long t = System.nanoTime();
		List<Mob> mobs = spawns(level.getServer(), 18000, 1000);
		System.out.println("ms=" + (System.nanoTime() - t) / 1000000);
		for (Mob m : mobs)
			System.out.println(m.getType() + " " + m.blockPosition() + " " + (m instanceof ZombieVietnamSoldierEntity s ? VietnamAmbush.mode(s) + " " + VietnamPatrol.marked(s) + " " + s.isRemoved() : ""));
	}
}
