// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.damagesource.DamageSources (with the plain damage-type tag table).
package net.minecraft.world.damagesource;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class DamageSources {
	private static final Map<TagKey<DamageType>, Set<ResourceKey<DamageType>>> TAGS = new HashMap<>();

	static {
		// This table holds only the types listed here, while the real tags come from data and hold
		// more; for instance, the real is_fire also holds hot_floor.
		tag(DamageTypeTags.IS_PROJECTILE, DamageTypes.ARROW, DamageTypes.TRIDENT, DamageTypes.MOB_PROJECTILE, DamageTypes.THROWN);
		tag(DamageTypeTags.IS_EXPLOSION, DamageTypes.EXPLOSION, DamageTypes.PLAYER_EXPLOSION);
		tag(DamageTypeTags.IS_FIRE, DamageTypes.IN_FIRE, DamageTypes.ON_FIRE, DamageTypes.LAVA);
		tag(DamageTypeTags.IS_FALL, DamageTypes.FALL);
		tag(DamageTypeTags.BYPASSES_INVULNERABILITY, DamageTypes.FELL_OUT_OF_WORLD, DamageTypes.GENERIC_KILL);
		tag(DamageTypeTags.BYPASSES_ARMOR, DamageTypes.ON_FIRE, DamageTypes.IN_WALL, DamageTypes.DROWN, DamageTypes.GENERIC, DamageTypes.FALL,
				DamageTypes.MAGIC, DamageTypes.FELL_OUT_OF_WORLD, DamageTypes.GENERIC_KILL);
		tag(DamageTypeTags.BYPASSES_SHIELD, DamageTypes.ON_FIRE, DamageTypes.IN_WALL, DamageTypes.DROWN, DamageTypes.GENERIC, DamageTypes.FALL,
				DamageTypes.MAGIC, DamageTypes.FELL_OUT_OF_WORLD, DamageTypes.GENERIC_KILL);
		tag(DamageTypeTags.NO_KNOCKBACK, DamageTypes.EXPLOSION, DamageTypes.PLAYER_EXPLOSION, DamageTypes.IN_FIRE, DamageTypes.ON_FIRE,
				DamageTypes.LAVA, DamageTypes.IN_WALL, DamageTypes.DROWN, DamageTypes.FALL, DamageTypes.FELL_OUT_OF_WORLD, DamageTypes.GENERIC,
				DamageTypes.MAGIC, DamageTypes.GENERIC_KILL);
	}

	@SafeVarargs
	private static void tag(TagKey<DamageType> tag, ResourceKey<DamageType>... types) {
		TAGS.computeIfAbsent(tag, t -> new HashSet<>()).addAll(Arrays.asList(types));
	}

	static boolean hasTag(ResourceKey<DamageType> type, TagKey<DamageType> tag) {
		return TAGS.getOrDefault(tag, Set.of()).contains(type);
	}

	public DamageSource source(ResourceKey<DamageType> type, @Nullable Entity direct, @Nullable Entity causing) {
		return new DamageSource(type, direct, causing);
	}

	public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob, mob); }
	public DamageSource playerAttack(Player player) { return source(DamageTypes.PLAYER_ATTACK, player, player); }
	public DamageSource arrow(AbstractArrow arrow, @Nullable Entity owner) { return source(DamageTypes.ARROW, arrow, owner); }
	public DamageSource mobProjectile(Entity projectile, @Nullable LivingEntity owner) { return source(DamageTypes.MOB_PROJECTILE, projectile, owner); }

	/**
	 * Here only a Player cause gives PLAYER_EXPLOSION, while the real method picks it whenever
	 * both direct and cause are non-null, as for a creeper.
	 */
	public DamageSource explosion(@Nullable Entity direct, @Nullable Entity cause) {
		return source(cause instanceof Player ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, direct, cause);
	}

	public DamageSource fall() { return source(DamageTypes.FALL, null, null); }
	public DamageSource inFire() { return source(DamageTypes.IN_FIRE, null, null); }
	public DamageSource magic() { return source(DamageTypes.MAGIC, null, null); }
	public DamageSource generic() { return source(DamageTypes.GENERIC, null, null); }
	public DamageSource genericKill() { return source(DamageTypes.GENERIC_KILL, null, null); }
	public DamageSource fellOutOfWorld() { return source(DamageTypes.FELL_OUT_OF_WORLD, null, null); }
}
