// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.ClipContext (a ray and which shapes stop it).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ClipContext {
	private final Vec3 from;
	private final Vec3 to;
	private final ClipContext.Block block;
	private final ClipContext.Fluid fluid;

	/**
	 * The entity is ignored; Minecraft's shapes blocks by its collision context.
	 */
	public ClipContext(Vec3 from, Vec3 to, ClipContext.Block block, ClipContext.Fluid fluid, Entity entity) {
		this.from = from;
		this.to = to;
		this.block = block;
		this.fluid = fluid;
	}

	public Vec3 getFrom() { return from; }
	public Vec3 getTo() { return to; }

	public VoxelShape getBlockShape(BlockState state, BlockGetter level, BlockPos pos) {
		return block == Block.COLLIDER ? state.getCollisionShape(level, pos) : state.getShape(level, pos);
	}

	// Fluids stop the ray as whole cells when the context asks for them.
	public VoxelShape getFluidShape(FluidState state, BlockGetter level, BlockPos pos) {
		// Minecraft's uses the fluid's own shape, not a full cell.
		return fluid == Fluid.ANY && !state.isEmpty() ? Shapes.block() : Shapes.empty();
	}

	public enum Block {
		COLLIDER, OUTLINE;
	}

	public enum Fluid {
		NONE, ANY;
	}
}
