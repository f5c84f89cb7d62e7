// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.particles.ParticleTypes.
package net.minecraft.core.particles;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public class ParticleTypes {
	public static final ParticleType<BlockParticleOption> BLOCK = null;
	public static final SimpleParticleType CAMPFIRE_COSY_SMOKE = null;
	public static final SimpleParticleType EXPLOSION_EMITTER = null;
}
