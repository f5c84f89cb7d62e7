// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent.
package net.neoforged.neoforge.event.entity.living;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.neoforged.bus.api.ICancellableEvent;

public class FinalizeSpawnEvent extends MobSpawnEvent implements ICancellableEvent {
	public SpawnGroupData getSpawnData() { throw new UnsupportedOperationException("stand-in"); }
	public MobSpawnType getSpawnType() { throw new UnsupportedOperationException("stand-in"); }
	public boolean isSpawnCancelled() { throw new UnsupportedOperationException("stand-in"); }
	public void setSpawnCancelled(boolean a0) { throw new UnsupportedOperationException("stand-in"); }
	public void setSpawnData(SpawnGroupData a0) { throw new UnsupportedOperationException("stand-in"); }
}
