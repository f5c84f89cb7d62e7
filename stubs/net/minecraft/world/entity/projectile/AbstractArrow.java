// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.projectile.AbstractArrow.
package net.minecraft.world.entity.projectile;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public abstract class AbstractArrow extends Projectile {
	public AbstractArrow.Pickup pickup;
	public byte getPierceLevel() { throw new UnsupportedOperationException("stand-in"); }
	public void setBaseDamage(double a0) { throw new UnsupportedOperationException("stand-in"); }
	public void setCritArrow(boolean a0) { throw new UnsupportedOperationException("stand-in"); }
	public enum Pickup {
		DISALLOWED;
	}
}
