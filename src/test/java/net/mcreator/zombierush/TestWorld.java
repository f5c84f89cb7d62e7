package net.mcreator.zombierush;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;

/** Shared fixture for the tests: the loaded mod, a fresh server per test, flat ground and an event recorder. */
public final class TestWorld {
	/** Top of the flat floor (grass); feet stand at {@link #GROUND}. */
	public static final int FLOOR = 63, GROUND = FLOOR + 1;
	/** The bottom of the door of {@link #house}. */
	public static final BlockPos DOOR = new BlockPos(3, GROUND, 0);
	private static final Map<Class<?>, List<Event>> RECORDED = new HashMap<>();

	private TestWorld() {}

	/** Loads the mod once, forgets what earlier tests recorded and gives a new server. */
	public static MinecraftServer server() {
		ModLoader.loadMods(false);
		RECORDED.values().forEach(List::clear);
		return new MinecraftServer();
	}

	/** A new server whose overworld has stone under grass at {@link #FLOOR} from -r to r-1 around 0,0, plains. */
	public static ServerLevel flat(int r) {
		return flat(r, Biomes.PLAINS);
	}

	/** {@link #flat(int)} in the given biome. */
	public static ServerLevel flat(int r, ResourceKey<Biome> biome) {
		ServerLevel level = server().overworld();
		level.fill(new BlockPos(-r, FLOOR - 4, -r), new BlockPos(r - 1, FLOOR - 1, r - 1), Blocks.STONE.defaultBlockState());
		level.fill(new BlockPos(-r, FLOOR, -r), new BlockPos(r - 1, FLOOR, r - 1), Blocks.GRASS_BLOCK.defaultBlockState());
		level.setBiome(new BlockPos(-r, 0, -r), new BlockPos(r - 1, 0, r - 1), biome);
		return level;
	}

	/** {@link #flat(int) flat(32)} with oak leaves at x -1..1, z 0 on the floor: a ground ambush site for {@link #ambusher}. */
	public static ServerLevel leaves() {
		ServerLevel level = flat(32);
		level.fill(new BlockPos(-1, GROUND, 0), new BlockPos(1, GROUND, 0), Blocks.OAK_LEAVES.defaultBlockState());
		return level;
	}

	/** A Vietnam soldier at (0.5, GROUND + 1, 0.5), on the middle leaf of {@link #leaves()}. */
	public static ZombieVietnamSoldierEntity ambusher(ServerLevel level) {
		return spawn(ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get(), level, 0.5, GROUND + 1, 0.5);
	}

	/** Logs at (x+1, 64..69, 0) with four leaves at the top; a Vietnam soldier at (x+0.5, 68, 0.5) west of the trunk. */
	public static ZombieVietnamSoldierEntity tree(ServerLevel level, int x) {
		level.fill(new BlockPos(x + 1, GROUND, 0), new BlockPos(x + 1, GROUND + 5, 0), Blocks.OAK_LOG.defaultBlockState());
		for (BlockPos leaf : new BlockPos[] {new BlockPos(x + 1, 70, 0), new BlockPos(x + 2, 69, 0), new BlockPos(x + 1, 69, 1), new BlockPos(x + 1, 69, -1)})
			level.setBlockAndUpdate(leaf, Blocks.OAK_LEAVES.defaultBlockState());
		return spawn(ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get(), level, x + 0.5, 68, 0.5);
	}

	/** Four walls of the given height standing on the floor around the box x0..x1, z0..z1 (inclusive). */
	public static void room(ServerLevel level, int x0, int z0, int x1, int z1, int height, BlockState wall) {
		int top = GROUND + height - 1;
		level.fill(new BlockPos(x0, GROUND, z0), new BlockPos(x1, top, z0), wall);
		level.fill(new BlockPos(x0, GROUND, z1), new BlockPos(x1, top, z1), wall);
		level.fill(new BlockPos(x0, GROUND, z0), new BlockPos(x0, top, z1), wall);
		level.fill(new BlockPos(x1, GROUND, z0), new BlockPos(x1, top, z1), wall);
	}

	/** A stone room x 3..9, z -3..3, 3 high, closed by the given door at {@link #DOOR}. */
	public static void house(ServerLevel level, Block door) {
		room(level, 3, -3, 9, 3, 3, Blocks.STONE.defaultBlockState());
		((DoorBlock) door).placeAt(level, DOOR, Direction.EAST, DoorHingeSide.LEFT);
	}

	public static <T extends Entity> T spawn(EntityType<T> type, ServerLevel level, double x, double y, double z) {
		T entity = type.create(level);
		entity.moveTo(x, y, z, 0, 0);
		level.addFreshEntity(entity);
		return entity;
	}

	/** A mob on the floor with its AI off. */
	public static <T extends Mob> T still(EntityType<T> type, ServerLevel level, double x, double z) {
		T mob = spawn(type, level, x, GROUND, z);
		mob.setNoAi(true);
		return mob;
	}

	public static ServerPlayer player(ServerLevel level, double x, double y, double z, GameType mode) {
		ServerPlayer player = new ServerPlayer(level);
		player.setGameMode(mode);
		player.moveTo(x, y, z, 0, 0);
		level.addFreshEntity(player);
		return player;
	}

	public static void tick(MinecraftServer server, int n) {
		for (int i = 0; i < n; i++)
			server.tick();
	}

	/** Ticks until the condition holds (checked before each tick); false if it still fails after max ticks. */
	public static boolean tickUntil(MinecraftServer server, int max, BooleanSupplier done) {
		for (int i = 0; i < max; i++) {
			if (done.getAsBoolean())
				return true;
			server.tick();
		}
		return done.getAsBoolean();
	}

	/** The items of this type, in order: entities, mobs, payloads a player received. */
	public static <T> List<T> of(Collection<?> items, Class<T> type) {
		return items.stream().filter(type::isInstance).map(type::cast).toList();
	}

	public static List<Level.PlayedSound> sounds(Level level, SoundEvent sound) {
		return level.playedSounds.stream().filter(s -> s.sound().value() == sound).toList();
	}

	/** Every event of this type that went through (not cancelled) since the last {@link #server()}. */
	@SuppressWarnings("unchecked")
	public static <T extends Event> List<T> record(Class<T> type) {
		return (List<T>) RECORDED.computeIfAbsent(type, k -> {
			List<Event> list = new ArrayList<>();
			NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, false, type, list::add);
			return list;
		});
	}
}
