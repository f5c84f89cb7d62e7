// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.control.LookControl.
package net.minecraft.world.entity.ai.control;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.Entity;

public class LookControl {
	public void setLookAt(Entity a0, float a1, float a2) { throw new UnsupportedOperationException("stand-in"); }
	public void setLookAt(double a0, double a1, double a2) { throw new UnsupportedOperationException("stand-in"); }
	public void setLookAt(double a0, double a1, double a2, float a3, float a4) { throw new UnsupportedOperationException("stand-in"); }
}
