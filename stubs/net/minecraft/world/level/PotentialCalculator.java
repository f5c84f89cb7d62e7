// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.PotentialCalculator.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.BlockPos;

public class PotentialCalculator {
	public PotentialCalculator() {}
	public void addCharge(BlockPos a0, double a1) { throw new UnsupportedOperationException("stand-in"); }
	public double getPotentialEnergyChange(BlockPos a0, double a1) { throw new UnsupportedOperationException("stand-in"); }
}
