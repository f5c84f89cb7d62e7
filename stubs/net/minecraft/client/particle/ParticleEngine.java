// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.client.particle.ParticleEngine.
package net.minecraft.client.particle;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.particles.ParticleOptions;

public class ParticleEngine {
	public Particle createParticle(ParticleOptions a0, double a1, double a2, double a3, double a4, double a5, double a6) { throw new UnsupportedOperationException("stand-in"); }
}
