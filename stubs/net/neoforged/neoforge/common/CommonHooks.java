// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.common.CommonHooks.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.LivingEntity;

public class CommonHooks {
	public static boolean canEntityDestroy(Level a0, BlockPos a1, LivingEntity a2) { throw new UnsupportedOperationException("stand-in"); }
}
