// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.goal.GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public class GoalSelector {
	public void addGoal(int a0, Goal a1) { throw new UnsupportedOperationException("stand-in"); }
	public Set<WrappedGoal> getAvailableGoals() { throw new UnsupportedOperationException("stand-in"); }
	public void removeGoal(Goal a0) { throw new UnsupportedOperationException("stand-in"); }
}
