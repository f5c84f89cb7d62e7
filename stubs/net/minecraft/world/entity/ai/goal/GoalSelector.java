// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.goal.GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
	private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
	private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
	private int tickCount;

	public GoalSelector() {}
	public void addGoal(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }
	public void removeGoal(Goal goal) {
		for (WrappedGoal w : new ArrayList<>(availableGoals))
			if (w.getGoal() == goal && w.isRunning())
				w.stop();
		availableGoals.removeIf(w -> w.getGoal() == goal);
		lockedFlags.values().removeIf(w -> !w.isRunning());
	}
	public Set<WrappedGoal> getAvailableGoals() { return availableGoals; }

	public void tick() {
		// This stub alternates full and running-only passes itself, using its own counter; in
		// Minecraft the mob's AI step picks between tick() and tickRunningGoals(false).
		boolean full = tickCount++ % 2 == 0;
		List<WrappedGoal> goals = new ArrayList<>(availableGoals);
		if (full) {
			for (WrappedGoal w : goals)
				if (w.isRunning() && !w.canContinueToUse())
					w.stop();
			lockedFlags.values().removeIf(w -> !w.isRunning());
			for (WrappedGoal w : goals) {
				if (w.isRunning() || !availableGoals.contains(w) || !flagsFree(w) || !w.canUse())
					continue;
				for (Goal.Flag flag : w.getFlags()) {
					WrappedGoal old = lockedFlags.put(flag, w);
					if (old != null && old != w)
						old.stop();
				}
				w.start();
			}
		}
		for (WrappedGoal w : goals)
			if (w.isRunning() && availableGoals.contains(w) && (full || w.requiresUpdateEveryTick()))
				w.tick();
	}

	private boolean flagsFree(WrappedGoal goal) {
		for (Goal.Flag flag : goal.getFlags()) {
			WrappedGoal holder = lockedFlags.get(flag);
			if (holder != null && holder.isRunning() && !holder.canBeReplacedBy(goal))
				return false;
		}
		return true;
	}
}
