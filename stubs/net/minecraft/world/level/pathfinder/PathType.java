// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.pathfinder.PathType.
package net.minecraft.world.level.pathfinder;

/**
 * Only eight of Minecraft's path types are present, each with the same default malus.
 */
public enum PathType {
	BLOCKED(-1.0F), OPEN(0.0F), WALKABLE(0.0F), DOOR_OPEN(0.0F), DOOR_WOOD_CLOSED(-1.0F), DOOR_IRON_CLOSED(-1.0F), WATER(8.0F), DAMAGE_OTHER(-1.0F);

	private final float malus;

	PathType(float malus) { this.malus = malus; }
	public float getMalus() { return malus; }
}
