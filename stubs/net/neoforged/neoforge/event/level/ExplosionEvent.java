// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.level.ExplosionEvent.
package net.neoforged.neoforge.event.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class ExplosionEvent extends Event {
	public Explosion getExplosion() { throw new UnsupportedOperationException("stand-in"); }
	public Level getLevel() { throw new UnsupportedOperationException("stand-in"); }
	public static class Detonate extends ExplosionEvent {
		public List<Entity> getAffectedEntities() { throw new UnsupportedOperationException("stand-in"); }
	}
	public static class Start extends ExplosionEvent implements ICancellableEvent {
	}
}
