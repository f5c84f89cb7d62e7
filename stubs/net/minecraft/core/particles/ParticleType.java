// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.particles.ParticleType.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;

public abstract class ParticleType<T extends ParticleOptions> {
	/**
	 * Ignores overrideLimiter, which the game's class keeps.
	 */
	protected ParticleType(boolean overrideLimiter) {}

	@Override
	public String toString() { return String.valueOf(BuiltInRegistries.PARTICLE_TYPE.getKey(this)); }
}
