// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.projectile.Projectile.
package net.minecraft.world.entity.projectile;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.Entity;

public abstract class Projectile extends Entity {
	public Entity getOwner() { throw new UnsupportedOperationException("stand-in"); }
	public void shoot(double a0, double a1, double a2, float a3, float a4) { throw new UnsupportedOperationException("stand-in"); }
}
