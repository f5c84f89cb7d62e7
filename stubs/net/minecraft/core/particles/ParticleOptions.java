// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.particles.ParticleOptions.
package net.minecraft.core.particles;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public interface ParticleOptions {
}
