// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.damagesource.DamageSource.
package net.minecraft.world.damagesource;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class DamageSource {
	public Entity getDirectEntity() { throw new UnsupportedOperationException("stand-in"); }
	public Entity getEntity() { throw new UnsupportedOperationException("stand-in"); }
	public boolean is(ResourceKey<DamageType> a0) { throw new UnsupportedOperationException("stand-in"); }
	public boolean is(TagKey<DamageType> a0) { throw new UnsupportedOperationException("stand-in"); }
}
