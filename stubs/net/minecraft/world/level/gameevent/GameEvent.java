// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.gameevent.GameEvent.
package net.minecraft.world.level.gameevent;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.entity.Entity;
import net.minecraft.core.Holder;

public class GameEvent {
	public static final Holder.Reference<GameEvent> BLOCK_DESTROY = null;
	public static class Context {
		public static GameEvent.Context of(Entity a0, BlockState a1) { throw new UnsupportedOperationException("stand-in"); }
	}
}
