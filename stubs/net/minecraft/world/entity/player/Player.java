// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.LivingEntity;

public abstract class Player extends LivingEntity {
	public boolean isCreative() { throw new UnsupportedOperationException("stand-in"); }
	public boolean isSpectator() { throw new UnsupportedOperationException("stand-in"); }
}
