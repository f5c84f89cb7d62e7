package net.mcreator.zombierush.client;

import static net.mcreator.zombierush.TestWorld.*;
import static net.mcreator.zombierush.client.combat.VietnamAmbushAnimations.*;
import static net.mcreator.zombierush.client.combat.VietnamPatrolAnimations.*;
import static net.mcreator.zombierush.client.model.animations.ZombieSoldieTF2Animation.*;
import static net.mcreator.zombierush.client.model.animations.ZombieVietnamSoldierAnimation.*;
import static net.mcreator.zombierush.client.model.animations.zombiebrigadirAnimation.*;
import static net.mcreator.zombierush.client.model.animations.zombiebrigadir_the_doorAnimation.*;
import static net.mcreator.zombierush.init.ZombieRushModEntities.*;
import static net.minecraft.world.level.GameType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;
import net.mcreator.zombierush.burglar.*;
import net.mcreator.zombierush.client.burglar.BurglarRenderer;
import net.mcreator.zombierush.client.combat.*;
import net.mcreator.zombierush.client.combat.VietnamJungleAmbienceClient.Addition;
import net.mcreator.zombierush.client.renderer.*;
import net.mcreator.zombierush.combat.*;
import net.mcreator.zombierush.entity.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Minecraft.Drawn;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/** What the client shows of each zombie and projectile, run on a server with the client attached and read on the client. */
class ClientTest {
	static Minecraft connect(ServerPlayer player) {
		Minecraft.getInstance().connect(player);
		return Minecraft.getInstance();
	}

	/** The client copy of a server entity, drawn in a frame. */
	static Drawn draw(Entity e) {
		Minecraft mc = Minecraft.getInstance();
		return mc.draw(mc.level.getEntity(e.getId()), 0.5F);
	}

	static boolean started(Entity e, String key) {
		return e.getPersistentData().contains(key) && e.getPersistentData().getLong(key) == e.level().getGameTime();
	}

	/** One server tick with the player kept at a spot, unhurt. */
	static void hold(ServerPlayer player, double x, double y, double z) {
		player.teleportTo(x, y, z);
		player.setHealth(20);
		player.level().getServer().tick();
	}

	static List<Level.ParticleRecord> smoke(Level level) {
		return level.particles.stream().filter(p -> p.type() == ParticleTypes.CAMPFIRE_COSY_SMOKE).toList();
	}

	/** Each type is drawn by the renderer registered last for it, with boxes from its baked layers. */
	@Test
	void renderers() {
		ServerLevel level = flat(16);
		connect(player(level, 0.5, GROUND, 0.5, CREATIVE));
		Map<EntityType<?>, Class<?>> expected = Map.of(ZOMBIETF_2.get(), SoldierShovelRenderer.class, ZOMBIE_VIETNAM_SOLDIER.get(), VietnamRifleRenderer.class,
				ZOMBIEBURGLAR.get(), BurglarRenderer.class, SOLDIER_ROCKET.get(), SoldierRocketRenderer.class,
				SHOTGUN_PELLET.get(), ShotgunPelletRenderer.class, VINTOVKA_PELLET.get(), VintovkaPelletRenderer.class);
		int x = 0;
		for (EntityType<?> type : expected.keySet())
			spawn(type, level, x += 2, GROUND + 8, 4.5);
		level.getServer().tick();
		List<Drawn> frame = Minecraft.getInstance().renderFrame(0F);
		assertEquals(6, frame.size());
		for (Drawn d : frame) {
			assertSame(expected.get(d.entity().getType()), d.renderer().getClass());
			assertTrue(!d.boxes().isEmpty() && d.texture() != null);
		}
		// A climbing rocket is drawn where it is, its long side (8 of 3x3x8 pixels) along the climb, without the hurt overlay.
		SoldierRocketEntity rocket = spawn(SOLDIER_ROCKET.get(), level, 0.5, GROUND + 4, 8.5);
		rocket.setDeltaMovement(0.5, 0.5, 0);
		tick(level.getServer(), 2);
		VertexConsumer.Box box = draw(rocket).boxes().get(0);
		assertEquals(0, new Vector3f(box.from()).add(box.to()).length(), 1e-4);
		assertEquals(0.5, new Vector3f(box.to()).sub(box.from()).dot(new Vector3f(1, 1, 0).normalize()), 1e-4);
		assertEquals(OverlayTexture.NO_OVERLAY, box.overlay());
	}

