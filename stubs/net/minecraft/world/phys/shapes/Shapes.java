// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.phys.shapes.Shapes.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import net.minecraft.world.phys.AABB;

public final class Shapes {
	private static final VoxelShape EMPTY = new VoxelShape(List.of());
	private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

	private Shapes() {}

	public static VoxelShape empty() { return EMPTY; }
	public static VoxelShape block() { return BLOCK; }

	public static VoxelShape create(AABB box) {
		return box.getXsize() > 1.0E-7 && box.getYsize() > 1.0E-7 && box.getZsize() > 1.0E-7 ? new VoxelShape(List.of(box)) : EMPTY;
	}

	public static VoxelShape create(double x1, double y1, double z1, double x2, double y2, double z2) { return create(new AABB(x1, y1, z1, x2, y2, z2)); }

	// Coordinates in block units (0..1).
	public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) { return create(x1, y1, z1, x2, y2, z2); }

	// Splits space at every box edge and tests the op on each cell's centre.
	public static boolean joinIsNotEmpty(VoxelShape a, VoxelShape b, BooleanOp op) {
		// NeoForge throws when op gives true for two empty inputs; this stub has no such check and
		// tests only the cells between box edges.
		List<AABB> all = new ArrayList<>(a.toAabbs());
		all.addAll(b.toAabbs());
		TreeSet<Double> xs = new TreeSet<>(), ys = new TreeSet<>(), zs = new TreeSet<>();
		for (AABB box : all) {
			xs.add(box.minX); xs.add(box.maxX);
			ys.add(box.minY); ys.add(box.maxY);
			zs.add(box.minZ); zs.add(box.maxZ);
		}
		Double[] x = xs.toArray(new Double[0]), y = ys.toArray(new Double[0]), z = zs.toArray(new Double[0]);
		for (int i = 0; i + 1 < x.length; i++)
			for (int j = 0; j + 1 < y.length; j++)
				for (int k = 0; k + 1 < z.length; k++) {
					double cx = (x[i] + x[i + 1]) / 2, cy = (y[j] + y[j + 1]) / 2, cz = (z[k] + z[k + 1]) / 2;
					if (op.apply(inside(a, cx, cy, cz), inside(b, cx, cy, cz)))
						return true;
				}
		return false;
	}

	private static boolean inside(VoxelShape s, double x, double y, double z) {
		for (AABB b : s.toAabbs())
			if (b.contains(x, y, z))
				return true;
		return false;
	}
}
