/*
 * Spawns one campfire smoke particle at the given world coordinates, called with a rocket's
 * position.
 */
package net.mcreator.zombierush.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.LevelAccessor;

public class SoldierRocketSmokeProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The three trailing zeros give the particle no starting velocity.
		world.addParticle(ParticleTypes.CAMPFIRE_COSY_SMOKE, x, y, z, 0, 0, 0);
	}
}
