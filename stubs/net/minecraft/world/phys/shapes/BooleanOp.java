// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.phys.shapes.BooleanOp.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
	BooleanOp AND = (a, b) -> a && b;

	boolean apply(boolean a, boolean b);
}
