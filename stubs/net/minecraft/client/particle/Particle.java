// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.client.particle.Particle.
package net.minecraft.client.particle;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public abstract class Particle {
	public Particle scale(float a0) { throw new UnsupportedOperationException("stand-in"); }
	public void setLifetime(int a0) { throw new UnsupportedOperationException("stand-in"); }
}
