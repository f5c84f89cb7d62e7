// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.particles.BlockParticleOption.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

/**
 * Has no codec or stream codec, unlike the game's class.
 */
public class BlockParticleOption implements ParticleOptions {
	private final ParticleType<BlockParticleOption> type;
	private final BlockState state;

	public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
		this.type = type;
		this.state = state;
	}

	public ParticleType<BlockParticleOption> getType() { return type; }
	public BlockState getState() { return state; }

	@Override
	public String toString() { return type + "[" + state + "]"; }
}
