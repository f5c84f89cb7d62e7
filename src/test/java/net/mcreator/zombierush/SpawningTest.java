package net.mcreator.zombierush;

import static net.mcreator.zombierush.TestWorld.FLOOR;
import static net.mcreator.zombierush.TestWorld.GROUND;
import static net.mcreator.zombierush.TestWorld.of;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.mcreator.zombierush.burglar.BurglarForm;
import net.mcreator.zombierush.combat.VietnamAmbush;
import net.mcreator.zombierush.combat.VietnamPatrol;
import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.mcreator.zombierush.entity.ZombieburglarEntity;
import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.mcreator.zombierush.init.ZombieRushModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.AmbientAdditionsSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.MobSpawnEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import org.junit.jupiter.api.Test;

/** Natural spawning by the host's spawner over built areas, a player in the middle, and the spawn eggs. */
class SpawningTest {
	/**
	 * Feet height on the built ground. It lies at the bottom of the world, so most of the spawner's picks (from
	 * the world's bottom up to the surface) land on it. Under it a cave 3 high may have its feet at CAVE.
	 */
	private static final int R = 48, FEET = -58, CAVE = FEET - 5;
	/** While set, every pool outside plains also offers this entry, as a data pack adding it everywhere would. */
	private static MobSpawnSettings.SpawnerData offered;

	static {
		NeoForge.EVENT_BUS.addListener(EventPriority.HIGHEST, false, LevelEvent.PotentialSpawns.class, e -> {
			if (offered != null && !e.getLevel().getBiome(e.getPos()).is(Biomes.PLAINS) && !e.getSpawnerDataList().contains(offered))
				e.addSpawnerData(offered);
		});
	}

	/** Stone under grass from -R to R-1 in the biome, a dark cave 3 high under it all if asked, a creative player at 0,0 and natural spawning on. */
	private static void ground(ServerLevel level, ResourceKey<Biome> biome, boolean cave) {
		level.fill(new BlockPos(-R, level.getMinBuildHeight(), -R), new BlockPos(R - 1, FEET - 2, R - 1), Blocks.STONE.defaultBlockState());
		level.fill(new BlockPos(-R, FEET - 1, -R), new BlockPos(R - 1, FEET - 1, R - 1), Blocks.GRASS_BLOCK.defaultBlockState());
		if (cave)
			level.fill(new BlockPos(-R, CAVE, -R), new BlockPos(R - 1, CAVE + 2, R - 1), Blocks.AIR.defaultBlockState());
		level.setBiome(new BlockPos(-R, 0, -R), new BlockPos(R - 1, 0, R - 1), biome);
		TestWorld.player(level, 0.5, FEET, 0.5, GameType.CREATIVE);
		level.setSpawningEnabled(true);
	}

	/**
	 * Ticks from the given time of day until done holds (at most max ticks) and gives every mob that joined a
	 * level. Each is swept away at the end of its tick, so the monster cap stays open.
	 */
	private static List<Mob> spawns(MinecraftServer server, long dayTime, int max, Predicate<List<Mob>> done) {
		List<EntityJoinLevelEvent> joins = TestWorld.record(EntityJoinLevelEvent.class);
		server.getAllLevels().forEach(l -> l.setDayTime(dayTime));
		List<Mob> out = new ArrayList<>();
		for (int i = 0; i < max && !done.test(out); i++) {
			joins.clear();
			server.tick();
			for (EntityJoinLevelEvent e : joins)
				if (e.getEntity() instanceof Mob mob && !mob.isRemoved()) {
					out.add(mob);
					mob.discard();
				}
		}
		return out;
	}

	/** How many times the spawner tried the type where the check holds (placement checks posted). */
	private static long tried(List<MobSpawnEvent.SpawnPlacementCheck> checks, EntityType<?> type, Predicate<MobSpawnEvent.SpawnPlacementCheck> where) {
		return checks.stream().filter(c -> c.getEntityType() == type && where.test(c)).count();
	}

	private static boolean in(MobSpawnEvent.SpawnPlacementCheck check, ResourceKey<Biome> biome) {
		return check.getLevel().getBiome(check.getPos()).is(biome);
	}

