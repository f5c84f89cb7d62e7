/*
 * Swaps one ambient, listener-relative jungle sound for its own tickable sound whose volume fades
 * with whether the local player stands in a jungle biome, under a cooldown. All state belongs to
 * the current player and level: context() resets it when either changes, as do logout and
 * unloading that level. A clock counting unpaused ticks is the time the cooldown works with. At
 * most one Addition plays at a time; the tick handler drops it once it ends and tells the cooldown
 * when it ended by fading out.
 */
package net.mcreator.zombierush.client.combat;

import net.mcreator.zombierush.combat.VietnamJungleAmbience;
import net.mcreator.zombierush.init.ZombieRushModSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.sounds.SoundSource;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;
import net.neoforged.neoforge.event.level.LevelEvent;

@EventBusSubscriber(modid = "zombie_rush", value = Dist.CLIENT)
public final class VietnamJungleAmbienceClient {
	private static LocalPlayer owner;
	private static ClientLevel world;
	private static Addition active;
	/**
	 * Counts client ticks only while a player and level exist and the game is not paused; reset
	 * sets it back to 0.
	 */
	private static long clock;
	private static VietnamJungleAmbience.Cooldown cooldown = new VietnamJungleAmbience.Cooldown();

	@SubscribeEvent
	public static void play(PlaySoundEvent event) {
		SoundInstance original = event.getSound();
		// Any other sound, or this one with another source or not relative, passes through
		// untouched.
		if (original == null || !original.getLocation().equals(VietnamJungleAmbience.SOUND)
				|| original.getSource() != SoundSource.AMBIENT || !original.isRelative())
			return;
		// Runs first so a player or level left from an earlier session is never used.
		context();
		// Setting the sound to null cancels the original; tryStart gets the clock, whether the
		// player is in a jungle, and whether a sound is already playing.
		if (owner == null || world == null || !cooldown.tryStart(clock, inJungle(owner), active != null))
			event.setSound(null);
		else {
			// The original is replaced, not joined, so only the Addition plays.
			active = new Addition();
			event.setSound(active);
		}
	}

	@SubscribeEvent
	public static void logout(ClientPlayerNetworkEvent.LoggingOut event) {
		reset();
	}

	@SubscribeEvent
	public static void unload(LevelEvent.Unload event) {
		// Only unloading the tracked level resets; other unloads are ignored.
		if (event.getLevel() == world)
			reset();
	}

	@SubscribeEvent
	public static void tick(ClientTickEvent.Post event) {
		context();
		if (owner != null && world != null && !Minecraft.getInstance().isPaused())
			clock++;
		// Also catches a sound that the manager no longer plays even though the instance was never
		// stopped.
		if (active != null && (active.isStopped() || !Minecraft.getInstance().getSoundManager().isActive(active))) {
			// Only an ending by fading out reports to the cooldown; other endings just clear the
			// slot.
			if (active.biomeExitFinished)
				cooldown.interrupted();
			Minecraft.getInstance().getSoundManager().stop(active);
			active = null;
		}
	}

	private static boolean inJungle(LocalPlayer player) {
		return VietnamJungleAmbience.jungle(player.level().getBiomeManager()
				.getNoiseBiomeAtPosition(player.getX(), player.getY(), player.getZ()));
	}

	private static void context() {
		Minecraft mc = Minecraft.getInstance();
		if (owner != mc.player || world != mc.level) {
			reset();
			owner = mc.player;
			world = mc.level;
		}
	}

	/**
	 * The volume is zeroed before stop so nothing is heard while the manager releases the sound.
	 */
	private static void reset() {
		if (active != null) {
			active.finish();
			Minecraft.getInstance().getSoundManager().stop(active);
		}
		owner = null;
		world = null;
		active = null;
		clock = 0L;
		cooldown = new VietnamJungleAmbience.Cooldown();
	}

	public static final class Addition extends AbstractTickableSoundInstance {
		/**
		 * Captured at creation; tick ends the sound as soon as the client's player or level is a
		 * different object.
		 */
		private final LocalPlayer listener;
		private final ClientLevel level;
		private final VietnamJungleAmbience.Fade fade = new VietnamJungleAmbience.Fade();
		private boolean biomeExitFinished;

		public Addition() {
			super(ZombieRushModSounds.BIOME_JUNGLE_STRELBA.get(), SoundSource.AMBIENT,
					SoundInstance.createUnseededRandom());
			listener = Minecraft.getInstance().player;
			level = Minecraft.getInstance().level;
			volume = VietnamJungleAmbience.VOLUME;
			pitch = 1F;
			relative = true;
			// Relative with no attenuation, so it plays at the listener at the same volume
			// wherever the player moves.
			attenuation = Attenuation.NONE;
			looping = false;
			delay = 0;
		}

		private void finish() {
			volume = 0F;
			stop();
		}

		@Override
		public void tick() {
			Minecraft mc = Minecraft.getInstance();
			if (listener == null || level == null || mc.player != listener || mc.level != level) {
				finish();
				return;
			}
			// Recomputed every tick as the base volume times the fade factor for the current
			// biome.
			volume = VietnamJungleAmbience.VOLUME * fade.tick(inJungle(listener));
			// Marks that the sound ended by fading out, so the client tick handler informs the
			// cooldown.
			if (fade.stopped()) {
				biomeExitFinished = true;
				finish();
			}
		}

		@Override
		public WeighedSoundEvents resolve(SoundManager manager) {
			WeighedSoundEvents events = super.resolve(manager);
			// Rebuilds the chosen sound with streaming on and preloading off, keeping its other
			// settings; an empty sound is left as it is.
			if (events != null && sound != SoundManager.EMPTY_SOUND)
				sound = new Sound(sound.getLocation(), sound.getVolume(), sound.getPitch(), sound.getWeight(),
						sound.getType(), true, false, sound.getAttenuationDistance());
			return events;
		}
	}
}
