/*
 * Receives soldier combat snapshots and muzzle-smoke puffs on the client. A snapshot is applied at
 * once when the client level holds a soldier with the matching id and UUID. Otherwise it waits in
 * PENDING, keyed by UUID, until that soldier joins the level. Applying a snapshot writes it into
 * the entity's persistent data, shifting server ticks onto the client tick clock, where
 * VietnamRifleModel reads it. Puffs are filtered per shooter by sequence number before smoke
 * particles spawn. Both maps are emptied when a client level unloads.
 */
package net.mcreator.zombierush.client.combat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.zombierush.combat.VietnamAmbush;
import net.mcreator.zombierush.combat.VietnamGroundAmbush;
import net.mcreator.zombierush.combat.VietnamTreeAmbush;
import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.mcreator.zombierush.network.VietnamRiflePuff;
import net.mcreator.zombierush.network.VietnamRifleState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.level.LevelEvent;

@EventBusSubscriber(modid = "zombie_rush", value = Dist.CLIENT)
public final class VietnamRifleClient {
    /**
     * Persistent-data keys read by VietnamRifleModel; START holds the client tick at which the
     * current attack is treated as having begun.
     */
    public static final String START = "zr_client_vietnam_rifle_start", KNIFE = "zr_client_vietnam_knife",
            PATROL_VARIANT = "zr_client_vietnam_patrol_pose", PATROL_CALM = "zr_client_vietnam_patrol_calm",
            PATROL_WALKING = "zr_client_vietnam_patrol_walking", PATROL_ORIGIN = "zr_client_vietnam_patrol_origin";
    /**
     * Keys kept only to reject stale or reordered snapshots.
     */
    private static final String SERVER_TICK = "zr_client_vietnam_weapon_server_tick", SEQUENCE = "zr_client_vietnam_rifle_sequence";
    /**
     * Latest unapplied snapshot per soldier UUID; a newer one for the same UUID overwrites the
     * older.
     */
    private static final Map<UUID, VietnamRifleState> PENDING = new HashMap<>();
    /**
     * Highest puff sequence accepted so far for each shooter.
     */
    private static final Map<UUID, Integer> PUFF_SEQUENCES = new HashMap<>();

    private VietnamRifleClient() {
    }

    public static void accept(VietnamRifleState state) {
        ClientLevel level = Minecraft.getInstance().level;
        var entity = level == null ? null : level.getEntity(state.entityId());
        // Both id and UUID must match, so an entity holding the same id under another UUID is left
        // alone and the state is queued instead.
        if (entity instanceof ZombieVietnamSoldierEntity soldier && soldier.getUUID().equals(state.uuid())) apply(soldier, state);
        else PENDING.put(state.uuid(), state);
    }

    private static void apply(ZombieVietnamSoldierEntity soldier, VietnamRifleState state) {
        // The mode is read before the write so a change in ambush mode can be detected.
        var data = soldier.getPersistentData(); var oldMode = VietnamAmbush.mode(soldier);
        applyState(data, state, soldier.tickCount);
        if (oldMode != VietnamAmbush.mode(soldier)) VietnamGroundAmbush.refreshAtFeet(soldier);
        // Removing here also clears the queue entry when apply runs from join.
        VietnamAmbush.clientPose(soldier); PENDING.remove(state.uuid());
    }

    /**
     * Applies a received server snapshot to client-side entity data and rejects stale packets
     * using the server tick and the sequence number.
     */
    public static void applyState(CompoundTag data, VietnamRifleState state, int clientTick) {
        // Example: with stored tick 100 and sequence 5, a snapshot at tick 99, or at tick 100 with
        // sequence 4, is dropped; tick 100 with sequence 5 is accepted.
        if (data.contains(SERVER_TICK)) {
            var lastTick = data.getLong(SERVER_TICK); var lastSequence = data.getInt(SEQUENCE);
            if (state.serverTick() < lastTick || (state.serverTick() == lastTick && state.sequence() < lastSequence)) return;
        }
        // START is only rebased for a new sequence, so repeated snapshots of one attack do not
        // restart its animation.
        var newSequence = !data.contains(SEQUENCE) || data.getInt(SEQUENCE) != state.sequence();
        // A negative attackStart means no attack; the model then sees START missing and plays
        // idle. Example for a new attack: serverTick 210, attackStart 200 and clientTick 50 give
        // START 40, so the attack shows 10 ticks in; an attackStart after serverTick is clamped to
        // 0 elapsed.
        if (state.attackStart() < 0L) data.remove(START);
        else if (newSequence) data.putLong(START, clientTick - Math.max(0L, state.serverTick() - state.attackStart()));
        data.putInt(SEQUENCE, state.sequence()); data.putBoolean(KNIFE, state.knife());
        data.putLong(SERVER_TICK, state.serverTick()); data.putInt(VietnamAmbush.MODE, state.ambush());
        data.putFloat(VietnamAmbush.YAW, state.anchorYaw());
        data.putFloat(VietnamTreeAmbush.AIM_YAW, state.aimYaw());
        data.putFloat(VietnamTreeAmbush.AIM_PITCH, state.aimPitch());
        // Variants outside 1 to 3 are stored as 0, which applyPatrolIfCalm rejects.
        data.putInt(PATROL_VARIANT, state.patrolVariant() >= 1 && state.patrolVariant() <= 3 ? state.patrolVariant() : 0);
        data.putBoolean(PATROL_CALM, state.patrolCalm()); data.putBoolean(PATROL_WALKING, state.patrolWalking());
        // Maps the server-side patrol epoch onto the client tick clock.
        data.putLong(PATROL_ORIGIN, clientTick - (state.serverTick() - state.patrolEpoch()));
    }

