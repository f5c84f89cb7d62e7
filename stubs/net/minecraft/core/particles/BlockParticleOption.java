// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.particles.BlockParticleOption.
package net.minecraft.core.particles;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
	public BlockParticleOption(ParticleType<BlockParticleOption> a0, BlockState a1) {}
	protected BlockParticleOption() {}
}
