// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent.
package net.neoforged.neoforge.event.entity.living;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.neoforged.bus.api.ICancellableEvent;

public class LivingIncomingDamageEvent extends LivingEvent implements ICancellableEvent {
	public float getAmount() { throw new UnsupportedOperationException("stand-in"); }
	public DamageContainer getContainer() { throw new UnsupportedOperationException("stand-in"); }
	public DamageSource getSource() { throw new UnsupportedOperationException("stand-in"); }
	public void setAmount(float a0) { throw new UnsupportedOperationException("stand-in"); }
}
