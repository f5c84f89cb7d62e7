// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.GameRules.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public class GameRules {
	public static final GameRules.Key<GameRules.BooleanValue> RULE_DOMOBSPAWNING = null;
	public static final GameRules.Key<GameRules.BooleanValue> RULE_MOBGRIEFING = null;
	public boolean getBoolean(GameRules.Key<GameRules.BooleanValue> a0) { throw new UnsupportedOperationException("stand-in"); }
	public static class BooleanValue {
	}
	public static final class Key<T> {
	}
}
