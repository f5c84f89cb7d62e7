// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.Vec3i.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public class Vec3i {
	public boolean closerToCenterThan(Position a0, double a1) { throw new UnsupportedOperationException("stand-in"); }
	public double distSqr(Vec3i a0) { throw new UnsupportedOperationException("stand-in"); }
	public int getX() { throw new UnsupportedOperationException("stand-in"); }
	public int getY() { throw new UnsupportedOperationException("stand-in"); }
	public int getZ() { throw new UnsupportedOperationException("stand-in"); }
}
