// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.util.RandomSource (backed by java.util.Random).
package net.minecraft.util;

import java.util.Random;

/**
 * nextInt(origin, bound) returns origin when origin >= bound, where the real RandomSource throws
 * IllegalArgumentException.
 */
public interface RandomSource {
	int nextInt();
	int nextInt(int bound);
	long nextLong();
	boolean nextBoolean();
	float nextFloat();
	double nextDouble();
	double nextGaussian();

	// Between origin (inclusive) and bound (exclusive).
	default int nextInt(int origin, int bound) { return origin >= bound ? origin : origin + nextInt(bound - origin); }
	default double triangle(double centre, double spread) { return centre + spread * (nextDouble() - nextDouble()); }

	static RandomSource create() { return create(new Random().nextLong()); }

	static RandomSource create(long seed) {
		Random r = new Random(seed);
		return new RandomSource() {
			public int nextInt() { return r.nextInt(); }
			public int nextInt(int bound) { return r.nextInt(bound); }
			public long nextLong() { return r.nextLong(); }
			public boolean nextBoolean() { return r.nextBoolean(); }
			public float nextFloat() { return r.nextFloat(); }
			public double nextDouble() { return r.nextDouble(); }
			public double nextGaussian() { return r.nextGaussian(); }
		};
	}
}
