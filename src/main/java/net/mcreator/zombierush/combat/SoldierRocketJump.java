/*
 * Lets a Zombietf2Entity launch itself along a precomputed arc onto ground 2 to 6 blocks above it
 * when ordinary pathfinding can't reach its target. A join handler installs a top-priority
 * JumpGoal. Its canUse checks the target, cooldown, ammo and path, then probe and findPlan pick a
 * landing cell and build an arc that safeArc verifies block by block. start calls the magazine's
 * tryShoot and registers a Flight in FLIGHTS, tick steers the soldier one arc point per tick, and
 * the post-tick handler checks where it ended up and calls finish on landing, drift, death or
 * timeout. Progress and counters go into the entity's persistent data under the zr_rocket_jump
 * keys.
 */
package net.mcreator.zombierush.combat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(modid = "zombie_rush")
public final class SoldierRocketJump {
    /**
     * Game time before which no jump is attempted; canUse writes it as now plus COOLDOWN_TICKS,
     * and both canUse and canReachByJump read it.
     */
    static final String NEXT_ATTEMPT = "zr_rocket_jump_next_attempt";
    /**
     * Counts canUse calls that got as far as planning, whether or not a plan was found.
     */
    static final String ATTEMPTS = "zr_rocket_jump_attempts";
    /**
     * Incremented in start only once a flight is actually registered.
     */
    static final String LAUNCHES = "zr_rocket_jump_launches";
    /**
     * Incremented by finish for a completed landing.
     */
    static final String LANDINGS = "zr_rocket_jump_landings";
    /**
     * Incremented by finish for every flight that ends without a valid landing.
     */
    static final String ABORTS = "zr_rocket_jump_aborts";
    /**
     * True while a flight is registered; join and finish reset it to false.
     */
    static final String ACTIVE = "zr_rocket_jump_active";
    /**
     * Holds one of "flying", "landed", "aborted" or "no_safe_landing".
     */
    static final String STATE = "zr_rocket_jump_state";

    // Synanyşykdan soň 10 sekunt garaşylýar.
    public static final int COOLDOWN_TICKS = 200;
    /**
     * Horizontal reach in blocks; it is compared against squared distances, so 144.
     */
    private static final double MAX_HORIZONTAL = 12.0D;
    /**
     * A soldier has an entry exactly while a controlled flight is in progress; weak keys let
     * unloaded entities drop out.
     */
    private static final Map<Zombietf2Entity, Flight> FLIGHTS = new WeakHashMap<>();
    /**
     * Last plan search per soldier, which may hold a null plan, reused for a short time by probe.
     */
    private static final Map<Zombietf2Entity, Probe> PROBES = new WeakHashMap<>();

    private SoldierRocketJump() {
    }

    /**
     * LOWEST priority, so this runs after the other handlers for the same join.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void join(EntityJoinLevelEvent event) {
        if (event.getLevel().isClientSide() || !(event.getEntity() instanceof Zombietf2Entity soldier)) {
            return;
        }
        // Clears flight and probe state from before the join, so a soldier never resumes an old
        // arc after rejoining a level.
        FLIGHTS.remove(soldier);
        PROBES.remove(soldier);
        soldier.getPersistentData().putBoolean(ACTIVE, false);
        // Iterates over a copy because removeGoal changes the goal set; this keeps exactly one
        // JumpGoal even when the soldier joins a level more than once.
        for (WrappedGoal wrapped : new ArrayList<>(soldier.goalSelector.getAvailableGoals())) {
            if (wrapped.getGoal() instanceof JumpGoal) {
                soldier.goalSelector.removeGoal(wrapped.getGoal());
            }
        }
        soldier.goalSelector.addGoal(0, new JumpGoal(soldier));
    }

    static boolean isFlying(Zombietf2Entity soldier) {
        return FLIGHTS.containsKey(soldier);
    }

    /**
     * Returns the game time the flight began, or -1 when there is no flight, the flight has
     * switched to an emergency fall, or the soldier is dead or has AI disabled.
     */
    static long animationStart(Zombietf2Entity soldier) {
        Flight flight = FLIGHTS.get(soldier);
        return flight == null || flight.emergency || !soldier.isAlive() || soldier.isNoAi() ? -1L : flight.startedAt;
    }

