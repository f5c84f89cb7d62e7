// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.util.RandomSource;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.client.event.sound.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.level.border.WorldBorder;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = null;
	public RandomSource random;
	public boolean addFreshEntity(Entity a0) { throw new UnsupportedOperationException("stand-in"); }
	public boolean destroyBlock(BlockPos a0, boolean a1, Entity a2) { throw new UnsupportedOperationException("stand-in"); }
	public ResourceKey<Level> dimension() { throw new UnsupportedOperationException("stand-in"); }
	public void gameEvent(Holder<GameEvent> a0, BlockPos a1, GameEvent.Context a2) { throw new UnsupportedOperationException("stand-in"); }
	public BiomeManager getBiomeManager() { throw new UnsupportedOperationException("stand-in"); }
	public BlockState getBlockState(BlockPos a0) { throw new UnsupportedOperationException("stand-in"); }
	public DifficultyInstance getCurrentDifficultyAt(BlockPos a0) { throw new UnsupportedOperationException("stand-in"); }
	public Entity getEntity(int a0) { throw new UnsupportedOperationException("stand-in"); }
	public List<VoxelShape> getEntityCollisions(Entity a0, AABB a1) { throw new UnsupportedOperationException("stand-in"); }
	public FluidState getFluidState(BlockPos a0) { throw new UnsupportedOperationException("stand-in"); }
	public GameRules getGameRules() { throw new UnsupportedOperationException("stand-in"); }
	public long getGameTime() { throw new UnsupportedOperationException("stand-in"); }
	public WorldBorder getWorldBorder() { throw new UnsupportedOperationException("stand-in"); }
	public boolean isClientSide() { throw new UnsupportedOperationException("stand-in"); }
	public void playSound(Player a0, double a1, double a2, double a3, SoundEvent a4, SoundSource a5, float a6, float a7) { throw new UnsupportedOperationException("stand-in"); }
	public boolean setBlock(BlockPos a0, BlockState a1, int a2) { throw new UnsupportedOperationException("stand-in"); }
	public void updateNeighborsAt(BlockPos a0, Block a1) { throw new UnsupportedOperationException("stand-in"); }
}