	@Test
	void tf2SoldierSpawnsNaturallyOnlyInItsBiomesInTheDark() {
		MinecraftServer server = TestWorld.server();
		List<MobSpawnEvent.SpawnPlacementCheck> checks = TestWorld.record(MobSpawnEvent.SpawnPlacementCheck.class);
		ground(server.overworld(), Biomes.PLAINS, false);
		server.overworld().setBiome(new BlockPos(0, 0, -R), new BlockPos(R - 1, 0, R - 1), Biomes.DESERT);
		ground(server.getLevel(Level.NETHER), Biomes.NETHER_WASTES, false);
		EntityType<Zombietf2Entity> type = ZombieRushModEntities.ZOMBIETF_2.get();
		offered = new MobSpawnSettings.SpawnerData(type, 20, 1, 1);
		try {
			// At noon the soldier is tried on the plains but the light keeps it away.
			List<Mob> day = spawns(server, 6000, 400, m -> tried(checks, type, c -> in(c, Biomes.PLAINS)) >= 10);
			assertTrue(tried(checks, type, c -> in(c, Biomes.PLAINS)) >= 10, "the soldier was hardly tried at noon");
			assertTrue(of(day, Zombietf2Entity.class).isEmpty(), "a soldier spawned in daylight");

			// At midnight it spawns on the plains (its biome tag), never in the desert or the nether it is offered in.
			checks.clear();
			List<Mob> night = spawns(server, 18000, 600, m -> of(m, Zombietf2Entity.class).size() >= 5
					&& tried(checks, type, c -> in(c, Biomes.DESERT)) >= 10 && tried(checks, type, c -> in(c, Biomes.NETHER_WASTES)) >= 10);
			List<Zombietf2Entity> soldiers = of(night, Zombietf2Entity.class);
			assertTrue(soldiers.size() >= 5, "only " + soldiers.size() + " soldiers spawned");
			assertTrue(tried(checks, type, c -> in(c, Biomes.DESERT)) >= 10 && tried(checks, type, c -> in(c, Biomes.NETHER_WASTES)) >= 10, "the offered soldier was hardly tried");
			for (Zombietf2Entity s : soldiers)
				assertTrue(s.level().dimension() == Level.OVERWORLD && s.level().getBiome(s.blockPosition()).is(Biomes.PLAINS), "soldier at " + s.blockPosition() + " in " + s.level().dimension());
		} finally {
			offered = null;
		}
	}

	@Test
	void burglarSpawnsNaturallyAloneOnTheSurfaceOutsideJungles() {
		MinecraftServer server = TestWorld.server();
		List<MobSpawnEvent.SpawnPlacementCheck> checks = TestWorld.record(MobSpawnEvent.SpawnPlacementCheck.class);
		ServerLevel level = server.overworld();
		ground(level, Biomes.PLAINS, true);
		level.setBiome(new BlockPos(-R, 0, -R), new BlockPos(-R / 2 - 1, 0, R - 1), Biomes.JUNGLE);
		EntityType<ZombieburglarEntity> type = ZombieRushModEntities.ZOMBIEBURGLAR.get();
		List<MobSpawnSettings.SpawnerData> entries = Biomes.holder(Biomes.PLAINS).value().getMobSettings().getMobs(MobCategory.MONSTER).unwrap().stream()
				.filter(d -> d.type == type).toList();
		assertEquals(1, entries.size());
		assertEquals(List.of(6, 1, 1), List.of(entries.get(0).getWeight().asInt(), entries.get(0).minCount, entries.get(0).maxCount));

		// Tried in the cave under the plains; the jungle strip in the west is busy with its own soldiers.
		List<Mob> mobs = spawns(server, 18000, 600, m -> of(m, ZombieburglarEntity.class).size() >= 2
				&& of(m, ZombieVietnamSoldierEntity.class).size() >= 10 && tried(checks, type, c -> c.getPos().getY() == CAVE) >= 3);
		List<ZombieburglarEntity> burglars = of(mobs, ZombieburglarEntity.class);
		assertTrue(burglars.size() >= 2, "only " + burglars.size() + " burglars spawned");
		assertTrue(of(mobs, ZombieVietnamSoldierEntity.class).size() >= 10 && tried(checks, type, c -> c.getPos().getY() == CAVE) >= 3, "jungle or cave hardly tried");
		for (ZombieburglarEntity b : burglars) {
			assertTrue(b.blockPosition().getY() == FEET && !level.getBiome(b.blockPosition()).is(Biomes.JUNGLE), "burglar at " + b.blockPosition());
			assertFalse(BurglarForm.hasDoor(b));
		}
	}

