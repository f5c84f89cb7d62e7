// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.block.Block (a block type: properties, states, shapes).
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block {
	private final VoxelShape collision;
	private final FluidState fluid;
	private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();
	private BlockState defaultState;

	// A block with a fixed collision shape (in block units), an optional fluid and its state properties.
	public Block(VoxelShape collision, FluidState fluid, Property<?>... properties) {
		this.collision = collision;
		this.fluid = fluid;
		Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (Property<?> p : properties)
			values.put(p, p.getPossibleValues().get(0));
		defaultState = stateOf(values);
	}

	public Block(VoxelShape collision, Property<?>... properties) { this(collision, FluidState.EMPTY, properties); }

	// A shape from sixteenths of a block.
	public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
		return Shapes.box(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
	}

	public final BlockState defaultBlockState() { return defaultState; }
	protected final void registerDefaultState(BlockState state) { defaultState = state; }

	// The one state object for these property values.
	public synchronized BlockState stateOf(Map<Property<?>, Comparable<?>> values) {
		return states.computeIfAbsent(Map.copyOf(values), v -> new BlockState(this, values));
	}

	public VoxelShape getCollisionShape(BlockState state) { return collision; }

	// The outline: the collision shape, or the whole cell for blocks one can walk through.
	public VoxelShape getShape(BlockState state) {
		VoxelShape shape = getCollisionShape(state);
		return shape.isEmpty() && this != Blocks.AIR && fluid.isEmpty() ? Shapes.block() : shape;
	}

	public FluidState getFluidState(BlockState state) { return fluid; }

	// This block's state after the neighbour on side dir became neighbour; plain blocks stay as they are.
	public BlockState updateShape(BlockState state, Direction dir, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
		return state;
	}

	@Override
	public String toString() { return "Block{" + Blocks.REGISTRY.getKey(this) + "}"; }
}
