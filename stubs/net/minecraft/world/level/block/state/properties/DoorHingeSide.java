// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.block.state.properties.DoorHingeSide.
package net.minecraft.world.level.block.state.properties;

import java.util.Locale;

public enum DoorHingeSide {
	LEFT, RIGHT;

	public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }

	@Override
	public String toString() { return getSerializedName(); }
}
