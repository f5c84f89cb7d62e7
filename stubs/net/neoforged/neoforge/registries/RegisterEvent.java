// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.registries.RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.neoforged.fml.event.IModBusEvent;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event implements IModBusEvent {
	public <T> void register(ResourceKey<? extends Registry<T>> a0, Consumer<RegisterEvent.RegisterHelper<T>> a1) { throw new UnsupportedOperationException("stand-in"); }
	public interface RegisterHelper<T> {
		default void register(ResourceLocation a0, T a1) { throw new UnsupportedOperationException("stand-in"); }
	}
}
