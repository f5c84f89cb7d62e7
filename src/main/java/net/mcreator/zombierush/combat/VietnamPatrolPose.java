/*
 * Gives each patrol member a stored idle pose variant from 1 to 3 and a start tick when it joins a
 * server level, and answers whether it may currently hold that pose. The variant is seeded from
 * the soldier's UUID, so a soldier whose stored value is lost gets the same one back. calm rules
 * out combat, pinning, reloading, rifle or knife starts and a selected knife; walking reports
 * horizontal movement since the last tick.
 */
package net.mcreator.zombierush.combat;

import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/** Stamps idle pose variants on patrol members and reports when they may hold them. */
@EventBusSubscriber(modid = "zombie_rush")
public final class VietnamPatrolPose {
	public static final String VARIANT = "zr_vietnam_patrol_pose";
	public static final String EPOCH = "zr_vietnam_patrol_pose_epoch";

	private VietnamPatrolPose() {}

	static void initialize(ZombieVietnamSoldierEntity soldier) {
		// Only marked soldiers that are members of their group get a pose.
		if (!(soldier.level() instanceof ServerLevel) || !VietnamPatrol.marked(soldier)) return;
		VietnamPatrolData.Group group = VietnamPatrol.group(soldier);
		if (group == null || !group.members.containsKey(soldier.getUUID())) return;
		CompoundTag data = soldier.getPersistentData();
		// Seed is the UUID halves XORed; nextInt(3) gives 0 to 2, shifted to 1 to 3.
		if (variant(soldier) == 0) data.putInt(VARIANT,
				1 + RandomSource.create(soldier.getUUID().getMostSignificantBits()
						^ soldier.getUUID().getLeastSignificantBits()).nextInt(3));
		// The epoch is written once and kept across later joins.
		if (!data.contains(EPOCH)) data.putLong(EPOCH, soldier.level().getGameTime());
	}

	public static int variant(ZombieVietnamSoldierEntity soldier) {
		int value = soldier.getPersistentData().getInt(VARIANT);
		// Missing or out-of-range values read as 0, meaning no variant.
		return value >= 1 && value <= 3 ? value : 0;
	}

	static boolean calm(ZombieVietnamSoldierEntity soldier) {
		VietnamPatrolData.Group group = VietnamPatrol.group(soldier);
		LivingEntity target = soldier.getTarget();
		CompoundTag data = soldier.getPersistentData();
		return soldier.isAlive() && !soldier.isRemoved() && !VietnamAmbush.pinned(soldier)
				&& group != null && !group.forming && group.members.containsKey(soldier.getUUID())
				&& (target == null || !target.isAlive() || target.isRemoved() || !VietnamTargeting.mayAttack(target))
				&& !data.getBoolean(VietnamRifle.RELOADING)
				&& !data.contains(VietnamRifle.START)
				&& !data.contains(VietnamKnife.START) && !VietnamKnife.isSelected(soldier);
	}

	static boolean walking(ZombieVietnamSoldierEntity soldier) {
		double x = soldier.getX() - soldier.xo;
		double z = soldier.getZ() - soldier.zo;
		// 1.0e-4 is 0.01 blocks squared; tickCount > 0 skips the first tick, before
		// previous-position values reflect real motion.
		return soldier.tickCount > 0 && x * x + z * z > 1.0e-4;
	}

	/**
	 * LOWEST priority runs this after other handlers of the join event.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void join(EntityJoinLevelEvent event) {
		if (!event.getLevel().isClientSide() && event.getEntity() instanceof ZombieVietnamSoldierEntity soldier)
			initialize(soldier);
	}
}
