// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.EntityGetter.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public interface EntityGetter {
	default <T extends Entity> List<T> getEntitiesOfClass(Class<T> a0, AABB a1, Predicate<? super T> a2) { throw new UnsupportedOperationException("stand-in"); }
	default Player getNearestPlayer(double a0, double a1, double a2, double a3, boolean a4) { throw new UnsupportedOperationException("stand-in"); }
}
