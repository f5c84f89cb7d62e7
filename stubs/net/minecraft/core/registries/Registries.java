// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.core.registries.Registries.
package net.minecraft.core.registries;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.client.event.sound.SoundEvent;

public class Registries {
	public static final ResourceKey<Registry<Biome>> BIOME = null;
	public static final ResourceKey<Registry<SoundEvent>> SOUND_EVENT = null;
}
