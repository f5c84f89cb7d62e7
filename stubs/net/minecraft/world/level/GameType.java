// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.GameType.
package net.minecraft.world.level;

public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

	public int getId() { return ordinal(); }
	public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
	public boolean isCreative() { return this == CREATIVE; }
	public boolean isSurvival() { return this == SURVIVAL || this == ADVENTURE; }
	public boolean isBlockPlacingRestricted() { return this == ADVENTURE || this == SPECTATOR; }
}
