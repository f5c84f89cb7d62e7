/*
 * Lets a tree-ambushing soldier hop down toward a close target, then stops him from steering until
 * he lands. tryStart does the work: it checks the soldier and the target, limits itself to one
 * attempt per 20 ticks through RETRY, finds the landing height and gathers candidate spots. For
 * the first candidate that impulse can reach, it releases the ambush, sets ACTIVE and START in
 * persistent data and launches the soldier. ACTIVE is the shared state: before clears it on
 * landing, water, lava, death or after 40 ticks, and while it is set the goal, installed at
 * priority -2, calls hold every tick.
 */
package net.mcreator.zombierush.combat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;

import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Lets a tree-ambushing soldier hop down to a safe spot near a nearby target.
 *
 *  Landing spots lie below the soldier, within three blocks horizontally, closer to the target than
 *  the soldier and within four blocks of it. The hop arc is simulated tick by tick and rejected if it
 *  hits blocks, fluids, fire, cobwebs, climbables or leaves loaded chunks. While the descent is active
 *  this goal keeps the soldier's own movement stopped. */
public final class VietnamTreeDescent extends Goal {
    /**
     * Deepest drop considered below the feet; it also limits how deep the candidate search goes.
     */
    public static final double MAX_HEIGHT = 5.0;
    public static final double TARGET_RANGE = 4.0;
    /** Upward speed of the descent hop. */
    private static final double HOP = 0.22;
    /**
     * Persistent-data keys: ACTIVE marks a descent in progress, START is the game tick it began,
     * and RETRY is the earliest tick at which tryStart may try again.
     */
    static final String ACTIVE = "zr_vietnam_tree_descent";
    static final String START = "zr_vietnam_tree_descent_start";
    static final String RETRY = "zr_vietnam_tree_descent_retry";

    private final ZombieVietnamSoldierEntity soldier;

    private VietnamTreeDescent(ZombieVietnamSoldierEntity soldier) {
        this.soldier = soldier;
        // Claims MOVE, LOOK and JUMP, so other goals that need those flags are blocked while the
        // descent runs.
        setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
    }

    static void install(ZombieVietnamSoldierEntity soldier) {
        // Removes any earlier descent goal first so repeated installs leave a single instance; it
        // iterates over a copy because removal changes the set.
        for (WrappedGoal goal : new ArrayList<>(soldier.goalSelector.getAvailableGoals()))
            if (goal.getGoal() instanceof VietnamTreeDescent) soldier.goalSelector.removeGoal(goal.getGoal());
        // Priority -2 places this goal ahead of goals with higher priority numbers that compete
        // for the same flags.
        soldier.goalSelector.addGoal(-2, new VietnamTreeDescent(soldier));
    }

    static boolean active(ZombieVietnamSoldierEntity soldier) {
        return soldier.getPersistentData().getBoolean(ACTIVE);
    }

    /**
     * requireEmpty is true for landing candidates, which must also be free of entities; height
     * passes false because it only probes the ground.
     */
    private static boolean safe(ZombieVietnamSoldierEntity soldier, Vec3 feet, boolean requireEmpty) {
        Level world = soldier.level();
        EntityDimensions dimensions = soldier.getType().getDimensions().scale(soldier.getScale());
        if (!VietnamAmbushPlacement.clear(world, feet, dimensions, soldier.getType())
                || requireEmpty && !world.noCollision(soldier, dimensions.makeBoundingBox(feet))) return false;
        // Samples four points just outside the footprint corners, 0.01 below the feet; a width of
        // 0.6 gives offsets of plus or minus 0.45.
        double side = dimensions.width() / 2.0F + 0.15;
        for (double dx : new double[] { -side, side }) for (double dz : new double[] { -side, side }) {
            BlockPos beneath = BlockPos.containing(feet.x + dx, feet.y - 0.01, feet.z + dz);
            BlockState state = world.getBlockState(beneath);
            // Every corner must rest on a sturdy, dry top face that is neither still part of the
            // tree (leaves, logs) nor a damaging block.
            if (!state.isFaceSturdy(world, beneath, Direction.UP) || !state.getFluidState().isEmpty()
                    || state.is(BlockTags.LEAVES) || state.is(BlockTags.LOGS)
                    || state.is(Blocks.MAGMA_BLOCK) || state.is(Blocks.CACTUS)
                    || state.is(Blocks.CAMPFIRE) || state.is(Blocks.SOUL_CAMPFIRE)) return false;
        }
        return true;
    }

