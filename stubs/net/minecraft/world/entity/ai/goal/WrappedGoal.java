// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.goal.WrappedGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public class WrappedGoal extends Goal {
	private final Goal goal;
	private final int priority;
	private boolean running;

	public WrappedGoal(int priority, Goal goal) {
		this.priority = priority;
		this.goal = goal;
	}
	public boolean canBeReplacedBy(WrappedGoal other) { return isInterruptable() && other.getPriority() < priority; }
	public boolean canUse() { return goal.canUse(); }
	public boolean canContinueToUse() { return goal.canContinueToUse(); }
	public boolean isInterruptable() { return goal.isInterruptable(); }
	public boolean requiresUpdateEveryTick() { return goal.requiresUpdateEveryTick(); }
	public void start() {
		if (running)
			return;
		running = true;
		goal.start();
	}
	public void stop() {
		if (!running)
			return;
		running = false;
		goal.stop();
	}
	public void tick() { goal.tick(); }
	public void setFlags(EnumSet<Goal.Flag> flags) { goal.setFlags(flags); }
	public EnumSet<Goal.Flag> getFlags() { return goal.getFlags(); }
	public boolean isRunning() { return running; }
	public int getPriority() { return priority; }
	public Goal getGoal() { return goal; }
	/**
	 * Compares wrapped goals by identity, while Minecraft uses the goal's own equals and hashCode,
	 * which matters only for goals that override them.
	 */
	public boolean equals(Object o) { return o instanceof WrappedGoal w && w.goal == goal; }
	public int hashCode() { return System.identityHashCode(goal); }
}