    public static void puff(VietnamRiflePuff puff) {
        var minecraft = Minecraft.getInstance();
        // Duplicate or older puffs are dropped before any particle is made.
        if (minecraft.level == null || !claimPuff(puff)) return;
        var random = minecraft.level.random; var origin = puff.position(); var forward = puff.direction().normalize();
        // The side axis is forward crossed with world up; when firing nearly straight up or down
        // that product is near zero, so the x axis is used instead.
        var side = forward.cross(new Vec3(0D, 1D, 0D)); if (side.lengthSqr() < 1.0e-3D) side = new Vec3(1D, 0D, 0D);
        // Side crossed with forward completes a frame of three perpendicular unit axes around the
        // shot.
        side = side.normalize(); var up = side.cross(forward).normalize();
        for (var i = 0; i < 48; i++) {
            // Spawn points scatter by a Gaussian of 0.08 blocks sideways and up, and up to 0.12
            // blocks ahead of the origin.
            var offset = side.scale(random.nextGaussian() * 0.08D).add(up.scale(random.nextGaussian() * 0.08D)).add(forward.scale(random.nextDouble() * 0.12D));
            // Each particle drifts forward at 0.025 to 0.055 per tick, with a little sideways
            // spread and a constant 0.012 upward lift.
            var velocity = forward.scale(0.025D + random.nextDouble() * 0.03D).add(side.scale(random.nextGaussian() * 0.015D)).add(up.scale(random.nextGaussian() * 0.015D)).add(0D, 0.012D, 0D);
            var particle = minecraft.particleEngine.createParticle(ParticleTypes.CAMPFIRE_COSY_SMOKE, origin.x + offset.x, origin.y + offset.y, origin.z + offset.z, velocity.x, velocity.y, velocity.z);
            // createParticle can return null, so the lifetime (60 to 72 ticks) and scale (0.75 to
            // 1.15) are set only on a particle that exists.
            if (particle != null) { particle.setLifetime(60 + random.nextInt(13)); particle.scale(0.75F + random.nextFloat() * 0.4F); }
        }
    }

    /**
     * Accepts only a strictly higher sequence per shooter; with 7 stored, sequence 7 returns false
     * and 8 returns true and is stored.
     */
    static boolean claimPuff(VietnamRiflePuff puff) {
        var previous = PUFF_SEQUENCES.get(puff.shooter());
        if (previous != null && puff.sequence() <= previous) return false;
        PUFF_SEQUENCES.put(puff.shooter(), puff.sequence());
        return true;
    }

    @SubscribeEvent public static void join(EntityJoinLevelEvent event) {
        if (event.getLevel().isClientSide() && event.getEntity() instanceof ZombieVietnamSoldierEntity soldier) {
            var state = PENDING.get(soldier.getUUID());
            // The queued state is applied only when its entity id matches this instance.
            if (state != null && state.entityId() == soldier.getId()) apply(soldier, state);
        }
    }

    @SubscribeEvent public static void unload(LevelEvent.Unload event) {
        // Clearing lets the next level start its sequence checks and its queue from nothing.
        if (event.getLevel().isClientSide()) { PENDING.clear(); PUFF_SEQUENCES.clear(); }
    }

    /**
     * LOWEST priority makes this registration run after handlers of higher priority for the same
     * event.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void renderer(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get(), VietnamRifleRenderer::new);
    }
}