    /** Distance down to the nearest safe landing within MAX_HEIGHT, or infinity if there is none. */
    static double height(ZombieVietnamSoldierEntity soldier) {
        Vec3 current = soldier.position();
        // Steps down one whole block at a time: at y = 70.4 it tries 70, 69 and so on down to 66,
        // returning 70.4 - y, so the result can be fractional or 0.
        for (int y = (int) Math.floor(current.y); y >= Math.ceil(current.y - MAX_HEIGHT); --y) {
            Vec3 feet = new Vec3(current.x, y, current.z);
            if (safe(soldier, feet, false)) return current.y - y;
        }
        return Double.POSITIVE_INFINITY;
    }

    /**
     * Replays the hop for steps ticks with the same per-tick update as impulse and checks the box
     * swept between consecutive positions; the last step is snapped to the landing height.
     */
    private static boolean clearArc(ZombieVietnamSoldierEntity soldier, Vec3 feet, Vec3 velocity, int steps,
            double gravity) {
        Vec3 start = soldier.position();
        Level world = soldier.level();
        EntityDimensions dimensions = soldier.getType().getDimensions().scale(soldier.getScale());
        for (int tick = 0; tick < steps; ++tick) {
            Vec3 end = start.add(velocity);
            if (tick == steps - 1) end = new Vec3(end.x, feet.y, end.z);
            // Shrinking by 1e-6 keeps a box that only touches a surface from counting as a
            // collision.
            AABB swept = dimensions.makeBoundingBox(start).minmax(dimensions.makeBoundingBox(end)).deflate(1.0E-6);
            // Fails if the next position is in an unloaded chunk, if the swept box leaves the
            // world border, or if it collides with anything.
            if (!VietnamAmbushPlacement.loaded(world, BlockPos.containing(end)) || !world.getWorldBorder().isWithinBounds(swept)
                    || !world.noCollision(soldier, swept)) return false;
            for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(swept.minX, swept.minY, swept.minZ),
                    BlockPos.containing(swept.maxX, swept.maxY, swept.maxZ))) {
                BlockState state = world.getBlockState(pos);
                if (!state.getFluidState().isEmpty() || state.is(BlockTags.FIRE) || state.is(Blocks.POWDER_SNOW)
                        || state.is(Blocks.COBWEB) || state.is(BlockTags.CLIMBABLE)) return false;
            }
            start = end;
            velocity = new Vec3(velocity.x * 0.91, (velocity.y - gravity) * 0.98, velocity.z * 0.91);
        }
        return true;
    }

    /**
     * Simulates the vertical motion from HOP while building advance, the horizontal distance per
     * unit of starting speed under 0.91 drag. Dividing the offset by advance gives the launch
     * speed that lands on the spot: after 3 ticks advance is 1 + 0.91 + 0.8281 = 2.7381, so a spot
     * 2 blocks away needs about 0.73 per tick, which the 0.55 cap rejects.
     */
    private static Vec3 impulse(ZombieVietnamSoldierEntity soldier, Vec3 feet) {
        double gravity = soldier.getAttributeValue(Attributes.GRAVITY);
        // The arc model assumes plain positive gravity, so no hop is offered when gravity is off
        // or reversed, or when slow falling or levitation changes the fall.
        if (gravity <= 0.0 || soldier.hasEffect(MobEffects.SLOW_FALLING)
                || soldier.hasEffect(MobEffects.LEVITATION)) return null;
        double y = soldier.getY();
        double vy = HOP;
        double advance = 0.0;
        double factor = 1.0;
        for (int tick = 1; tick <= 40; ++tick) {
            y += vy;
            advance += factor;
            factor *= 0.91;
            // Once the hop falls back to the landing height, derive the horizontal speed that reaches it;
            // a hop that does not come down within 40 ticks is rejected.
            if (vy < 0.0 && y <= feet.y) {
                Vec3 delta = feet.subtract(soldier.position());
                Vec3 jump = new Vec3(delta.x / advance, HOP, delta.z / advance);
                // tick is passed as the step count, so clearArc replays exactly the ticks up to
                // landing.
                return jump.horizontalDistance() <= 0.55 && clearArc(soldier, feet, jump, tick, gravity)
                        ? jump : null;
            }
            vy = (vy - gravity) * 0.98;
        }
        return null;
    }

    static boolean tryStart(ZombieVietnamSoldierEntity soldier) {
        LivingEntity target = soldier.getTarget();
        if (!VietnamAmbush.isTree(soldier) || soldier.isNoAi() || soldier.isPassenger() || soldier.isVehicle()
                || target == null || !target.isAlive() || target.isRemoved() || target.level() != soldier.level()
                || !VietnamKnife.opponent(target)
                || soldier.getPersistentData().getBoolean(VietnamAmbush.ORIGINAL_NO_GRAVITY)) return false;
        CompoundTag data = soldier.getPersistentData();
        long now = soldier.level().getGameTime();
        Vec3 support = Vec3.atCenterOf(BlockPos.of(data.getLong(VietnamTreeAmbush.SUPPORT)));
        // Only descend for a target within four horizontal blocks of the tree, at most once per second.
        if (target.position().subtract(support).horizontalDistanceSqr() > 16.0 || now < data.getLong(RETRY))
            return false;
        // RETRY is written before the remaining checks, so any later failure still waits 20 ticks
        // before the next attempt.
        data.putLong(RETRY, now + 20L);
        double height = height(soldier);
        // A height of 0 means he already stands on a safe spot; infinity, meaning nothing was
        // found, fails the upper bound.
        if (height <= 0.0 || height > MAX_HEIGHT) return false;
        // Rounded landing level; y 70.4 with height 4.4 gives 66.
        int feetY = (int) Math.round(soldier.getY() - height);
        // The target must stand roughly at the landing level.
        if (Math.abs(target.getY() - feetY) > 2.0) return false;
        ArrayList<Vec3> candidates = new ArrayList<>();
        BlockPos center = soldier.blockPosition();
        // x*x + z*z from 1 to 12 skips the soldier's own column and keeps offsets out to about
        // 3.46 blocks: (3, 1) with 10 passes, while (3, 2) with 13 does not.
        for (int x = -3; x <= 3; ++x) for (int z = -3; z <= 3; ++z) {
            double squared = x * x + z * z;
            if (squared < 1.0 || squared > 12.0) continue;
            // Tries from one block above to one below the landing level, but never deeper than
            // MAX_HEIGHT below the feet, so slightly uneven ground nearby still counts.
            for (int y = feetY + 1; y >= Math.max(feetY - 1, Math.ceil(soldier.getY() - MAX_HEIGHT)); --y) {
                Vec3 feet = Vec3.atBottomCenterOf(new BlockPos(center.getX() + x, y, center.getZ() + z));
                // A spot must be lower than the soldier, within 4 blocks of the target in 3D,
                // horizontally closer to the target than the soldier is, and safe with no entities
                // in it.
                if (feet.y >= soldier.getY() || feet.distanceToSqr(target.position()) > 16.0
                        || feet.subtract(target.position()).horizontalDistanceSqr()
                            >= soldier.position().subtract(target.position()).horizontalDistanceSqr()
                        || !safe(soldier, feet, true)) continue;
                candidates.add(feet);
            }
        }
        // Nearest to the target first, so the closest spot with a reachable, clear arc wins.
        candidates.sort(Comparator.comparingDouble(feet -> feet.distanceToSqr(target.position())));
        for (Vec3 feet : candidates) {
            Vec3 jump = impulse(soldier, feet);
            if (jump == null) continue;
            VietnamAmbush.release(soldier, null);
            // START sets the reference for the 40-tick timeout in before; hasImpulse and
            // hurtMarked make the new velocity take effect and be sent to clients.
            data.putBoolean(ACTIVE, true);
            data.putLong(START, now);
            soldier.setOnGround(false);
            soldier.setDeltaMovement(jump);
            soldier.hasImpulse = true;
            soldier.hurtMarked = true;
            // Holds at once, so the path follower does not steer the hop on the launch tick.
            hold(soldier);
            return true;
        }
        return false;
    }

    /**
     * The 40-tick limit matches the longest hop impulse simulates; a negative age, with game time
     * behind START, also ends the descent.
     */
    static void before(ZombieVietnamSoldierEntity soldier) {
        if (!active(soldier)) return;
        long age = soldier.level().getGameTime() - soldier.getPersistentData().getLong(START);
        if (!soldier.isAlive() || soldier.onGround() || soldier.isInWater() || soldier.isInLava()
                || age < 0L || age > 40L) {
            soldier.getPersistentData().remove(ACTIVE);
            return;
        }
        hold(soldier);
    }

    /**
     * Zeroes every source of self-driven motion, including the move control's target (set to the
     * current position at speed 0), so only the launch velocity and gravity move the soldier.
     */
    private static void hold(ZombieVietnamSoldierEntity soldier) {
        soldier.getNavigation().stop();
        soldier.getMoveControl().setWantedPosition(soldier.getX(), soldier.getY(), soldier.getZ(), 0.0);
        soldier.setSpeed(0.0F);
        soldier.setXxa(0.0F);
        soldier.setZza(0.0F);
        soldier.setYya(0.0F);
        soldier.setJumping(false);
    }

    @Override
    public boolean canUse() {
        // Driven only by the persistent flag, so the goal starts and stops with tryStart and
        // before.
        return soldier.isAlive() && active(soldier);
    }

    @Override
    public boolean canContinueToUse() {
        return canUse();
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        // Ticks every game tick rather than at the selector's reduced rate, so hold is never
        // skipped in mid-air.
        return true;
    }

    @Override
    public void tick() {
        hold(soldier);
    }
}
