// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.biome.AmbientAdditionsSettings.
package net.minecraft.world.level.biome;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.Holder;
import net.neoforged.neoforge.client.event.sound.SoundEvent;

public class AmbientAdditionsSettings {
	public AmbientAdditionsSettings(Holder<SoundEvent> a0, double a1) {}
	protected AmbientAdditionsSettings() {}
}
