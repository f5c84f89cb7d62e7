/*
 * Registers the mod's six entity types through one deferred register: three monster types of
 * zombie size and three small projectile types. Each type is built from its builder only when the
 * register is filled, under the name it is registered with. Two handlers then finish setup: one
 * hands spawn-placement registration to Zombietf2Entity, and one gives each of the three monster
 * types its attribute set. Call get() on a holder only from those handlers or later, because the
 * holder has no value before the register is filled.
 */
package net.mcreator.zombierush.init;

import net.mcreator.zombierush.ZombieRushMod;
import net.mcreator.zombierush.entity.ShotgunPelletEntity;
import net.mcreator.zombierush.entity.SoldierRocketEntity;
import net.mcreator.zombierush.entity.VintovkaPelletEntity;
import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.mcreator.zombierush.entity.ZombieburglarEntity;
import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(modid = "zombie_rush")
public class ZombieRushModEntities {
	/**
	 * Every entry below gets the mod's namespace; the registry test expects exactly these six
	 * paths, so adding or renaming one means updating it.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, ZombieRushMod.MODID);
	/**
	 * The three zombies are monsters of zombie size. The projectiles are small: the rocket's larger
	 * side must stay under about 0.66, or the rocket aim refuses shots at close targets.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<Zombietf2Entity>> ZOMBIETF_2 = register("zombietf_2",
			EntityType.Builder.<Zombietf2Entity>of(Zombietf2Entity::new, MobCategory.MONSTER).sized(0.6f, 1.95f));
	/**
	 * At 0.5 by 0.5 the rocket keeps under the size limit noted above; widening it would change
	 * which close shots the aim accepts.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<SoldierRocketEntity>> SOLDIER_ROCKET = register("soldier_rocket",
			EntityType.Builder.<SoldierRocketEntity>of(SoldierRocketEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	/**
	 * MISC keeps projectiles out of the MONSTER category, so they are not part of natural monster
	 * spawning.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<ShotgunPelletEntity>> SHOTGUN_PELLET = register("shotgun_pellet",
			EntityType.Builder.<ShotgunPelletEntity>of(ShotgunPelletEntity::new, MobCategory.MISC).sized(0.25f, 0.25f));
	/**
	 * A MONSTER type must also get attributes in registerAttributes, or no entity of this type can
	 * be created.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<ZombieVietnamSoldierEntity>> ZOMBIE_VIETNAM_SOLDIER = register("zombie_vietnam_soldier",
			EntityType.Builder.<ZombieVietnamSoldierEntity>of(ZombieVietnamSoldierEntity::new, MobCategory.MONSTER).sized(0.6f, 1.95f));
	/**
	 * Same 0.25 box as the shotgun pellet.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<VintovkaPelletEntity>> VINTOVKA_PELLET = register("vintovka_pellet",
			EntityType.Builder.<VintovkaPelletEntity>of(VintovkaPelletEntity::new, MobCategory.MISC).sized(0.25f, 0.25f));
	/**
	 * Same zombie-sized 0.6 by 1.95 box as the other two monsters.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<ZombieburglarEntity>> ZOMBIEBURGLAR = register("zombieburglar",
			EntityType.Builder.<ZombieburglarEntity>of(ZombieburglarEntity::new, MobCategory.MONSTER).sized(0.6f, 1.95f));

	/**
	 * The builder is captured by the supplier and built once, so a builder is never shared between
	 * two names.
	 */
	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The type is built only when the registry is filled, under the same name it is registered with.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(registryname));
	}

	/**
	 * All spawn placements are registered through Zombietf2Entity.init; whatever it registers for
	 * the other types is decided there.
	 */
	@SubscribeEvent
	public static void init(RegisterSpawnPlacementsEvent event) {
		// Passing the whole event lets that class add its own placement rules.
		Zombietf2Entity.init(event);
	}

	/**
	 * Mod-bus event. Every living type needs its attribute set here, before any of its entities exists.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// The follow range in this set is 40, as modifiesAttributes checks.
		event.put(ZOMBIETF_2.get(), Zombietf2Entity.createAttributes().build());
		// Its follow range is also 40, as the test checks.
		event.put(ZOMBIE_VIETNAM_SOLDIER.get(), ZombieVietnamSoldierEntity.createAttributes().build());
		// Its max health is 20, as the test checks.
		event.put(ZOMBIEBURGLAR.get(), ZombieburglarEntity.createAttributes().build());
	}
}
