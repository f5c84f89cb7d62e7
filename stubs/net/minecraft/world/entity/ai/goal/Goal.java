// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.goal.Goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
	private final EnumSet<Goal.Flag> flags = EnumSet.noneOf(Goal.Flag.class);

	public Goal() {}
	public abstract boolean canUse();
	public boolean canContinueToUse() { return canUse(); }
	public boolean isInterruptable() { return true; }
	public boolean requiresUpdateEveryTick() { return false; }
	public void start() {}
	public void stop() {}
	public void tick() {}
	public void setFlags(EnumSet<Goal.Flag> flags) {
		this.flags.clear();
		this.flags.addAll(flags);
	}
	public EnumSet<Goal.Flag> getFlags() { return flags; }
	protected int adjustedTickDelay(int ticks) { return requiresUpdateEveryTick() ? ticks : reducedTickDelay(ticks); }
	protected static int reducedTickDelay(int ticks) { return (ticks + 1) / 2; }

	public enum Flag {
		MOVE, LOOK, JUMP, TARGET;
	}
}
