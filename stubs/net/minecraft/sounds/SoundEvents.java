// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.Holder;
import net.neoforged.neoforge.client.event.sound.SoundEvent;

public class SoundEvents {
	public static final SoundEvent ARROW_SHOOT = null;
	public static final Holder.Reference<SoundEvent> GENERIC_EXPLODE = null;
	public static final SoundEvent SHIELD_BLOCK = null;
	public static final SoundEvent ZOMBIE_AMBIENT = null;
	public static final SoundEvent ZOMBIE_ATTACK_WOODEN_DOOR = null;
	public static final SoundEvent ZOMBIE_BREAK_WOODEN_DOOR = null;
	public static final SoundEvent ZOMBIE_STEP = null;
}
