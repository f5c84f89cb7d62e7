// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.block.state.BlockState (one immutable, shared state of a block).
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
	private final Block block;
	private final Map<Property<?>, Comparable<?>> values;

	// Made by Block.stateOf only, so equal values share one object.
	public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
		this.block = block;
		this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
	}

	public Block getBlock() { return block; }
	public Map<Property<?>, Comparable<?>> getValues() { return values; }
	public Collection<Property<?>> getProperties() { return values.keySet(); }
	public <T extends Comparable<T>> boolean hasProperty(Property<T> property) { return values.containsKey(property); }

	public <T extends Comparable<T>> T getValue(Property<T> property) {
		Comparable<?> v = values.get(property);
		if (v == null)
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
		return property.getValueClass().cast(v);
	}

	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
		if (!property.getPossibleValues().contains(value))
			throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
		if (values.get(property).equals(value))
			return this;
		Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
		next.put(property, value);
		return block.stateOf(next);
	}

	public boolean is(Block other) { return block == other; }
	public boolean is(TagKey<Block> tag) { return Blocks.isIn(block, tag); }
	/**
	 * Only Blocks.AIR counts here; in the real game cave air and void air count as air too.
	 */
	public boolean isAir() { return block == Blocks.AIR; }
	public FluidState getFluidState() { return block.getFluidState(this); }
	public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return block.getCollisionShape(this); }
	public VoxelShape getShape(BlockGetter level, BlockPos pos) { return block.getShape(this); }
	public boolean blocksMotion() { return !block.getCollisionShape(this).isEmpty(); }

	// True when one box of the collision shape covers the whole face on that side.
	public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) {
		Direction.Axis axis = face.getAxis();
		boolean positive = face.getStepX() + face.getStepY() + face.getStepZ() > 0;
		// The real check reads the block's support shape and also accepts a face that several
		// boxes cover together, not only one.
		for (AABB b : getCollisionShape(level, pos).toAabbs()) {
			boolean onFace = positive ? b.max(axis) >= 1 - 1.0E-7 : b.min(axis) <= 1.0E-7;
			boolean full = true;
			for (Direction.Axis other : Direction.Axis.values())
				if (other != axis && (b.min(other) > 1.0E-7 || b.max(other) < 1 - 1.0E-7))
					full = false;
			if (onFace && full)
				return true;
		}
		return false;
	}

	// This state's reaction to the neighbour on side dir (e.g. a door half following its other half).
	public BlockState updateShape(Direction dir, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
		return block.updateShape(this, dir, neighbour, level, pos, neighbourPos);
	}

	// Tells the six neighbours that this state now sits at pos; each one that reacts is set with flags (drops suppression removed).
	public final void updateNeighbourShapes(LevelAccessor level, BlockPos pos, int flags) {
		for (Direction dir : Direction.values()) {
			BlockPos at = pos.relative(dir);
			BlockState old = level.getBlockState(at);
			BlockState updated = old.updateShape(dir.getOpposite(), this, level, at, pos);
			if (updated != old)
				level.setBlock(at, updated, flags & ~32);
		}
	}

	@Override
	public String toString() {
		String props = values.entrySet().stream().map(e -> e.getKey().getName() + "=" + valueName(e.getKey(), e.getValue())).collect(Collectors.joining(","));
		return block + (props.isEmpty() ? "" : "[" + props + "]");
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static String valueName(Property property, Comparable value) { return property.getName(value); }
}
