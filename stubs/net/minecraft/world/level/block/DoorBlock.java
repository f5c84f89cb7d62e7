// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.block.DoorBlock (a two-high door whose halves stay paired).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DoorBlock extends Block {
	public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
	public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;
	public static final EnumProperty<DoorHingeSide> HINGE = BlockStateProperties.DOOR_HINGE;
	public static final BooleanProperty OPEN = BlockStateProperties.OPEN;
	public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
	private static final double THICKNESS = 3 / 16.0;
	private static final VoxelShape NORTH_SIDE = Shapes.box(0, 0, 0, 1, 1, THICKNESS), SOUTH_SIDE = Shapes.box(0, 0, 1 - THICKNESS, 1, 1, 1),
			WEST_SIDE = Shapes.box(0, 0, 0, THICKNESS, 1, 1), EAST_SIDE = Shapes.box(1 - THICKNESS, 0, 0, 1, 1, 1);

	private final boolean openByHand;

	/**
	 * Takes a plain flag where the real class takes a block set type and block properties;
	 * isWoodenDoor reads only that flag.
	 */
	public DoorBlock(boolean openByHand) {
		super(Shapes.empty(), FACING, HALF, HINGE, OPEN, POWERED);
		this.openByHand = openByHand;
		registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(HALF, DoubleBlockHalf.LOWER)
				.setValue(HINGE, DoorHingeSide.LEFT).setValue(OPEN, false).setValue(POWERED, false));
	}

	public static boolean isWoodenDoor(BlockState state) { return state.getBlock() instanceof DoorBlock door && door.openByHand; }
	public boolean isOpen(BlockState state) { return state.getValue(OPEN); }

	// A 3/16 panel: closed, against the side the door faces away from (where its placer stood);
	// open, swung against the hinge side.
	@Override
	public VoxelShape getCollisionShape(BlockState state) {
		Direction facing = state.getValue(FACING);
		Direction side = !state.getValue(OPEN) ? facing.getOpposite()
				: state.getValue(HINGE) == DoorHingeSide.RIGHT ? facing.getClockWise() : facing.getCounterClockWise();
		return switch (side) {
			case NORTH -> NORTH_SIDE;
			case SOUTH -> SOUTH_SIDE;
			case WEST -> WEST_SIDE;
			default -> EAST_SIDE;
		};
	}

	// The half facing its partner copies the partner (open, facing, hinge, powered), or turns to air when the partner is gone.
	@Override
	public BlockState updateShape(BlockState state, Direction dir, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
		DoubleBlockHalf half = state.getValue(HALF);
		// Unlike the real door, a lower half does not also turn to air when the block below it can
		// no longer hold it up.
		if (dir.getAxis() != Direction.Axis.Y || (half == DoubleBlockHalf.LOWER) != (dir == Direction.UP))
			return state;
		return neighbour.is(this) && neighbour.getValue(HALF) != half ? neighbour.setValue(HALF, half) : Blocks.AIR.defaultBlockState();
	}

	// Places both halves with the lower one at bottom.
	public void placeAt(LevelAccessor level, BlockPos bottom, Direction facing, DoorHingeSide hinge) {
		BlockState lower = defaultBlockState().setValue(FACING, facing).setValue(HINGE, hinge);
		level.setBlock(bottom, lower, 2 | 16);
		level.setBlock(bottom.above(), lower.setValue(HALF, DoubleBlockHalf.UPPER), 3);
	}

	// Opens or closes the door at pos (either half); the other half follows.
	public void setOpen(Entity entity, Level level, BlockState state, BlockPos pos, boolean open) {
		if (!state.is(this) || state.getValue(OPEN) == open)
			return;
		level.setBlock(pos, state.setValue(OPEN, open), 10);
		// Always plays wooden door sounds; the real class takes its open and close sounds from the
		// door's block set type, so iron doors sound different there.
		level.playSound(null, pos, open ? SoundEvents.WOODEN_DOOR_OPEN : SoundEvents.WOODEN_DOOR_CLOSE, SoundSource.BLOCKS, 1.0F,
				level.random.nextFloat() * 0.1F + 0.9F);
		level.gameEvent(open ? GameEvent.BLOCK_OPEN : GameEvent.BLOCK_CLOSE, pos, GameEvent.Context.of(entity, state));
	}
}
