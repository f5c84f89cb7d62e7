// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.block.state.BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.tags.TagKey;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
	public Block getBlock() { throw new UnsupportedOperationException("stand-in"); }
	public VoxelShape getCollisionShape(BlockGetter a0, BlockPos a1) { throw new UnsupportedOperationException("stand-in"); }
	public FluidState getFluidState() { throw new UnsupportedOperationException("stand-in"); }
	public <T extends Comparable<T>> T getValue(Property<T> a0) { throw new UnsupportedOperationException("stand-in"); }
	public <T extends Comparable<T>> boolean hasProperty(Property<T> a0) { throw new UnsupportedOperationException("stand-in"); }
	public boolean is(Block a0) { throw new UnsupportedOperationException("stand-in"); }
	public boolean is(TagKey<Block> a0) { throw new UnsupportedOperationException("stand-in"); }
	public boolean isAir() { throw new UnsupportedOperationException("stand-in"); }
	public boolean isFaceSturdy(BlockGetter a0, BlockPos a1, Direction a2) { throw new UnsupportedOperationException("stand-in"); }
	public final void updateNeighbourShapes(LevelAccessor a0, BlockPos a1, int a2) { throw new UnsupportedOperationException("stand-in"); }
}
