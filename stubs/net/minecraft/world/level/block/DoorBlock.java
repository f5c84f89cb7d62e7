// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.block.DoorBlock.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class DoorBlock extends Block {
	public static final DirectionProperty FACING = null;
	public static final EnumProperty<DoubleBlockHalf> HALF = null;
	public static final EnumProperty<DoorHingeSide> HINGE = null;
	public static final BooleanProperty OPEN = null;
	public static final BooleanProperty POWERED = null;
}
