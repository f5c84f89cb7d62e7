// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.phys.shapes.BooleanOp.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
	BooleanOp AND = (a, b) -> a && b;
	BooleanOp OR = (a, b) -> a || b;
	BooleanOp ONLY_FIRST = (a, b) -> a && !b;
	BooleanOp ONLY_SECOND = (a, b) -> !a && b;
	BooleanOp NOT_SAME = (a, b) -> a != b;

	boolean apply(boolean a, boolean b);
}
