// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.phys.shapes.BooleanOp.
package net.minecraft.world.phys.shapes;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public interface BooleanOp {
	BooleanOp AND = null;
}
