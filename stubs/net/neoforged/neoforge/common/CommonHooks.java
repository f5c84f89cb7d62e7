// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.common.CommonHooks.
package net.neoforged.neoforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.EventHooks;

public class CommonHooks {
	// Whether the entity may break the block at pos: the chunk is loaded and mob griefing is on.
	public static boolean canEntityDestroy(Level level, BlockPos pos, LivingEntity entity) {
		return level.hasChunkAt(pos) && EventHooks.canEntityGrief(level, entity);
	}
}
