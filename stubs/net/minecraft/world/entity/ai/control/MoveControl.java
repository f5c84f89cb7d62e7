// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.control.MoveControl.
package net.minecraft.world.entity.ai.control;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public class MoveControl {
	public void setWantedPosition(double a0, double a1, double a2, double a3) { throw new UnsupportedOperationException("stand-in"); }
}