	/** Variant texture; launch, shot, swing and jump clips as the server starts them, else the weapon's idle. */
	@Test
	void tf2Soldier() {
		ServerLevel level = flat(24);
		level.fill(new BlockPos(5, GROUND, -2), new BlockPos(9, GROUND + 3, 2), Blocks.STONE.defaultBlockState());
		ServerPlayer player = player(level, 0.5, GROUND, -11.5, SURVIVAL);
		connect(player);
		Zombietf2Entity soldier = ZOMBIETF_2.get().create(level);
		soldier.getPersistentData().putInt(SoldierTextureVariants.VARIANT, 2);
		soldier.moveTo(0.5, GROUND, 0.5);
		level.addFreshEntity(soldier);
		Map<String, AnimationDefinition> idle = Map.of("rocket", idle_roket, "shotgun", drobovik_idle, "shovel", lopata_idle);
		Set<AnimationDefinition> seen = new HashSet<>();
		boolean wasFlying = false;
		String weapon = "";
		for (int t = 0, quiet = 0; t < 300; t++, quiet++) {
			// Far off for rockets, on the pillar to be jumped at and swung at, then 3 blocks off for the shotgun.
			if (seen.contains(lopata_Attak))
				hold(player, soldier.getX() < 7 ? 9.5 : 5.5, GROUND + 4, soldier.getZ() < 0.5 ? 2.5 : -1.5);
			else if (seen.contains(ROKET_ATTAK))
				hold(player, 6.5, GROUND + 4, 0.5);
			else
				hold(player, 0.5, GROUND, -11.5);
			boolean flying = "flying".equals(soldier.getPersistentData().getString("zr_rocket_jump_state"));
			AnimationDefinition expected = flying ? roket_jump : wasFlying ? null : started(soldier, SoldierShovelSync.ROCKET_START) ? ROKET_ATTAK
					: started(soldier, SoldierShovelSync.SHOTGUN_START) ? drobovik_Attak : started(soldier, SoldierShovel.START) ? lopata_Attak : null;
			String now = soldier.getPersistentData().getString("zr_active_weapon");
			if (expected != null)
				quiet = 0;
			else if (quiet > 20 && soldier.onGround() && now.equals(weapon))
				expected = idle.get(now);
			weapon = now;
			wasFlying = flying;
			Drawn d = draw(soldier);
			assertEquals("textures/entities/zombie_rush_tf2_soldier3.png", d.texture().getPath());
			if (expected != null)
				assertSame(expected, d.clips().get(0), "tick " + level.getGameTime());
			seen.add(d.clips().get(0));
		}
		assertTrue(seen.containsAll(List.of(roket_jump, ROKET_ATTAK, drobovik_Attak, lopata_Attak)));
	}

	/** Crowbar swing, breach clip at the door, then the door model and the birch texture. */
	@Test
	void burglar() {
		ServerLevel level = flat(24);
		house(level, Blocks.BIRCH_DOOR);
		ServerPlayer player = player(level, -1.5, GROUND, 2.5, SURVIVAL);
		connect(player);
		ZombieburglarEntity b = spawn(ZOMBIEBURGLAR.get(), level, -1.5, GROUND, 0.5);
		b.setTarget(player);
		Set<AnimationDefinition> seen = new HashSet<>();
		for (int t = 0; t < 700 && !seen.contains(door_attak); t++) {
			// Beside it until it swung the crowbar, then shut in the room.
			if (seen.contains(lom_attak))
				hold(player, 6.5, GROUND, 0.5);
			else
				hold(player, -1.5, GROUND, 2.5);
			boolean door = BurglarForm.hasDoor(b);
			Drawn d = draw(b);
			AnimationDefinition clip = d.clips().get(0);
			assertEquals("textures/entities/brigadire" + (door ? "3" : "") + ".png", d.texture().getPath());
			if (BurglarDoorBreaking.active(b))
				assertSame(lom_lomaet_door, clip);
			else if (started(b, BurglarCombat.START))
				assertSame(door ? door_attak : lom_attak, clip);
			else if (door)
				assertSame(door_idle, clip);
			seen.add(clip);
		}
		assertTrue(seen.containsAll(List.of(lom_attak, lom_lomaet_door, door_attak)));
	}

