/*
 * Decides whether a mob can take an ambush position at a given feet position, and in which pose.
 * find first runs clear, which calls loaded for height and chunk bounds and then checks the world
 * border, block collisions and the spawn test for each cell. It then tries ground, which needs
 * leaves under the feet in a straight row, and falls back to tree, which needs an upright trunk
 * beside the feet with leaves around it. A match comes back as a Site and no match as null; the
 * class holds no state.
 */
package net.mcreator.zombierush.combat;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Выбор места засады: только в загруженной округе и в свободном объёме,
 * либо лёжа на листве (mode 1), либо у ствола дерева (mode 2).
 */
public final class VietnamAmbushPlacement {
    /**
     * mode is the VietnamAmbush constant for the pose, feet is the bottom center of the feet
     * block, yaw comes from Direction.toYRot, and support is the leaf underfoot or the trunk log.
     */
    public record Site(int mode, Vec3 feet, float yaw, BlockPos support) {}

    private VietnamAmbushPlacement() {}

    static boolean loaded(LevelReader world, BlockPos feet) {
        // The feet must sit above the minimum build height and have 4 more blocks below the
        // maximum: with a maximum of 320, Y 315 passes (319 < 320) and Y 316 fails.
        if (feet.getY() <= world.getMinBuildHeight() || feet.getY() + 4 >= world.getMaxBuildHeight())
            return false;
        // Checks the chunk at each corner of the 7x7 square around the feet; >> 4 turns a block
        // coordinate into a chunk coordinate and floors negatives too. Because 3 is less than 16,
        // these four corners reach every chunk the square touches.
        for (int dx : new int[] {-3, 3})
            for (int dz : new int[] {-3, 3}) {
                BlockPos corner = feet.offset(dx, 0, dz);
                if (!world.hasChunk(corner.getX() >> 4, corner.getZ() >> 4))
                    return false;
            }
        return true;
    }

    /**
     * Объём формы должен лежать внутри границы мира, не пересекать коллизий
     * блоков, а каждая занятая клетка должна быть допустимой пустой клеткой
     * для спавна.
     */
    static boolean clear(LevelReader world, Vec3 feet, EntityDimensions size, EntityType<?> type) {
        BlockPos pos = BlockPos.containing(feet);
        if (!loaded(world, pos))
            return false;
        AABB box = size.makeBoundingBox(feet);
        if (!world.getWorldBorder().isWithinBounds(box))
            return false;
        // A null entity means the collision query ignores any entity context; any non-empty shape
        // inside the box rejects the spot.
        for (VoxelShape collision : world.getBlockCollisions(null, box)) {
            if (!collision.isEmpty())
                return false;
        }
        // Corners are floored and inclusive. A 0.6 wide, 1.95 tall box at x 0.5, y 64 spans X cell
        // 0 and Y cells 64 to 65.
        for (BlockPos cell : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ),
                BlockPos.containing(box.maxX, box.maxY, box.maxZ))) {
            BlockState state = world.getBlockState(cell);
            if (!NaturalSpawner.isValidEmptySpawnBlock(world, cell, state, state.getFluidState(), type))
                return false;
        }
        return true;
    }

    /**
     * Logs with no AXIS property count as upright; logs lying along X or Z are rejected.
     */
    static boolean verticalLog(LevelReader world, BlockPos pos) {
        BlockState state = world.getBlockState(pos);
        return state.is(BlockTags.LOGS)
                && (!state.hasProperty(BlockStateProperties.AXIS)
                        || state.getValue(BlockStateProperties.AXIS) == Direction.Axis.Y);
    }

    /** Лёжа на листве: лист под ногами и по обе стороны от него вдоль одной оси. */
    @Nullable
    static Site ground(LevelReader world, Vec3 feet) {
        BlockPos pos = BlockPos.containing(feet);
        BlockPos leaf = pos.below();
        // The feet must be within 0.01 of the block's bottom face, so 64.005 passes while 64.5, as
        // on a slab, fails.
        if (Math.abs(feet.y - pos.getY()) > 0.01 || !world.getBlockState(leaf).is(BlockTags.LEAVES))
            return null;
        // EAST tests the leaves east and west (the X axis) and SOUTH tests south and north (the Z
        // axis). X is tried first, so it wins when both rows are leaves, and the yaw follows the
        // row.
        for (Direction along : new Direction[] {Direction.EAST, Direction.SOUTH}) {
            if (world.getBlockState(leaf.relative(along)).is(BlockTags.LEAVES)
                    && world.getBlockState(leaf.relative(along.getOpposite())).is(BlockTags.LEAVES))
                return new Site(VietnamAmbush.GROUND, Vec3.atBottomCenterOf(pos), along.toYRot(), leaf);
        }
        return null;
    }

    /** У бревна должны быть ствол хотя бы из двух вертикальных брёвен и не меньше
     * трёх листьев рядом; одиночный столб без листвы не подходит. */
    @Nullable
    static Site tree(LevelReader world, Vec3 feet) {
        BlockPos pos = BlockPos.containing(feet);
        if (Math.abs(feet.y - pos.getY()) > 0.01)
            return null;
        // Sides are tried in the plane's iteration order, and the first side that qualifies is
        // used.
        for (Direction toward : Direction.Plane.HORIZONTAL) {
            BlockPos log = pos.relative(toward);
            // A trunk needs the log beside the feet plus a second upright log directly above or
            // below it.
            if (!verticalLog(world, log)
                    || (!verticalLog(world, log.below()) && !verticalLog(world, log.above())))
                continue;
            // Counts leaves in the 5x5x5 box around the log, from 1 below to 3 above, so at most
            // 125 cells are counted.
            int leaves = 0;
            for (int x = -2; x <= 2; x++) {
                for (int z = -2; z <= 2; z++) {
                    for (int y = -1; y <= 3; y++) {
                        if (world.getBlockState(log.offset(x, y, z)).is(BlockTags.LEAVES))
                            leaves++;
                    }
                }
            }
            if (leaves >= 3)
                return new Site(VietnamAmbush.TREE, Vec3.atBottomCenterOf(pos), toward.toYRot(), log);
        }
        return null;
    }

    @Nullable
    public static Site find(LevelReader world, Vec3 feet, EntityDimensions size, EntityType<?> type) {
        // Passing clear is required before either pose is tested, and the prone pose is preferred
        // over the tree pose.
        if (!clear(world, feet, size, type))
            return null;
        Site ground = ground(world, feet);
        return ground != null ? ground : tree(world, feet);
    }
}
