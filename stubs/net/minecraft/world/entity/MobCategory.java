// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.MobCategory.
package net.minecraft.world.entity;

/**
 * Lacks the game's AXOLOTLS and UNDERGROUND_WATER_CREATURE categories.
 */
public enum MobCategory {
	MONSTER(70),
	CREATURE(10),
	AMBIENT(15),
	WATER_CREATURE(5),
	WATER_AMBIENT(20),
	MISC(-1);

	private final int max;

	MobCategory(int max) {
		this.max = max;
	}

	public int getMaxInstancesPerChunk() { return max; }
}
