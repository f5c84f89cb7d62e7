// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.entity.living.SpawnClusterSizeEvent, the size of a natural spawn group.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.Mob;

public class SpawnClusterSizeEvent extends LivingEvent {
	private int size;

	public SpawnClusterSizeEvent(Mob entity, int size) {
		super(entity);
		this.size = size;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}
}