	/** Prone with the low box, tree pose turned to its aim, knife and rifle clips, 48 smoke per shot; patrol idles. */
	@Test
	void vietnamSoldier() {
		ServerLevel level = leaves();
		List<ZombieVietnamSoldierEntity> soldiers = List.of(ambusher(level), tree(level, 20));
		ServerPlayer player = player(level, 10.5, GROUND, 8.5, CREATIVE);
		Minecraft mc = connect(player);
		List<EntityJoinLevelEvent> joins = record(EntityJoinLevelEvent.class);
		Set<AnimationDefinition> seen = new HashSet<>();
		for (int t = 0, shots = 0; t < 240; t++) {
			// Unseen at first; then beside the ground ambush; then at rifle range.
			player.setGameMode(t < 10 ? CREATIVE : SURVIVAL);
			int n = joins.size(), particles = mc.level.particles.size();
			if (t < 10)
				hold(player, 10.5, GROUND, 8.5);
			else if (t < 120)
				hold(player, 3.5, GROUND, 0.5);
			else
				hold(player, 8.5, GROUND, -8.5);
			var muzzles = joins.subList(n, joins.size()).stream().filter(e -> e.getEntity() instanceof VintovkaPelletEntity && !e.getLevel().isClientSide())
					.map(e -> e.getEntity().position()).toList();
			assertEquals(48 * (shots += muzzles.size()), smoke(mc.level).size());
			for (var p : mc.level.particles.subList(particles, mc.level.particles.size()))
				assertTrue(muzzles.stream().anyMatch(m -> m.distanceTo(new Vec3(p.x(), p.y(), p.z())) < 0.75));
			for (ZombieVietnamSoldierEntity s : soldiers) {
				Drawn d = draw(s);
				int mode = VietnamAmbush.mode(s);
				var data = s.getPersistentData();
				if (mode == VietnamAmbush.GROUND) {
					assertEquals(List.of(rifle_prone), d.clips());
					assertEquals(0.5F, d.entity().getBbHeight());
				} else if (started(s, VietnamKnife.START))
					assertSame(knife_attack, d.clips().get(0));
				else if (started(s, VietnamRifle.START))
					assertSame(rifle_attack, d.clips().get(0));
				if (mode == VietnamAmbush.TREE || mode == VietnamAmbush.TREE_REVEALED) {
					var model = (VietnamRifleModel) ((VietnamRifleRenderer) d.renderer()).getModel();
					assertSame(sit_down, d.clips().get(1));
					assertEquals(Math.toRadians(data.getFloat("zr_vietnam_ambush_aim_yaw") - data.getFloat(VietnamAmbush.YAW)), model.Waist.yRot, 1e-4);
					assertEquals(Math.toRadians(data.getFloat("zr_vietnam_ambush_aim_pitch")), model.Waist.xRot, 1e-4);
				}
				seen.addAll(d.clips());
			}
		}
		assertTrue(seen.containsAll(List.of(rifle_prone, sit_down, knife_attack, rifle_attack, rifle_idle)));

		// A patrol formed by natural spawning in a jungle; once calm, each member plays the idle of its variant.
		ServerLevel jungle = flat(48, Biomes.JUNGLE);
		ServerPlayer watcher = player(jungle, 0.5, GROUND, 0.5, SURVIVAL);
		connect(watcher);
		jungle.setSpawningEnabled(true);
		assertTrue(tickUntil(jungle.getServer(), 600, () -> jungle.getEntities().stream().anyMatch(e -> e.getPersistentData().hasUUID(VietnamPatrol.GROUP))));
		jungle.setSpawningEnabled(false);
		watcher.setGameMode(CREATIVE);
		tick(jungle.getServer(), 20);
		List<AnimationDefinition> idles = List.of(idle1, idle2, idle3);
		int calm = 0;
		for (Entity e : jungle.getEntities())
			if (e instanceof ZombieVietnamSoldierEntity s && VietnamPatrol.marked(s) && mc.level.getEntity(s.getId()) != null) {
				assertSame(idles.get(VietnamPatrolPose.variant(s) - 1), draw(s).clips().get(0));
				calm++;
			}
		assertTrue(calm > 0);
	}

