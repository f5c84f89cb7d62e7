/*
 * Keeps the patrol groups of one server level as saved data, keyed by group id in insertion order,
 * and rebuilds them from NBT. get fetches or creates the level's single instance under FILE, load
 * reads the "Groups" list and save writes it back. Loading skips malformed entries and groups left
 * with no members, caps members at MAX_MEMBERS, and replaces a missing or non-member leader with
 * the first member. Only id, born, forming, leader, waypoint and member positions are written, so
 * absent and missingSince return to their defaults after a reload.
 */
package net.mcreator.zombierush.combat;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/** Persistent ownership of Vietnam patrol groups. */
public final class VietnamPatrolData extends SavedData {
	/**
	 * Applied only in load: member entries past the fifth are ignored there.
	 */
	static final int MAX_MEMBERS = 5;

	static final String FILE = "zombie_rush_vietnam_patrols";
	static final Factory<VietnamPatrolData> FACTORY = new Factory<>(VietnamPatrolData::new, VietnamPatrolData::load);

	/**
	 * LinkedHashMap keeps groups in creation or load order, so save writes them in a stable order.
	 */
	final Map<UUID, Group> groups = new LinkedHashMap<>();

	static final class Group {
		final UUID id;
		/**
		 * Order matters: load falls back to the first key as leader, and the patrol goal uses a
		 * member's index here as its formation slot.
		 */
		final LinkedHashMap<UUID, BlockPos> members = new LinkedHashMap<>();
		final Map<UUID, Long> absent = new LinkedHashMap<>();
		UUID leader;
		BlockPos waypoint;
		/**
		 * New groups start out forming, and the patrol goal does not run while this stays true.
		 */
		boolean forming = true;
		long born;
		long missingSince = -1L;

		Group(UUID id, long born) {
			this.id = id;
			this.born = born;
		}
	}

	static VietnamPatrolData get(ServerLevel world) {
		return world.getDataStorage().computeIfAbsent(FACTORY, FILE);
	}

	static VietnamPatrolData load(CompoundTag tag, HolderLookup.Provider registries) {
		VietnamPatrolData data = new VietnamPatrolData();
		for (Tag raw : tag.getList("Groups", Tag.TAG_COMPOUND)) {
			// A non-compound or id-less entry is skipped instead of failing the whole load.
			if (!(raw instanceof CompoundTag entry) || !entry.hasUUID("Id")) continue;
			Group group = new Group(entry.getUUID("Id"), entry.getLong("Born"));
			group.forming = entry.getBoolean("Forming");
			for (Tag memberRaw : entry.getList("Members", Tag.TAG_COMPOUND)) {
				// A repeated member id overwrites that member's position but keeps its first slot
				// and does not count toward the cap.
				if (memberRaw instanceof CompoundTag member && member.hasUUID("Id") && group.members.size() < MAX_MEMBERS)
					group.members.put(member.getUUID("Id"), BlockPos.of(member.getLong("Pos")));
			}
			// Dropping empty groups guarantees the iterator().next() fallback below always finds a
			// member.
			if (group.members.isEmpty()) continue;
			UUID leader = entry.hasUUID("Leader") ? entry.getUUID("Leader") : null;
			// containsKey(null) is false, so an absent Leader key also falls back to the first
			// member.
			group.leader = group.members.containsKey(leader) ? leader : group.members.keySet().iterator().next();
			if (entry.contains("Waypoint")) group.waypoint = BlockPos.of(entry.getLong("Waypoint"));
			data.groups.put(group.id, group);
		}
		return data;
	}

	@Override public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
		ListTag entries = new ListTag();
		for (Group group : groups.values()) {
			CompoundTag entry = new CompoundTag();
			entry.putUUID("Id", group.id);
			entry.putLong("Born", group.born);
			entry.putBoolean("Forming", group.forming);
			// Both keys are optional; load reads a missing Waypoint as no waypoint and a missing
			// Leader as the first member.
			if (group.leader != null) entry.putUUID("Leader", group.leader);
			if (group.waypoint != null) entry.putLong("Waypoint", group.waypoint.asLong());
			ListTag members = new ListTag();
			group.members.forEach((id, pos) -> {
				CompoundTag member = new CompoundTag();
				member.putUUID("Id", id);
				member.putLong("Pos", pos.asLong());
				members.add(member);
			});
			entry.put("Members", members);
			entries.add(entry);
		}
		tag.put("Groups", entries);
		return tag;
	}
}
