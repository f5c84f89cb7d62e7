// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.entity.living.LivingEvent.
package net.neoforged.neoforge.event.entity.living;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.neoforged.neoforge.event.entity.EntityEvent;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEvent extends EntityEvent {
	public LivingEntity getEntity() { throw new UnsupportedOperationException("stand-in"); }
}
