// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.damagesource.DamageTypes.
package net.minecraft.world.damagesource;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.resources.ResourceKey;

public interface DamageTypes {
	ResourceKey<DamageType> ARROW = null;
	ResourceKey<DamageType> MOB_ATTACK = null;
	ResourceKey<DamageType> MOB_ATTACK_NO_AGGRO = null;
	ResourceKey<DamageType> PLAYER_ATTACK = null;
	ResourceKey<DamageType> STING = null;
	ResourceKey<DamageType> THROWN = null;
	ResourceKey<DamageType> TRIDENT = null;
}
