// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.network.protocol.common.custom.CustomPacketPayload.
package net.minecraft.network.protocol.common.custom;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.resources.ResourceLocation;

public interface CustomPacketPayload {
	CustomPacketPayload.Type<? extends CustomPacketPayload> type();
	public class Type<T extends CustomPacketPayload> {
		public Type(ResourceLocation a0) {}
		protected Type() {}
	}
}
