package net.mcreator.zombierush.procedures;

import net.mcreator.zombierush.combat.SoldierFriendlyFire;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class SoldierRocketExplosionProcedure {
	/**
	 * The rocket's blast. It is opened inside the friendly-fire scope of the same level, so a soldier's
	 * rocket spares the soldiers' allies. It hurts and pushes entities but breaks no blocks.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		try (SoldierFriendlyFire.BlastScope scope = SoldierFriendlyFire.rocketBlastScope(world)) {
			if (world instanceof Level level && !level.isClientSide())
				level.explode(null, x, y, z, 1.5f, Level.ExplosionInteraction.NONE);
		}
	}
}
