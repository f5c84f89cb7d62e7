// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.common.damagesource.DamageContainer.
package net.neoforged.neoforge.common.damagesource;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public class DamageContainer {
	public enum Reduction {
		ABSORPTION;
	}
}
