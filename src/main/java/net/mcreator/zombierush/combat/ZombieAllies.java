package net.mcreator.zombierush.combat;

import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.mcreator.zombierush.entity.ZombieburglarEntity;
import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;

/**
 * Entity classes that count as allies on the zombie side.
 */
public final class ZombieAllies {
	private ZombieAllies() {}

	/** The vanilla zombie plus the custom zombie-soldier factions. */
	public static boolean contains(Entity entity) {
		// instanceof also matches subclasses, so every vanilla subtype of Zombie counts as an
		// ally. A null entity is never an ally.
		return entity instanceof Zombie || entity instanceof Zombietf2Entity
				|| entity instanceof ZombieVietnamSoldierEntity || entity instanceof ZombieburglarEntity;
	}
}
