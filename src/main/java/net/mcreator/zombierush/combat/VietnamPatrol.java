/*
 * Keeps patrol groups, stored per level in VietnamPatrolData, in step with the soldiers carrying a
 * group UUID and dimension tag in their persistent data. Joining soldiers are checked against
 * their group and given the patrol goal or stripped of the tags; deaths, discards and dimension
 * changes take them out, while other removals only record their last block. A per-level tick ends
 * forming groups, prunes members that stay missing in loaded chunks, refreshes positions and
 * replaces a leader unloaded too long. Changes to group data mark it dirty so it is saved.
 */
package net.mcreator.zombierush.combat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

@EventBusSubscriber(modid = "zombie_rush")
public final class VietnamPatrol {
    public static final String GROUP = "zr_vietnam_patrol_group";
    static final String DIMENSION = "zr_vietnam_patrol_dimension";
    /**
     * Ticks a missing member or leader is tolerated before being dropped or replaced; checks run
     * every 20 ticks, so this spans ten checks.
     */
    public static final int UNLOADED_LEADER_GRACE = 200;

    private VietnamPatrol() {
    }

    public static boolean marked(ZombieVietnamSoldierEntity s) {
        return s.getPersistentData().hasUUID(GROUP);
    }

    static VietnamPatrolData.Group group(ZombieVietnamSoldierEntity soldier) {
        // Gives null on the client, for unmarked soldiers, or when the stored group no longer
        // exists in the level's data.
        return soldier.level() instanceof ServerLevel level && marked(soldier)
                ? VietnamPatrolData.get(level).groups.get(soldier.getPersistentData().getUUID(GROUP))
                : null;
    }

    static ZombieVietnamSoldierEntity loaded(ServerLevel level, UUID id) {
        // Resolves a UUID only to a live, present soldier in this level; a null id gives null
        // without a lookup.
        return id != null && level.getEntity(id) instanceof ZombieVietnamSoldierEntity s && s.isAlive() && !s.isRemoved()
                ? s
                : null;
    }

    public static boolean isLeader(ZombieVietnamSoldierEntity soldier) {
        VietnamPatrolData.Group group = group(soldier);
        return group != null && soldier.getUUID().equals(group.leader);
    }

    static List<ZombieVietnamSoldierEntity> loadedMembers(ServerLevel level, VietnamPatrolData.Group group) {
        ArrayList<ZombieVietnamSoldierEntity> out = new ArrayList<>();
        for (UUID id : group.members.keySet()) {
            ZombieVietnamSoldierEntity s = loaded(level, id);
            if (s != null) out.add(s);
        }
        return out;
    }

    /**
     * Clears both patrol tags so the soldier no longer counts as marked, and puts it back in
     * normal mode.
     */
    private static void detach(ZombieVietnamSoldierEntity soldier) {
        soldier.getPersistentData().remove(GROUP);
        soldier.getPersistentData().remove(DIMENSION);
        soldier.getPersistentData().putInt(VietnamAmbush.MODE, VietnamAmbush.NORMAL);
    }

