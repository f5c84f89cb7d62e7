// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.entity.living.SpawnClusterSizeEvent.
package net.neoforged.neoforge.event.entity.living;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public class SpawnClusterSizeEvent extends LivingEvent {
	public void setSize(int a0) { throw new UnsupportedOperationException("stand-in"); }
}
