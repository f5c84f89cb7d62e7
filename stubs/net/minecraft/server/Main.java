// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.server.Main, the start: loads the mod, lets its three zombies loose on a small flat world with the player's client attached and prints what happens.
package net.minecraft.server;

import java.util.Map;
import java.util.TreeMap;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Unlike the game's server entry point, which reads its options and starts a dedicated server,
 * this main ignores its arguments and plays one fixed scene for TICKS server ticks. Event
 * listeners print target changes, shots, damage and deaths as they happen, and the client draws a
 * frame each tick. At the end it prints a count of each sound played, where each living entity
 * stands with its health, and which renderer and texture last drew each living entity.
 */
public class Main {
	static final int TICKS = 300;
	static MinecraftServer server;
	static String lastShot;
	static int shots;

	public static void main(String[] args) {
		ModLoader.loadMods(false);
		server = new MinecraftServer();
		ServerLevel level = server.overworld();
		// 48x48 plains: stone, dirt, grass on top at y 63; everyone stands at y 64.
		level.fill(new BlockPos(-24, 58, -24), new BlockPos(23, 60, 23), Blocks.STONE.defaultBlockState());
		level.fill(new BlockPos(-24, 61, -24), new BlockPos(23, 62, 23), Blocks.DIRT.defaultBlockState());
		level.fill(new BlockPos(-24, 63, -24), new BlockPos(23, 63, 23), Blocks.GRASS_BLOCK.defaultBlockState());
		level.setBiome(new BlockPos(-24, 0, -24), new BlockPos(23, 0, 23), Biomes.PLAINS);

		var bus = NeoForge.EVENT_BUS;
		bus.addListener(EventPriority.LOWEST, false, LivingChangeTargetEvent.class, e -> {
			if (e.getEntity() instanceof Mob mob && e.getNewAboutToBeSetTarget() != mob.getTarget())
				log(mob, "targets " + name(e.getNewAboutToBeSetTarget()));
		});
		bus.addListener(EventPriority.LOWEST, false, EntityJoinLevelEvent.class, e -> {
			if (e.getEntity() instanceof Projectile p && !e.getLevel().isClientSide()) {
				String shot = "t" + server.getTickCount() + " " + name(p.getOwner()) + " fires " + BuiltInRegistries.ENTITY_TYPE.getKey(p.getType()).getPath();
				if (!shot.equals(lastShot))
					flush();
				lastShot = shot;
				shots++;
			}
		});
		bus.addListener(EventPriority.LOWEST, false, LivingDamageEvent.Post.class, e -> log(e.getEntity(),
				String.format("took %.1f (%s%s), health %.1f", e.getNewDamage(), e.getSource().getMsgId(),
						e.getSource().getEntity() == null ? "" : " by " + name(e.getSource().getEntity()), e.getEntity().getHealth())));
		bus.addListener(ServerTickEvent.Post.class, e -> flush());
		bus.addListener(EventPriority.LOWEST, false, LivingDeathEvent.class, e -> log(e.getEntity(), "died (" + e.getSource().getMsgId() + ")"));

		ServerPlayer player = new ServerPlayer(level);
		add(level, player, 0, 0);
		Minecraft.getInstance().connect(player);
		add(level, EntityType.VILLAGER.create(level), 3, 3);
		add(level, ZombieRushModEntities.ZOMBIETF_2.get().create(level), 14, 0);
		Entity vietnam = ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get().create(level);
		vietnam.getPersistentData().putInt("zr_vietnam_ambush_mode", 0); // on open ground, no ambush
		add(level, vietnam, -14, 0);
		add(level, ZombieRushModEntities.ZOMBIEBURGLAR.get().create(level), 0, 14);

		// Each tick the client draws a frame; the last one each zombie was drawn in is kept.
		Map<String, Minecraft.Drawn> drawn = new TreeMap<>();
		for (int i = 0; i < TICKS; i++) {
			server.tick();
			for (Minecraft.Drawn d : Minecraft.getInstance().renderFrame(1F))
				if (d.entity() instanceof LivingEntity)
					drawn.put(name(d.entity()), d);
		}

		Map<String, Integer> sounds = new TreeMap<>();
		for (Level.PlayedSound s : level.playedSounds)
			sounds.merge(s.sound().value().getLocation().toString(), 1, Integer::sum);
		System.out.println("after " + TICKS + " ticks, sounds played: " + sounds);
		for (Entity e : level.getEntities())
			if (e instanceof LivingEntity l)
				System.out.printf("  %s at %.0f %.0f %.0f, health %.1f%n", name(l), l.getX(), l.getY(), l.getZ(), l.getHealth());
		System.out.println("on the client:");
		drawn.forEach((name, d) -> System.out.println("  " + name + " drawn by " + d.renderer().getClass().getSimpleName() + " with " + d.texture()));
	}

	static void add(ServerLevel level, Entity e, double x, double z) {
		e.moveTo(x + 0.5, 64, z + 0.5, 0, 0);
		level.addFreshEntity(e);
		log(e, "joins");
	}

	static String name(Entity e) {
		return e == null ? "nothing" : BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()).getPath() + "#" + e.getId();
	}

	// Shots of one kind by one shooter in one tick print as one line.
	static void flush() {
		if (shots > 0)
			System.out.println(lastShot + (shots > 1 ? " x" + shots : ""));
		lastShot = null;
		shots = 0;
	}

	static void log(Entity e, String what) {
		flush();
		System.out.println("t" + server.getTickCount() + " " + name(e) + " " + what);
	}
}
