// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.tick.EntityTickEvent.
package net.neoforged.neoforge.event.tick;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.neoforged.neoforge.event.entity.EntityEvent;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class EntityTickEvent extends EntityEvent {
	public static class Post extends EntityTickEvent {
	}
	public static class Pre extends EntityTickEvent implements ICancellableEvent {
	}
}
