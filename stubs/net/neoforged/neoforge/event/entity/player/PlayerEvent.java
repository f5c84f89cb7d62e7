// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.entity.player.PlayerEvent.
package net.neoforged.neoforge.event.entity.player;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.minecraft.world.entity.player.Player;

public abstract class PlayerEvent extends LivingEvent {
	public Player getEntity() { throw new UnsupportedOperationException("stand-in"); }
	public static class PlayerChangedDimensionEvent extends PlayerEvent {
	}
	public static class PlayerLoggedOutEvent extends PlayerEvent {
	}
	public static class StartTracking extends PlayerEvent {
		public Entity getTarget() { throw new UnsupportedOperationException("stand-in"); }
	}
}
