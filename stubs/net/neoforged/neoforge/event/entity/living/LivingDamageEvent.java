// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.event.entity.living.LivingDamageEvent.
package net.neoforged.neoforge.event.entity.living;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.minecraft.world.damagesource.DamageSource;

public abstract class LivingDamageEvent extends LivingEvent {
	public static class Post extends LivingDamageEvent {
		public float getNewDamage() { throw new UnsupportedOperationException("stand-in"); }
		public float getReduction(DamageContainer.Reduction a0) { throw new UnsupportedOperationException("stand-in"); }
		public DamageSource getSource() { throw new UnsupportedOperationException("stand-in"); }
	}
	public static class Pre extends LivingDamageEvent {
		public DamageContainer getContainer() { throw new UnsupportedOperationException("stand-in"); }
		public float getNewDamage() { throw new UnsupportedOperationException("stand-in"); }
		public DamageSource getSource() { throw new UnsupportedOperationException("stand-in"); }
		public void setNewDamage(float a0) { throw new UnsupportedOperationException("stand-in"); }
	}
}
