// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.LevelAccessor.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends EntityGetter, LevelReader {
	boolean setBlock(BlockPos pos, BlockState state, int flags);
	void addParticle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz);
	Difficulty getDifficulty();
	long getGameTime();
}
