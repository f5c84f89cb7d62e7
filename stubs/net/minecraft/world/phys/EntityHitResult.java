// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.phys.EntityHitResult.
package net.minecraft.world.phys;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
	public Entity getEntity() { throw new UnsupportedOperationException("stand-in"); }
}