    /**
     * During a flight this answers true only for the entity the flight was launched at; otherwise
     * it runs the same readiness, cooldown, ammo and arc checks as canUse, without charging the
     * cooldown or counters.
     */
    static boolean canReachByJump(Zombietf2Entity soldier, LivingEntity target) {
        Flight flight = FLIGHTS.get(soldier);
        if (flight != null) {
            return flight.target.equals(target.getUUID());
        }
        if (!ready(soldier, target.position()) || !validTarget(soldier, target)) {
            return false;
        }
        if (soldier.level().getGameTime() < soldier.getPersistentData().getLong(NEXT_ATTEMPT)
                || !new SoldierRocketAmmo.Magazine(soldier.getPersistentData()).canFire()) {
            return false;
        }
        return probe(soldier, target.position()) != null;
    }

    /**
     * Players count only outside creative and spectator mode.
     */
    private static boolean validTarget(Zombietf2Entity soldier, LivingEntity target) {
        return target != null && target.isAlive() && target.level() == soldier.level()
                && (!(target instanceof Player player) || (!player.isCreative() && !player.isSpectator()));
    }

    /**
     * Example: a soldier at y 64 and a goal at y 69 give a rise of 5, which passes; a rise of 7 or
     * a goal 13 blocks away fails.
     */
    private static boolean ready(Zombietf2Entity soldier, Vec3 goal) {
        double rise = goal.y - soldier.getY();
        return soldier.level() instanceof ServerLevel
                && soldier.isAlive() && !soldier.isNoAi() && !soldier.isNoGravity()
                && soldier.onGround() && !soldier.isPassenger()
                && !soldier.isInWater() && !soldier.isInLava()
                && rise >= 2.0D && rise <= 6.0D
                && goal.subtract(soldier.position()).horizontalDistanceSqr() <= MAX_HORIZONTAL * MAX_HORIZONTAL;
    }

    /**
     * A cached result is reused for 20 ticks; for example, a search at game time 100 is served
     * until time 120 if neither end has moved.
     */
    private static Plan probe(Zombietf2Entity soldier, Vec3 goal) {
        Probe previous = PROBES.get(soldier);
        long now = soldier.level().getGameTime();
        // Both positions must be within 0.1 blocks of the cached ones, since 0.01 is the squared
        // distance.
        if (previous != null && now < previous.expires
                && previous.start.distanceToSqr(soldier.position()) < 0.01D
                && previous.goal.distanceToSqr(goal) < 0.01D) {
            return previous.plan;
        }
        Plan plan = findPlan(soldier, goal);
        // A null plan is cached too, so a failed search is not repeated from the same spot for 20
        // ticks.
        PROBES.put(soldier, new Probe(soldier.position(), goal, now + 20L, plan));
        return plan;
    }

