// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.tags.DamageTypeTags.
package net.minecraft.tags;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.damagesource.DamageType;

public interface DamageTypeTags {
	TagKey<DamageType> BYPASSES_ARMOR = null;
	TagKey<DamageType> BYPASSES_INVULNERABILITY = null;
	TagKey<DamageType> BYPASSES_SHIELD = null;
	TagKey<DamageType> IS_EXPLOSION = null;
	TagKey<DamageType> IS_FIRE = null;
	TagKey<DamageType> IS_PROJECTILE = null;
	TagKey<DamageType> NO_KNOCKBACK = null;
}
