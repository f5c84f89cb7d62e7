// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.util.Mth.
package net.minecraft.util;

public class Mth {
	public static final float PI = (float) Math.PI;
	public static final float HALF_PI = (float) (Math.PI / 2);
	public static final float DEG_TO_RAD = (float) (Math.PI / 180);
	public static final float RAD_TO_DEG = (float) (180 / Math.PI);

	/**
	 * These use exact Math.sin and Math.cos; the real Mth reads a lookup table, so results can
	 * differ slightly.
	 */
	public static float sin(float a) { return (float) Math.sin(a); }
	public static float cos(float a) { return (float) Math.cos(a); }
	public static int ceil(double a) { return (int) Math.ceil(a); }
	public static int clamp(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
	public static float clamp(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
	public static double clamp(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
	public static float lerp(float t, float a, float b) { return a + t * (b - a); }
	public static double atan2(double y, double x) { return Math.atan2(y, x); }

	// Angle wrapped into [-180, 180).
	public static float wrapDegrees(float a) { return (float) wrapDegrees((double) a); }

	public static double wrapDegrees(double a) {
		double r = a % 360;
		if (r >= 180)
			r -= 360;
		if (r < -180)
			r += 360;
		return r;
	}

	public static float degreesDifference(float from, float to) { return wrapDegrees(to - from); }

	public static float approach(float from, float to, float step) {
		return from < to ? Math.min(from + Math.abs(step), to) : Math.max(from - Math.abs(step), to);
	}

	// Turns from towards to along the shorter way, by at most step degrees.
	public static float approachDegrees(float from, float to, float step) { return approach(from, from + degreesDifference(from, to), step); }
}
