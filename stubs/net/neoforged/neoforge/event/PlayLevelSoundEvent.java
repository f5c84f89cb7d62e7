// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.PlayLevelSoundEvent (cancelled: the sound is not played).
package net.neoforged.neoforge.event;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayLevelSoundEvent extends Event implements ICancellableEvent {
	private final Level level;
	private Holder<SoundEvent> sound;
	private SoundSource source;
	private float newVolume;
	private float newPitch;

	/**
	 * Keeps only the adjustable volume and pitch; NeoForge also keeps the originals, read through
	 * getOriginalVolume and getOriginalPitch.
	 */
	public PlayLevelSoundEvent(Level level, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {
		this.level = level;
		this.sound = sound;
		this.source = source;
		this.newVolume = volume;
		this.newPitch = pitch;
	}

	public Level getLevel() {
		return level;
	}

	public Holder<SoundEvent> getSound() {
		return sound;
	}

	public void setSound(Holder<SoundEvent> sound) {
		this.sound = sound;
	}

	public SoundSource getSource() {
		return source;
	}

	public void setSource(SoundSource source) {
		this.source = source;
	}

	public float getNewVolume() {
		return newVolume;
	}

	public void setNewVolume(float volume) {
		this.newVolume = volume;
	}

	public float getNewPitch() {
		return newPitch;
	}

	public void setNewPitch(float pitch) {
		this.newPitch = pitch;
	}

	public static class AtPosition extends PlayLevelSoundEvent {
		private final Vec3 position;

		public AtPosition(Level level, Vec3 position, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {
			super(level, sound, source, volume, pitch);
			this.position = position;
		}

		public Vec3 getPosition() {
			return position;
		}
	}
}
