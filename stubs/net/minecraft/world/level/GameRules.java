// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.GameRules (boolean rules only).
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
	public static final GameRules.Key<GameRules.BooleanValue> RULE_DOMOBSPAWNING = new Key<>("doMobSpawning", true);
	public static final GameRules.Key<GameRules.BooleanValue> RULE_MOBGRIEFING = new Key<>("mobGriefing", true);
	public static final GameRules.Key<GameRules.BooleanValue> RULE_DAYLIGHT = new Key<>("doDaylightCycle", true);

	private final Map<Key<?>, BooleanValue> rules = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T> T getRule(GameRules.Key<T> key) {
		return (T) rules.computeIfAbsent(key, k -> new BooleanValue(k.defaultValue));
	}

	public boolean getBoolean(GameRules.Key<GameRules.BooleanValue> key) { return getRule(key).get(); }

	public static class BooleanValue {
		private boolean value;

		public BooleanValue(boolean value) { this.value = value; }

		public boolean get() { return value; }
		/**
		 * Minecraft's set also takes the server and runs the rule's change callback; this one only
		 * stores.
		 */
		public void set(boolean value) { this.value = value; }

		@Override
		public String toString() { return Boolean.toString(value); }
	}

	public static final class Key<T> {
		private final String id;
		private final boolean defaultValue;

		Key(String id, boolean defaultValue) {
			this.id = id;
			this.defaultValue = defaultValue;
		}

		public String getId() { return id; }

		@Override
		public String toString() { return id; }
	}
}
