// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.particles.SimpleParticleType (a particle type without options, its own options).
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
	public SimpleParticleType(boolean overrideLimiter) { super(overrideLimiter); }

	public SimpleParticleType getType() { return this; }
}
