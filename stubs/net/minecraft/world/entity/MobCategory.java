// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.MobCategory.
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER("monster", 70, false, false),
	CREATURE("creature", 10, true, true),
	AMBIENT("ambient", 15, true, false),
	WATER_CREATURE("water_creature", 5, true, false),
	WATER_AMBIENT("water_ambient", 20, true, false),
	MISC("misc", -1, true, true);

	private final String name;
	private final int max;
	private final boolean friendly;
	private final boolean persistent;

	MobCategory(String name, int max, boolean friendly, boolean persistent) {
		this.name = name;
		this.max = max;
		this.friendly = friendly;
		this.persistent = persistent;
	}

	public String getName() { return name; }
	public int getMaxInstancesPerChunk() { return max; }
	public boolean isFriendly() { return friendly; }
	public boolean isPersistent() { return persistent; }
	public int getDespawnDistance() { return 128; }
	public int getNoDespawnDistance() { return 32; }
}
