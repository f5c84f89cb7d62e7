// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.pathfinder.WalkNodeEvaluator.
package net.minecraft.world.level.pathfinder;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A reduced walk evaluator: it tells apart only doors, fluids, cactus, sweet berry bushes and
 * collision, and offers only the four straight moves, whereas Minecraft's rates many more blocks,
 * such as fences, fire and rails, and adds diagonal moves.
 */
public class WalkNodeEvaluator extends NodeEvaluator {
	/**
	 * The fall limit is fixed at three here, whereas Minecraft takes it from the mob's maximum
	 * fall distance.
	 */
	private static final int MAX_FALL = 3;

	public WalkNodeEvaluator() {}

	public Node getStart() {
		BlockPos pos = mob.blockPosition();
		if (canFloat && mob.isInWater()) {
			while (!currentContext.getBlockState(pos.above()).getFluidState().isEmpty())
				pos = pos.above();
		} else if (!mob.onGround()) {
			for (int i = 0; i < 16 && getPathType(currentContext, pos.getX(), pos.getY(), pos.getZ()) == PathType.OPEN
					&& getPathType(currentContext, pos.getX(), pos.getY() - 1, pos.getZ()) == PathType.OPEN; i++)
				pos = pos.below();
		}
		if (!canStartAt(pos)) {
			double half = mob.getBbWidth() / 2.0;
			for (double[] c : new double[][] { { -half, -half }, { -half, half }, { half, -half }, { half, half } }) {
				BlockPos corner = BlockPos.containing(mob.getX() + c[0], pos.getY(), mob.getZ() + c[1]);
				if (canStartAt(corner))
					return getStartNode(corner);
			}
		}
		return getStartNode(pos);
	}
	protected boolean canStartAt(BlockPos pos) {
		PathType type = getPathType(currentContext, pos.getX(), pos.getY(), pos.getZ());
		return type != PathType.OPEN && malus(type) >= 0.0F;
	}

	// The type of one block as a place for the feet: solid = BLOCKED, doors by state, air over a floor = WALKABLE.
	public PathType getPathType(PathfindingContext context, int x, int y, int z) {
		PathType own = blockType(context, new BlockPos(x, y, z));
		if (own != PathType.OPEN)
			return own;
		PathType below = blockType(context, new BlockPos(x, y - 1, z));
		return below == PathType.OPEN || below == PathType.WATER || below == PathType.DOOR_OPEN ? PathType.OPEN : PathType.WALKABLE;
	}
	private static PathType blockType(PathfindingContext context, BlockPos pos) {
		BlockState state = context.getBlockState(pos);
		if (state.getBlock() instanceof DoorBlock)
			return state.getValue(DoorBlock.OPEN) ? PathType.DOOR_OPEN
					: DoorBlock.isWoodenDoor(state) ? PathType.DOOR_WOOD_CLOSED : PathType.DOOR_IRON_CLOSED;
		if (!state.getFluidState().isEmpty())
			return PathType.WATER;
		if (state.is(Blocks.CACTUS) || state.is(Blocks.SWEET_BERRY_BUSH))
			return PathType.DAMAGE_OTHER;
		return state.getCollisionShape(context.level(), pos).isEmpty() ? PathType.OPEN : PathType.BLOCKED;
	}

	// Malus with this evaluator's door rules; negative means impassable.
	protected float malus(PathType type) {
		if (type == PathType.DOOR_WOOD_CLOSED)
			return canOpenDoors && canPassDoors ? 0.0F : -1.0F;
		if (type == PathType.DOOR_OPEN)
			return canPassDoors ? 0.0F : -1.0F;
		return type.getMalus();
	}

	// The worst type over the cells the mob's box would fill with its feet at x,y,z.
	protected PathType getPathTypeOfMob(int x, int y, int z) {
		PathType result = getPathType(currentContext, x, y, z);
		if (malus(result) < 0.0F)
			return result;
		for (int dx = 0; dx < entityWidth; dx++)
			for (int dy = 0; dy < entityHeight; dy++)
				for (int dz = 0; dz < entityWidth; dz++) {
					if (dx == 0 && dy == 0 && dz == 0)
						continue;
					PathType type = getPathType(currentContext, x + dx, y + dy, z + dz);
					if (dy > 0 && type == PathType.WALKABLE)
						type = PathType.OPEN;
					if (malus(type) < 0.0F)
						return type;
					if (malus(type) > malus(result))
						result = type;
				}
		return result;
	}

	/**
	 * Returns a list of up to four nodes, whereas Minecraft's getNeighbors fills a caller's array
	 * and returns the count.
	 */
	public List<Node> getNeighbors(Node node) {
		List<Node> out = new ArrayList<>(4);
		boolean headroom = malus(getPathType(currentContext, node.x, node.y + entityHeight, node.z)) >= 0.0F;
		for (Direction direction : Direction.Plane.HORIZONTAL) {
			Node next = accepted(node.x + direction.getNormal().getX(), node.y, node.z + direction.getNormal().getZ(), headroom);
			if (next != null && !next.closed)
				out.add(next);
		}
		return out;
	}
	private Node accepted(int x, int y, int z, boolean canStepUp) {
		PathType type = getPathTypeOfMob(x, y, z);
		if (type == PathType.OPEN) {
			for (int d = 1; d <= MAX_FALL; d++) {
				type = getPathTypeOfMob(x, y - d, z);
				if (type != PathType.OPEN)
					return malus(type) >= 0.0F ? node(x, y - d, z, type) : null;
			}
			return null;
		}
		if (malus(type) >= 0.0F)
			return node(x, y, z, type);
		if (!canStepUp || type != PathType.BLOCKED)
			return null;
		type = getPathTypeOfMob(x, y + 1, z);
		return type != PathType.OPEN && malus(type) >= 0.0F ? node(x, y + 1, z, type) : null;
	}
	private Node node(int x, int y, int z, PathType type) {
		Node node = getNode(x, y, z);
		node.type = type;
		node.costMalus = malus(type);
		return node;
	}
}
