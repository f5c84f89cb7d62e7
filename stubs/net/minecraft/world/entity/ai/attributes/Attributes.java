// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.attributes.Attributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.Holder;

public class Attributes {
	public static final Holder<Attribute> ATTACK_DAMAGE = null;
	public static final Holder<Attribute> FOLLOW_RANGE = null;
	public static final Holder<Attribute> GRAVITY = null;
	public static final Holder<Attribute> KNOCKBACK_RESISTANCE = null;
	public static final Holder<Attribute> MAX_HEALTH = null;
	public static final Holder<Attribute> MOVEMENT_SPEED = null;
}