	/** The client copy of a flying rocket leaves one campfire smoke each tick, where it flies. */
	@Test
	void rocketSmoke() {
		ServerLevel level = flat(32);
		Minecraft mc = connect(player(level, 0.5, GROUND, 0.5, CREATIVE));
		SoldierRocketEntity rocket = SOLDIER_ROCKET.get().create(level);
		rocket.moveTo(-10.5, GROUND + 3, 4.5);
		rocket.setDeltaMovement(1, 0, 0);
		level.addFreshEntity(rocket);
		int flown = 0;
		while (!rocket.isRemoved()) {
			level.getServer().tick();
			var smoke = smoke(mc.level);
			assertEquals(rocket.isRemoved() ? flown : ++flown, smoke.size());
			var last = smoke.get(smoke.size() - 1);
			assertTrue(rocket.isRemoved() || rocket.position().distanceTo(new Vec3(last.x(), last.y(), last.z())) <= 1.0 + 1e-6);
		}
		assertTrue(flown >= 9, "ticks " + flown);
		level.getServer().tick();
		assertEquals(flown, smoke(mc.level).size());
	}

	/** The jungle's ambient addition becomes the streamed gunfire; cooldown, fade out of the jungle, stop on logout. */
	@Test
	void jungleGunfire() {
		ServerLevel level = flat(16);
		level.setBiome(new BlockPos(-16, 0, -16), new BlockPos(-1, 0, 15), Biomes.JUNGLE);
		ServerPlayer player = player(level, -8.5, GROUND, 0.5, CREATIVE);
		Minecraft mc = connect(player);
		List<PlaySoundEvent> offers = record(PlaySoundEvent.class);
		var sounds = mc.getSoundManager();
		// Offered with 1/1200 per tick: the first offer plays; every offer is refused until the recording (5926 ticks) plus 1200 passed.
		Addition first = null, second = null;
		for (int t = 0, start = 0; second == null; t++) {
			assertTrue(t < 60000);
			int n = offers.size();
			level.getServer().tick();
			for (PlaySoundEvent offer : offers.subList(n, offers.size())) {
				assertEquals(VietnamJungleAmbience.SOUND, offer.getOriginalSound().getLocation());
				if (first == null) {
					first = assertInstanceOf(Addition.class, offer.getSound());
					start = t;
				} else if (t - start < VietnamJungleAmbience.RECORDING_TICKS + VietnamJungleAmbience.PAUSE_TICKS)
					assertNull(offer.getSound(), "at " + (t - start));
				else
					second = assertInstanceOf(Addition.class, offer.getSound());
			}
			if (first != null && t - start == VietnamJungleAmbience.RECORDING_TICKS)
				sounds.stop(first); // the recording ends
		}
		assertEquals(0.22F, first.getVolume());
		assertTrue(first.getSound().shouldStream() && sounds.played.contains(first) && sounds.isActive(second));
		// Out of the jungle it fades over 30 ticks, then stops.
		player.teleportTo(8.5, GROUND, 0.5);
		tick(level.getServer(), 15);
		assertEquals(0.22F * 15 / 30, second.getVolume(), 1e-6);
		tick(level.getServer(), 14);
		assertTrue(sounds.isActive(second));
		level.getServer().tick();
		assertTrue(second.isStopped() && !sounds.isActive(second));
		// Back in the jungle the next one may start at once; logging out stops it.
		player.teleportTo(-8.5, GROUND, 0.5);
		var faded = second;
		assertTrue(tickUntil(level.getServer(), 30000, () -> sounds.played.get(sounds.played.size() - 1) != faded));
		var third = (Addition) sounds.played.get(sounds.played.size() - 1);
		assertTrue(sounds.isActive(third));
		level.getServer().logout(player);
		assertTrue(third.isStopped() && !sounds.isActive(third) && third.getVolume() == 0F);
		assertNull(mc.level);
	}
}
