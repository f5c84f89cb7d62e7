// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent.
package net.neoforged.neoforge.event.entity;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.level.Level;

public class EntityLeaveLevelEvent extends EntityEvent {
	public Level getLevel() { throw new UnsupportedOperationException("stand-in"); }
}