    @SubscribeEvent
    public static void join(EntityJoinLevelEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level) || !(event.getEntity() instanceof ZombieVietnamSoldierEntity soldier) || !marked(soldier))
            return;
        // A soldier tagged with another dimension loses its patrol membership instead of joining a
        // group here.
        if (!level.dimension().location().toString().equals(soldier.getPersistentData().getString(DIMENSION))) {
            detach(soldier);
            return;
        }
        VietnamPatrolData data = VietnamPatrolData.get(level);
        VietnamPatrolData.Group group = group(soldier);
        // Unknown soldiers may only join a group that is still forming and not yet full.
        if (group == null || !group.members.containsKey(soldier.getUUID()) && (!group.forming || group.members.size() >= VietnamPatrolData.MAX_MEMBERS)) {
            detach(soldier);
            return;
        }
        // Stores the join position, which later ticks use to check whether the member's chunk is
        // loaded.
        group.members.put(soldier.getUUID(), soldier.blockPosition());
        // The first soldier to join a leaderless group becomes its leader.
        if (group.leader == null) group.leader = soldier.getUUID();
        soldier.getPersistentData().putInt(VietnamAmbush.MODE, VietnamAmbush.NORMAL);
        VietnamPatrolGoal.install(soldier);
        data.setDirty();
    }

    private static void remove(ZombieVietnamSoldierEntity soldier, ServerLevel level) {
        VietnamPatrolData data = VietnamPatrolData.get(level);
        VietnamPatrolData.Group group = group(soldier);
        // A soldier not listed in its group changes nothing, so a second removal for the same
        // soldier does nothing.
        if (group == null || group.members.remove(soldier.getUUID()) == null) return;
        // Election runs before the empty check, so a group losing its last member gets a null
        // leader just before deletion.
        if (soldier.getUUID().equals(group.leader)) elect(level, group);
        if (group.members.isEmpty()) data.groups.remove(group.id);
        data.setDirty();
    }

    private static void elect(ServerLevel level, VietnamPatrolData.Group group) {
        // Picks the first loaded member in key order; if none is loaded, the first listed member
        // leads although unloaded, and an empty group gets null. Clearing missingSince and
        // waypoint restarts the leader grace and route.
        group.leader = group.members.keySet().stream().filter(id -> loaded(level, id) != null).findFirst().orElseGet(() -> group.members.isEmpty() ? null : group.members.keySet().iterator().next());
        group.missingSince = -1L;
        group.waypoint = null;
    }

    @SubscribeEvent
    public static void death(LivingDeathEvent event) {
        // Cancelled deaths leave membership as it is.
        if (event.isCanceled() || !(event.getEntity() instanceof ZombieVietnamSoldierEntity soldier) || !(soldier.level() instanceof ServerLevel level) || !marked(soldier)) return;
        remove(soldier, level);
    }

    @SubscribeEvent
    public static void leave(EntityLeaveLevelEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level) || !(event.getEntity() instanceof ZombieVietnamSoldierEntity soldier) || !marked(soldier)) return;
        Entity.RemovalReason reason = soldier.getRemovalReason();
        // Kills, discards and dimension changes end membership; any other reason, such as
        // unloading, keeps the soldier listed and saves its last block for the absence check.
        if (reason == Entity.RemovalReason.KILLED || reason == Entity.RemovalReason.DISCARDED || reason == Entity.RemovalReason.CHANGED_DIMENSION)
            remove(soldier, level);
        else {
            VietnamPatrolData.Group group = group(soldier);
            if (group != null && group.members.containsKey(soldier.getUUID())) {
                group.members.put(soldier.getUUID(), soldier.blockPosition());
                VietnamPatrolData.get(level).setDirty();
            }
        }
    }

    @SubscribeEvent
    public static void tick(LevelTickEvent.Post event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        VietnamPatrolSpawning.finish(level);
        VietnamPatrolData data = VietnamPatrolData.get(level);
        long now = level.getGameTime();
        // Iterates a copy because groups may be removed inside the loop.
        for (VietnamPatrolData.Group group : List.copyOf(data.groups.values())) {
            if (group.forming) {
                // A forming group waits until the tick after born; then one with fewer than two
                // members is deleted and its loaded soldiers discarded, while any other stops
                // accepting newcomers.
                if (now <= group.born) continue;
                if (group.members.size() < 2) {
                    data.groups.remove(group.id);
                    for (ZombieVietnamSoldierEntity m : loadedMembers(level, group)) m.discard();
                } else group.forming = false;
                data.setDirty();
            }
            // The rest runs only when game time is a multiple of 20.
            if (now % 20 != 0) continue;
            // Drop members that stay missing although their chunk has entities loaded.
            for (Map.Entry<UUID, BlockPos> member : List.copyOf(group.members.entrySet())) {
                UUID id = member.getKey();
                // A member counts as absent only while its last known chunk has entities loaded;
                // first found absent at tick 1000, it is dropped at the check at 1200.
                if (loaded(level, id) == null && level.areEntitiesLoaded(ChunkPos.asLong(member.getValue()))) {
                    long since = group.absent.computeIfAbsent(id, k -> now);
                    if (now - since >= UNLOADED_LEADER_GRACE) {
                        group.members.remove(id);
                        group.absent.remove(id);
                        if (id.equals(group.leader)) elect(level, group);
                        data.setDirty();
                    }
                } else group.absent.remove(id);
            }
            // Pruning can empty a group, which is then deleted.
            if (group.members.isEmpty()) {
                data.groups.remove(group.id);
                data.setDirty();
                continue;
            }
            List<ZombieVietnamSoldierEntity> members = loadedMembers(level, group);
            // With no member loaded, positions and leader timing are left as they are.
            if (members.isEmpty()) continue;
            for (ZombieVietnamSoldierEntity m : members) group.members.put(m.getUUID(), m.blockPosition());
            // Leader grace starts at the first check that finds it missing; missing at 2000, a new
            // leader is elected at 2200, and since a member is loaded here, election picks a
            // loaded soldier.
            if (loaded(level, group.leader) == null) {
                if (group.missingSince < 0) group.missingSince = now;
                else if (now - group.missingSince >= UNLOADED_LEADER_GRACE) elect(level, group);
            } else group.missingSince = -1L;
            data.setDirty();
        }
    }
}
