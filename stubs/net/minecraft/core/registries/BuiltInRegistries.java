// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.registries.BuiltInRegistries.
package net.minecraft.core.registries;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.core.Registry;
import net.neoforged.neoforge.client.event.sound.SoundEvent;

public class BuiltInRegistries {
	public static final Registry<EntityType<?>> ENTITY_TYPE = null;
	public static final Registry<SoundEvent> SOUND_EVENT = null;
}