	@Test
	void vietnamSoldierSpawnsNaturallyOnExposedJungleGroundAsAmbushOrPatrol() {
		MinecraftServer server = TestWorld.server();
		ServerLevel level = server.overworld();
		ground(level, Biomes.JUNGLE, true);
		// Small trees: trunk 3 high, leaves 5x5 above it and 3x3 on top.
		for (int x = -R + 4; x < R; x += 8)
			for (int z = -R + 4; z < R; z += 8) {
				level.fill(new BlockPos(x - 2, FEET + 3, z - 2), new BlockPos(x + 2, FEET + 3, z + 2), Blocks.JUNGLE_LEAVES.defaultBlockState());
				level.fill(new BlockPos(x - 1, FEET + 4, z - 1), new BlockPos(x + 1, FEET + 4, z + 1), Blocks.JUNGLE_LEAVES.defaultBlockState());
				level.fill(new BlockPos(x, FEET, z), new BlockPos(x, FEET + 2, z), Blocks.JUNGLE_LOG.defaultBlockState());
			}
		Predicate<ZombieVietnamSoldierEntity> ambush = VietnamAmbush::pinned;

		List<Mob> mobs = spawns(server, 18000, 600, m -> of(m, ZombieVietnamSoldierEntity.class).stream().anyMatch(ambush)
				&& m.stream().filter(z -> z.getType() == EntityType.ZOMBIE).count() >= 20);
		List<ZombieVietnamSoldierEntity> soldiers = of(mobs, ZombieVietnamSoldierEntity.class);
		assertTrue(soldiers.stream().anyMatch(ambush), "no soldier took an ambush site");
		for (ZombieVietnamSoldierEntity s : soldiers)
			assertTrue(s.getY() >= FEET && (ambush.test(s) || VietnamPatrol.marked(s)), "soldier at " + s.position() + " mode " + VietnamAmbush.mode(s));
		// Other monsters only underground: the zombies all came in the cave.
		List<Mob> zombies = mobs.stream().filter(z -> z.getType() == EntityType.ZOMBIE).toList();
		assertTrue(zombies.size() >= 20, "only " + zombies.size() + " zombies in the cave");
		for (Mob z : zombies)
			assertEquals(CAVE, z.blockPosition().getY(), "zombie at " + z.blockPosition());
	}

	@Test
	void jungleBiomesCarryTheGunfireAmbience() {
		TestWorld.server();
		for (ResourceKey<Biome> jungle : List.of(Biomes.JUNGLE, Biomes.SPARSE_JUNGLE, Biomes.BAMBOO_JUNGLE)) {
			AmbientAdditionsSettings sound = Biomes.holder(jungle).value().getAmbientAdditions().orElseThrow();
			assertEquals("zombie_rush:biome_jungle_strelba", sound.getSoundEvent().value().getLocation().toString());
			assertEquals(1 / 1200.0, sound.getTickChance(), 1e-9);
		}
		assertTrue(Biomes.holder(Biomes.PLAINS).value().getAmbientAdditions().isEmpty());
	}

	@Test
	void spawnEggsSpawnTheirZombiesAnywhere() {
		ServerLevel level = TestWorld.flat(16);
		ServerLevel nether = level.getServer().getLevel(Level.NETHER);
		nether.fill(new BlockPos(-2, FLOOR, -2), new BlockPos(1, FLOOR, 1), Blocks.NETHERRACK.defaultBlockState());
		ServerPlayer player = TestWorld.player(level, 0.5, GROUND, 0.5, GameType.CREATIVE);

		Mob tf2 = ((DeferredSpawnEggItem) ZombieRushModItems.ZOMBIETF_2_SPAWN_EGG.get()).spawn(nether, new BlockPos(0, FLOOR, 0), player);
		Mob burglar = ((DeferredSpawnEggItem) ZombieRushModItems.ZOMBIEBURGLAR_SPAWN_EGG.get()).spawn(level, new BlockPos(-4, FLOOR, 0), player);
		Mob soldier = ((DeferredSpawnEggItem) ZombieRushModItems.ZOMBIE_VIETNAM_SOLDIER_SPAWN_EGG.get()).spawn(level, new BlockPos(4, FLOOR, 0), player);
		TestWorld.tick(level.getServer(), 1);
		assertTrue(nether.getEntities().contains(tf2) && level.getEntities().contains(burglar) && level.getEntities().contains(soldier));
	}
}
