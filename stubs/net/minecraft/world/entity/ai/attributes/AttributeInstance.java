// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.attributes.AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.resources.ResourceLocation;

public class AttributeInstance {
	public void addTransientModifier(AttributeModifier a0) { throw new UnsupportedOperationException("stand-in"); }
	public double getBaseValue() { throw new UnsupportedOperationException("stand-in"); }
	public double getValue() { throw new UnsupportedOperationException("stand-in"); }
	public boolean removeModifier(ResourceLocation a0) { throw new UnsupportedOperationException("stand-in"); }
	public void setBaseValue(double a0) { throw new UnsupportedOperationException("stand-in"); }
}
