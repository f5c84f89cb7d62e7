// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.api.distmarker.Dist.
package net.neoforged.api.distmarker;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public enum Dist {
	CLIENT, DEDICATED_SERVER;
}
