// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.goal.WrappedGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public class WrappedGoal extends Goal {
	public Goal getGoal() { throw new UnsupportedOperationException("stand-in"); }
	public int getPriority() { throw new UnsupportedOperationException("stand-in"); }
	public boolean isRunning() { throw new UnsupportedOperationException("stand-in"); }
	public boolean canUse() { throw new UnsupportedOperationException("stand-in"); }
}
