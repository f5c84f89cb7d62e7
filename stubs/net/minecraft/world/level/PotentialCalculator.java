// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.PotentialCalculator (charges whose potential falls with distance).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;

public class PotentialCalculator {
	private record Charge(BlockPos pos, double charge) {}

	private final List<Charge> charges = new ArrayList<>();

	public PotentialCalculator() {}

	public void addCharge(BlockPos pos, double charge) {
		if (charge != 0)
			charges.add(new Charge(pos, charge));
	}

	// Energy that a charge placed at pos would add: the sum of charge * other / distance (infinite on top of another charge).
	public double getPotentialEnergyChange(BlockPos pos, double charge) {
		if (charge == 0)
			return 0;
		double energy = 0;
		for (Charge c : charges) {
			double d = Math.sqrt(c.pos.distSqr(pos));
			energy += d == 0 ? Double.POSITIVE_INFINITY : c.charge * charge / d;
		}
		return energy;
	}
}