    // Nyşanyň töweregindäki howpsuz gonuş ýerlerini gözläp, ýoly howpsuz bolan iň golaý ýeri saýlaýar.
    private static Plan findPlan(Zombietf2Entity soldier, Vec3 goal) {
        ServerLevel world = (ServerLevel) soldier.level();
        Vec3 start = soldier.position();
        BlockPos center = BlockPos.containing(goal);
        List<Vec3> candidates = new ArrayList<>();
        // Scans the 243 cells of a 9 by 9 by 3 box centred on the goal's block, using the bottom
        // centre of each as a landing point.
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                for (int dy = -1; dy <= 1; dy++) {
                    Vec3 landing = Vec3.atBottomCenterOf(center.offset(x, dy, z));
                    double rise = landing.y - start.y;
                    double horizontal = landing.subtract(start).horizontalDistanceSqr();
                    // Rejects cells outside the 2 to 6 block rise, closer than 1 block or farther
                    // than 12 blocks horizontally, or within 1.2 blocks of the goal, so the
                    // soldier lands beside the target rather than on it.
                    if (rise < 2.0D || rise > 6.0D || horizontal < 1.0D
                            || horizontal > MAX_HORIZONTAL * MAX_HORIZONTAL
                            || landing.distanceToSqr(goal) < 1.2D * 1.2D) {
                        continue;
                    }
                    if (safeLanding(world, soldier, landing)) {
                        candidates.add(landing);
                    }
                }
            }
        }
        // The remaining distance to the goal weighs a quarter; a cell 6 blocks from the start and
        // 2 from the goal scores 6.5 and beats one 5 and 8 away, which scores 7.
        candidates.sort(Comparator.comparingDouble(p -> start.distanceTo(p) + p.distanceTo(goal) * 0.25D));
        for (Vec3 landing : candidates) {
            double rise = landing.y - start.y;
            double horizontal = landing.subtract(start).horizontalDistance();
            // Ticks are ceil(2.5 per horizontal block plus 2 per block of rise), clamped to
            // 28..48; 8 across and 4 up gives 28, 12 across and 6 up gives 42. The arc holds
            // duration plus 1 points.
            int duration = Math.max(28,
                    Math.min(48, (int) Math.ceil(horizontal * 2.5D + rise * 2.0D)));
            List<Vec3> points = new ArrayList<>();
            for (int tick = 0; tick <= duration; tick++) {
                double t = tick / (double) duration;
                // Ilki diňe ýokary galýar, soňra kese tarap endigan süýşýär.
                double h = Math.max(0.0D, (t - 0.4D) / 0.6D);
                // Smoothstep easing, so sideways motion starts and ends gently; at t 0.7, h is
                // 0.5.
                h = h * h * (3.0D - 2.0D * h);
                // A linear climb plus a parabola that adds rise/2+1 blocks at t 0.5; with a rise
                // of 4 the apex is 5 above the start and 1 above the landing. The first point is
                // exactly the start and the last exactly the landing.
                double raw = start.y + rise * t + 4.0D * (rise / 2.0D + 1.0D) * t * (1.0D - t);
                points.add(new Vec3(
                        start.x + (landing.x - start.x) * h,
                        raw,
                        start.z + (landing.z - start.z) * h));
            }
            // The first candidate in sorted order whose whole arc passes safeArc wins; null means
            // no safe jump exists.
            Plan plan = new Plan(landing, List.copyOf(points));
            if (safeArc(world, soldier, plan)) {
                return plan;
            }
        }
        return null;
    }

    /**
     * Blocks the soldier must never occupy or stand on: any fluid, fire, and blocks that hurt,
     * slow or teleport entities.
     */
    private static boolean dangerous(BlockState state) {
        return !state.getFluidState().isEmpty()
                || state.is(BlockTags.FIRE)
                || state.is(Blocks.MAGMA_BLOCK)
                || state.is(Blocks.CACTUS)
                || state.is(Blocks.CAMPFIRE)
                || state.is(Blocks.SOUL_CAMPFIRE)
                || state.is(Blocks.POWDER_SNOW)
                || state.is(Blocks.SWEET_BERRY_BUSH)
                || state.is(Blocks.WITHER_ROSE)
                || state.is(Blocks.NETHER_PORTAL)
                || state.is(Blocks.END_PORTAL)
                || state.is(Blocks.END_GATEWAY);
    }

    private static boolean safeSpace(ServerLevel world, Zombietf2Entity soldier, AABB box) {
        // Fails boxes outside build height or overlapping anything the soldier would collide with.
        if (box.minY < world.getMinBuildHeight() || box.maxY >= world.getMaxBuildHeight()
                || !world.noCollision(soldier, box)) {
            return false;
        }
        // The far corner is pulled in by 1e-6 so a box ending exactly on a block boundary doesn't
        // take in the next block; unloaded or dangerous blocks fail.
        for (BlockPos pos : BlockPos.betweenClosed(
                BlockPos.containing(box.minX, box.minY, box.minZ),
                BlockPos.containing(box.maxX - 1.0E-6D, box.maxY - 1.0E-6D, box.maxZ - 1.0E-6D))) {
            if (!world.hasChunkAt(pos) || dangerous(world.getBlockState(pos))) {
                return false;
            }
        }
        return true;
    }

    private static boolean safeLanding(ServerLevel world, Zombietf2Entity soldier, Vec3 feet) {
        // The landing box is a quarter block wider than the soldier on each side, starts just
        // above the feet so the floor isn't counted as a collision, and reaches 0.15 above the
        // head.
        double half = soldier.getBbWidth() * 0.5D + 0.25D;
        if (!safeSpace(world, soldier, new AABB(
                feet.x - half, feet.y + 0.0001D, feet.z - half,
                feet.x + half, feet.y + soldier.getBbHeight() + 0.15D, feet.z + half))) {
            return false;
        }
        // Aýagyň aşagyndaky 3x3 meýdanyň ählisi berk bolmaly.
        BlockPos floor = BlockPos.containing(feet).below();
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                BlockPos pos = floor.offset(x, 0, z);
                BlockState state = world.getBlockState(pos);
                if (!world.hasChunkAt(pos) || dangerous(state)
                        || !state.isFaceSturdy(world, pos, Direction.UP)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Walks down from just under the feet. The first block with any collision shape decides,
     * passing only if its top face is sturdy. Unloaded or dangerous blocks, or passing minimumY
     * with no floor, fail.
     */
    private static boolean safeBelow(ServerLevel world, Vec3 feet, int minimumY) {
        BlockPos pos = BlockPos.containing(feet.x, feet.y - 1.0E-2D, feet.z);
        while (pos.getY() >= minimumY) {
            if (!world.hasChunkAt(pos)) {
                return false;
            }
            BlockState state = world.getBlockState(pos);
            if (dangerous(state)) {
                return false;
            }
            if (!state.getCollisionShape(world, pos).isEmpty()) {
                return state.isFaceSturdy(world, pos, Direction.UP);
            }
            pos = pos.below();
        }
        return false;
    }

    private static boolean safeSegment(ServerLevel world, Zombietf2Entity soldier, Vec3 from, Vec3 to, int minimumY) {
        // One sample per 0.12 blocks, both ends included; a 0.5 block segment gives 5 intervals
        // and 6 samples.
        int samples = Math.max(1, (int) Math.ceil(from.distanceTo(to) / 0.12D));
        for (int i = 0; i <= samples; i++) {
            Vec3 point = from.lerp(to, i / (double) samples);
            // Shifts the current bounding box onto the sample point and shrinks it slightly so
            // touching faces don't register as collisions.
            AABB body = soldier.getBoundingBox().move(point.subtract(soldier.position())).deflate(1.0E-5D);
            if (!safeSpace(world, soldier, body) || !safeBelow(world, point, minimumY)) {
                return false;
            }
        }
        return true;
    }

    private static boolean safeArc(ServerLevel world, Zombietf2Entity soldier, Plan plan) {
        if (!safeLanding(world, soldier, plan.landing)) {
            return false;
        }
        // Every point on the arc must have a floor no lower than two blocks under the start's
        // block.
        int minimumY = BlockPos.containing(plan.points.get(0)).getY() - 2;
        for (int i = 1; i < plan.points.size(); i++) {
            if (!safeSegment(world, soldier, plan.points.get(i - 1), plan.points.get(i), minimumY)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Clears every self-driven movement input. Resetting fallDistance on each call keeps the
     * controlled flight from building up fall damage.
     */
    private static void neutralize(Zombietf2Entity soldier) {
        soldier.getNavigation().stop();
        soldier.getMoveControl().setWantedPosition(
                soldier.getX(), soldier.getY(), soldier.getZ(), 0.0D);
        soldier.setXxa(0.0F);
        soldier.setYya(0.0F);
        soldier.setZza(0.0F);
        soldier.setSpeed(0.0F);
        soldier.setJumping(false);
        soldier.fallDistance = 0.0F;
    }

    private static void finish(Zombietf2Entity soldier, Flight flight, boolean landed) {
        // Ignores a Flight that is no longer the registered one, so a second call from stop or
        // afterTick does nothing.
        if (FLIGHTS.get(soldier) != flight) {
            return;
        }
        FLIGHTS.remove(soldier);
        PROBES.remove(soldier);
        neutralize(soldier);
        // Restores the speed captured at launch, which neutralize just zeroed.
        soldier.setSpeed(flight.oldSpeed);
        // Horizontal motion is zeroed; an airborne soldier keeps only downward speed, so after an
        // abort it drops straight down.
        soldier.setDeltaMovement(0.0D, soldier.onGround()
                ? 0.0D : Math.min(0.0D, soldier.getDeltaMovement().y), 0.0D);
        soldier.hasImpulse = true;
        CompoundTag data = soldier.getPersistentData();
        data.putBoolean(ACTIVE, false);
        data.putString(STATE, landed ? "landed" : "aborted");
        String counter = landed ? LANDINGS : ABORTS;
        data.putInt(counter, data.getInt(counter) + 1);
    }

    @SubscribeEvent
    public static void afterTick(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof Zombietf2Entity soldier) || soldier.level().isClientSide()) {
            return;
        }
        Flight flight = FLIGHTS.get(soldier);
        if (flight == null) {
            return;
        }
        // 100 ticks, five seconds, is the hard limit for a flight.
        if (!soldier.isAlive() || soldier.isNoAi() || flight.ticks >= 100) {
            finish(soldier, flight, false);
            return;
        }
        // A miss of more than 0.05 blocks, 0.0025 squared, triggers the emergency.
        if (flight.expected != null && soldier.position().distanceToSqr(flight.expected) > 0.0025D) {
            // Garaşylan ýerden gyşarsa, meýilleşdirilen ýol taşlanýar.
            flight.emergency = true;
        }
        // ticks > 1 skips the launch tick, when the soldier still stands on its starting ground. A
        // landing counts only with the arc completed, no emergency, and the soldier within 0.4
        // blocks of the landing point.
        if (flight.ticks > 1 && soldier.onGround()) {
            boolean landed = !flight.emergency && flight.step == flight.plan.points.size() - 1
                    && soldier.position().distanceToSqr(flight.plan.landing) < 0.16D;
            finish(soldier, flight, landed);
        }
    }

    /**
     * landing plus one position per flight tick, from the start to the landing.
     */
    record Plan(Vec3 landing, List<Vec3> points) {
    }

    /**
     * Per-soldier flight state shared by JumpGoal.tick and afterTick.
     */
    private static final class Flight {
        final Plan plan;
        final UUID target;
        final float oldSpeed;
        final long startedAt;
        /**
         * Index of the last arc point steered to; the flight has finished the arc when it reaches
         * points.size() - 1.
         */
        int step;
        int ticks;
        boolean emergency;
        /**
         * Where this tick's velocity should bring the soldier, or null when no step was taken.
         */
        Vec3 expected;

        Flight(Plan plan, UUID target, float oldSpeed, long startedAt) {
            this.plan = plan;
            this.target = target;
            this.oldSpeed = oldSpeed;
            this.startedAt = startedAt;
        }
    }

    private record Probe(Vec3 start, Vec3 goal, long expires, Plan plan) {
    }

    /**
     * Added at priority 0 with MOVE, LOOK and JUMP flags, so while it runs no other goal using
     * those flags runs, and it cannot be displaced.
     */
    static final class JumpGoal extends Goal {
        private final Zombietf2Entity soldier;
        private long nextCheck;
        private Plan pending;

        JumpGoal(Zombietf2Entity soldier) {
            this.soldier = soldier;
            setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            return true;
        }

        @Override
        public boolean isInterruptable() {
            return false;
        }

        @Override
        public boolean canUse() {
            long now = soldier.level().getGameTime();
            if (now < nextCheck || now < soldier.getPersistentData().getLong(NEXT_ATTEMPT)) {
                return false;
            }
            // Throttles the expensive checks below to once per 20 ticks.
            nextCheck = now + 20L;
            LivingEntity target = soldier.getTarget();
            if (!validTarget(soldier, target)) {
                return false;
            }
            // Uses the live position when visible, otherwise SoldierTargeting's last-seen
            // position, which may be null.
            Vec3 known = soldier.getSensing().hasLineOfSight(target)
                    ? target.position() : SoldierTargeting.lastSeen(soldier);
            if (known == null || !ready(soldier, known)) {
                return false;
            }
            if (!new SoldierRocketAmmo.Magazine(soldier.getPersistentData()).canFire()) {
                return false;
            }
            // Adaty ýol bilen ýetip bolýan bolsa, bökmek gerek däl.
            Path ordinary = soldier.getNavigation().createPath(BlockPos.containing(known), 0, 64);
            if (ordinary != null && ordinary.canReach()) {
                return false;
            }
            CompoundTag data = soldier.getPersistentData();
            // From here on the cooldown and attempt count are charged even if no safe plan is
            // found.
            data.putLong(NEXT_ATTEMPT, now + COOLDOWN_TICKS);
            data.putInt(ATTEMPTS, data.getInt(ATTEMPTS) + 1);
            pending = SoldierRocketJump.probe(soldier, known);
            if (pending == null) {
                data.putString(STATE, "no_safe_landing");
            }
            return pending != null;
        }

        @Override
        public void start() {
            // Re-verifies the arc because blocks may have changed since probing; tryShoot runs
            // only when the arc is still safe. If either fails no flight is registered, so
            // canContinueToUse is false and stop clears pending.
            if (pending == null || !SoldierRocketJump.safeArc((ServerLevel) soldier.level(), soldier, pending)
                    || !new SoldierRocketAmmo.Magazine(soldier.getPersistentData()).tryShoot()) {
                return;
            }
            // The target's UUID is kept for canReachByJump during the flight.
            Flight flight = new Flight(pending, soldier.getTarget().getUUID(), soldier.getSpeed(), soldier.level().getGameTime());
            FLIGHTS.put(soldier, flight);
            CompoundTag data = soldier.getPersistentData();
            data.putBoolean(ACTIVE, true);
            data.putString(STATE, "flying");
            data.putInt(LAUNCHES, data.getInt(LAUNCHES) + 1);
            SoldierCoverPursuit.stop(soldier);
            SoldierShovel.cancel(soldier);
            neutralize(soldier);
            ServerLevel world = (ServerLevel) soldier.level();
            world.sendParticles(ParticleTypes.EXPLOSION_EMITTER,
                    soldier.getX(), soldier.getY() + 0.1D, soldier.getZ(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
            // Random pitch between 0.56 and 0.84.
            float pitch = (1.0F + (soldier.getRandom().nextFloat() - soldier.getRandom().nextFloat()) * 0.2F) * 0.7F;
            world.playSound(null, soldier.getX(), soldier.getY(), soldier.getZ(),
                    SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE, 4.0F, pitch);
        }

        @Override
        public boolean canContinueToUse() {
            // Goes false once finish has removed the flight, which ends the goal.
            return isFlying(soldier) && soldier.isAlive() && !soldier.isNoAi();
        }

        @Override
        public void tick() {
            Flight flight = FLIGHTS.get(soldier);
            if (flight == null) {
                return;
            }
            // Overrides navigation every tick, so only the velocity set below moves the soldier.
            neutralize(soldier);
            flight.ticks++;
            // Cleared first so afterTick checks the position only on ticks that advanced a step.
            flight.expected = null;
            if (flight.emergency) {
                soldier.setDeltaMovement(0.0D, Math.min(0.0D, soldier.getDeltaMovement().y), 0.0D);
            } else if (flight.step >= flight.plan.points.size() - 1) {
                // Arc completed but not yet grounded: sink slowly until afterTick sees onGround.
                soldier.setDeltaMovement(0.0D, -0.08D, 0.0D);
            } else {
                Vec3 next = flight.plan.points.get(flight.step + 1);
                int minimumY = BlockPos.containing(flight.plan.points.get(0)).getY() - 2;
                // Checked from the actual position, since the soldier can stray from the previous
                // point.
                if (!safeSegment((ServerLevel) soldier.level(), soldier, soldier.position(), next, minimumY)) {
                    flight.emergency = true;
                    soldier.setDeltaMovement(0.0D, Math.min(0.0D, soldier.getDeltaMovement().y), 0.0D);
                } else {
                    flight.step++;
                    flight.expected = next;
                    // Velocity equals the whole gap to the next point, which afterTick then
                    // compares against expected.
                    soldier.setDeltaMovement(next.subtract(soldier.position()));
                }
            }
            soldier.hasImpulse = true;
        }

        @Override
        public void stop() {
            // Any flight still registered when the goal stops counts as aborted.
            Flight flight = FLIGHTS.get(soldier);
            if (flight != null) {
                finish(soldier, flight, false);
            }
            pending = null;
        }
    }
}
