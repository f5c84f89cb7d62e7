// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.goal.Goal.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public abstract class Goal {
	public Goal() {}
	public boolean canContinueToUse() { throw new UnsupportedOperationException("stand-in"); }
	public abstract boolean canUse();
	public EnumSet<Goal.Flag> getFlags() { throw new UnsupportedOperationException("stand-in"); }
	public boolean isInterruptable() { throw new UnsupportedOperationException("stand-in"); }
	public boolean requiresUpdateEveryTick() { throw new UnsupportedOperationException("stand-in"); }
	public void setFlags(EnumSet<Goal.Flag> a0) { throw new UnsupportedOperationException("stand-in"); }
	public void start() { throw new UnsupportedOperationException("stand-in"); }
	public void stop() { throw new UnsupportedOperationException("stand-in"); }
	public void tick() { throw new UnsupportedOperationException("stand-in"); }
	public enum Flag {
		JUMP, LOOK, MOVE, TARGET;
	}
}
