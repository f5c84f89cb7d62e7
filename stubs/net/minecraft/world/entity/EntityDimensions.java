// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.EntityDimensions.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EntityDimensions {
	public AABB makeBoundingBox(Vec3 a0) { throw new UnsupportedOperationException("stand-in"); }
	public static EntityDimensions scalable(float a0, float a1) { throw new UnsupportedOperationException("stand-in"); }
	public EntityDimensions scale(float a0) { throw new UnsupportedOperationException("stand-in"); }
	public float width() { throw new UnsupportedOperationException("stand-in"); }
	public EntityDimensions withEyeHeight(float a0) { throw new UnsupportedOperationException("stand-in"); }
}
