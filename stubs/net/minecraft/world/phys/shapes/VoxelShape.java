// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.phys.shapes.VoxelShape (a union of boxes).
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A plain list of boxes, whereas Minecraft's VoxelShape is an abstract, grid-backed type with
 * several subclasses.
 */
public class VoxelShape {
	private final List<AABB> boxes;

	VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

	public boolean isEmpty() { return boxes.isEmpty(); }
	public List<AABB> toAabbs() { return boxes; }

	public double min(Direction.Axis axis) {
		double v = Double.POSITIVE_INFINITY;
		for (AABB b : boxes)
			v = Math.min(v, b.min(axis));
		return v;
	}

	public double max(Direction.Axis axis) {
		double v = Double.NEGATIVE_INFINITY;
		for (AABB b : boxes)
			v = Math.max(v, b.max(axis));
		return v;
	}

	public AABB bounds() {
		if (isEmpty())
			throw new UnsupportedOperationException("No bounds for empty shape");
		AABB r = boxes.get(0);
		for (AABB b : boxes)
			r = r.minmax(b);
		return r;
	}

	public VoxelShape move(double x, double y, double z) {
		List<AABB> moved = new ArrayList<>();
		for (AABB b : boxes)
			moved.add(b.move(x, y, z));
		return new VoxelShape(moved);
	}

	public boolean contains(double x, double y, double z) {
		for (AABB b : boxes)
			if (x >= b.minX && x <= b.maxX && y >= b.minY && y <= b.maxY && z >= b.minZ && z <= b.maxZ)
				return true;
		return false;
	}

	// Ray test with the shape placed at pos: the nearest face hit, an inside hit when from starts in it, or null.
	public BlockHitResult clip(Vec3 from, Vec3 to, BlockPos pos) {
		if (isEmpty())
			return null;
		Vec3 d = to.subtract(from);
		if (d.lengthSqr() < 1.0E-7)
			return null;
		Vec3 probe = from.add(d.scale(0.001)).subtract(pos.getX(), pos.getY(), pos.getZ());
		if (contains(probe.x, probe.y, probe.z) && contains(from.x - pos.getX(), from.y - pos.getY(), from.z - pos.getZ()))
			return new BlockHitResult(from, Direction.getNearest(d.x, d.y, d.z).getOpposite(), pos, true);
		return AABB.clip(boxes, from, to, pos);
	}

	@Override
	public String toString() { return "VoxelShape" + boxes; }
}
