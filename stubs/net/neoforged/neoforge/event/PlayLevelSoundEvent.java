// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.PlayLevelSoundEvent.
package net.neoforged.neoforge.event;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.Holder;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.sound.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayLevelSoundEvent extends Event implements ICancellableEvent {
	public Level getLevel() { throw new UnsupportedOperationException("stand-in"); }
	public float getNewVolume() { throw new UnsupportedOperationException("stand-in"); }
	public Holder<SoundEvent> getSound() { throw new UnsupportedOperationException("stand-in"); }
	public void setNewPitch(float a0) { throw new UnsupportedOperationException("stand-in"); }
	public void setNewVolume(float a0) { throw new UnsupportedOperationException("stand-in"); }
	public void setSound(Holder<SoundEvent> a0) { throw new UnsupportedOperationException("stand-in"); }
	public void setSource(SoundSource a0) { throw new UnsupportedOperationException("stand-in"); }
	public static class AtPosition extends PlayLevelSoundEvent {
		public Vec3 getPosition() { throw new UnsupportedOperationException("stand-in"); }
	}
}
