package net.mcreator.zombierush;

import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.mcreator.zombierush.init.ZombieRushModItems;
import net.mcreator.zombierush.init.ZombieRushModSounds;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * The mod's entry point. The loader constructs it with the mod's own event bus.
 */
@Mod(ZombieRushMod.MODID)
public class ZombieRushMod {
	public static final String MODID = "zombie_rush";

	public ZombieRushMod(IEventBus modEventBus) {
		// Each register fills its registry when the loader posts RegisterEvent for it, so every
		// deferred holder of the mod resolves only after that.
		ZombieRushModSounds.REGISTRY.register(modEventBus);
		ZombieRushModEntities.REGISTRY.register(modEventBus);
		ZombieRushModItems.REGISTRY.register(modEventBus);
	}
}
