// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.particles.ParticleOptions.
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> getType();
}
