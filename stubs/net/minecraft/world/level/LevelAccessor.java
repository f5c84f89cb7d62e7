// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.LevelAccessor.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.Difficulty;
import net.minecraft.core.particles.ParticleOptions;

public interface LevelAccessor extends EntityGetter, LevelReader {
	default void addParticle(ParticleOptions a0, double a1, double a2, double a3, double a4, double a5, double a6) { throw new UnsupportedOperationException("stand-in"); }
	default Difficulty getDifficulty() { throw new UnsupportedOperationException("stand-in"); }
}
