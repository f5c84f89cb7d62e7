// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.attributes.AttributeModifier.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.resources.ResourceLocation;

public class AttributeModifier {
	public AttributeModifier(ResourceLocation a0, double a1, AttributeModifier.Operation a2) {}
	protected AttributeModifier() {}
	public enum Operation {
		ADD_VALUE;
	}
}
