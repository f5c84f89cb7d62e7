// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: keeps the live client particles and ticks them; each one added is recorded in its level's particles.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ParticleEngine {
	public final List<Particle> particles = new ArrayList<>();
	protected ClientLevel level;

	public void setLevel(ClientLevel level) {
		this.level = level;
		particles.clear();
	}

	public Particle createParticle(ParticleOptions type, double x, double y, double z, double xd, double yd, double zd) {
		Particle particle = new Particle(level, x, y, z, xd, yd, zd) {
		};
		if (level != null)
			level.particles.add(new Level.ParticleRecord(type, x, y, z, 1));
		add(particle);
		return particle;
	}

	public void add(Particle particle) {
		particles.add(particle);
	}

	public void tick() {
		List.copyOf(particles).forEach(Particle::tick);
		particles.removeIf(particle -> !particle.isAlive());
	}
}
