/*
 * Picks and checks spawn positions for a patrol group around its leader. find returns the leader's
 * block first, then scans rings of radius 2 to 7 in 16 directions from a random starting angle,
 * taking per direction the first height offset that passes safe and distance and lies at least 1.5
 * blocks from every chosen spot. It stops once size positions exist and can return fewer when too
 * few spots pass.
 */
package net.mcreator.zombierush.combat;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.phys.Vec3;

/** Chunk, distance, and collision checks for patrol-group planning. */
final class VietnamPatrolPlacement {
	private VietnamPatrolPlacement() {}

	/**
	 * The nearest player is searched with no range limit (-1); the spot must then be 24 to 128
	 * blocks from them, over 24 from world spawn, open to natural spawning and in a chunk with
	 * entities loaded.
	 */
	static boolean distance(ServerLevel world, BlockPos pos) {
		Player player = world.getNearestPlayer(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, -1.0, false);
		if (player == null) return false;
		double distance = player.distanceToSqr(Vec3.atBottomCenterOf(pos));
		return distance > 24.0 * 24.0 && distance <= 128.0 * 128.0
				&& !world.getSharedSpawnPos().closerToCenterThan(Vec3.atBottomCenterOf(pos), 24.0)
				&& world.isNaturalSpawningAllowed(pos)
				&& world.areEntitiesLoaded(ChunkPos.asLong(pos));
	}

	static List<BlockPos> find(ZombieVietnamSoldierEntity leader, int size) {
		ServerLevel world = (ServerLevel) leader.level();
		ArrayList<BlockPos> result = new ArrayList<>();
		result.add(leader.blockPosition());
		EntityType<?> type = leader.getType();
		BlockPos center = leader.blockPosition();
		double phase = leader.getRandom().nextDouble() * Math.PI * 2.0;
		for (int radius = 2; radius <= 7 && result.size() < size; radius++)
			for (int direction = 0; direction < 16 && result.size() < size; direction++) {
				// Sixteen directions spaced π/8 apart; the random phase rotates the whole fan each
				// call.
				double angle = phase + direction * Math.PI / 8.0;
				int x = (int) Math.round(Math.cos(angle) * radius);
				int z = (int) Math.round(Math.sin(angle) * radius);
				for (int dy : new int[] { 0, 1, -1, 2, -2, 3, -3 }) {
					BlockPos pos = center.offset(x, dy, z);
					if (safe(world, pos, type) && distance(world, pos)
							&& result.stream().noneMatch(p -> p.distSqr(pos) < 2.25)) {
						result.add(pos);
						break;
					}
				}
			}
		return result;
	}

	/**
	 * Requires mob spawning on, jungle terrain, the spawning eligibility check and a
	 * collision-free spawn box at the block centre.
	 */
	static boolean safe(ServerLevel world, BlockPos pos, EntityType<?> type) {
		return world.getGameRules().getBoolean(GameRules.RULE_DOMOBSPAWNING)
				&& VietnamJungleSpawns.jungle(world, pos)
				&& VietnamPatrolSpawning.eligible(world, pos, type)
				&& world.noCollision(type.getSpawnAABB(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5));
	}
}
