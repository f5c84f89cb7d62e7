// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.util.Mth.
package net.minecraft.util;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public class Mth {
	public static final float HALF_PI = (float) (Math.PI / 2);
	public static final float PI = (float) Math.PI;
	public static float approachDegrees(float a0, float a1, float a2) { throw new UnsupportedOperationException("stand-in"); }
	public static float clamp(float a0, float a1, float a2) { throw new UnsupportedOperationException("stand-in"); }
	public static float wrapDegrees(float a0) { throw new UnsupportedOperationException("stand-in"); }
}
