// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.phys.HitResult.
package net.minecraft.world.phys;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public abstract class HitResult {
	public Vec3 getLocation() { throw new UnsupportedOperationException("stand-in"); }
	public enum Type {
		MISS;
	}
}
