// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a client particle (position, motion, lifetime, size; not drawn).
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
	protected final ClientLevel level;
	protected double x, y, z, xd, yd, zd;
	protected int age;
	protected int lifetime = 20;
	protected float bbWidth = 0.2F;
	protected boolean removed;

	protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
		this.level = level;
		this.x = x;
		this.y = y;
		this.z = z;
		this.xd = xd;
		this.yd = yd;
		this.zd = zd;
	}

	public Particle scale(float scale) {
		bbWidth = 0.2F * scale;
		return this;
	}

	public void setLifetime(int lifetime) {
		this.lifetime = lifetime;
	}

	public int getLifetime() {
		return lifetime;
	}

	public void tick() {
		if (age++ >= lifetime) {
			remove();
			return;
		}
		// Moves straight by its motion, with no gravity, friction or collision, unlike Minecraft's
		// particle tick.
		x += xd;
		y += yd;
		z += zd;
	}

	public void remove() {
		removed = true;
	}

	public boolean isAlive() {
		return !removed;
	}
}
