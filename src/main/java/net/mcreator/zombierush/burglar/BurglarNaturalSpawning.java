/*
 * Adds the zombie burglar to surface monster spawning in Overworld biomes and keeps natural spawns
 * of it on open ground. The biome modifier rewrites each biome's spawn lists, and three event
 * handlers repeat the same `site` test at different stages of a spawn. Those stages are placement
 * rules, position check and finalize. `site` combines dimension, difficulty, loaded chunk, the
 * biome filter and `surface`, which scans the column below the heightmap. Other spawn reasons,
 * such as spawn eggs or commands, skip `site` but still need darkness, a non-peaceful world and
 * vanilla mob rules.
 */
package net.mcreator.zombierush.burglar;

import com.mojang.serialization.MapCodec;

import net.mcreator.zombierush.entity.ZombieburglarEntity;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.MobSpawnSettingsBuilder;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;
import net.neoforged.neoforge.event.entity.living.MobSpawnEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

@EventBusSubscriber(modid = "zombie_rush")
public final class BurglarNaturalSpawning implements BiomeModifier {
    /**
     * Weight of the single MONSTER entry; its group size is fixed at one, so each natural spawn
     * attempt places one burglar.
     */
    public static final int WEIGHT = 6;
    public static final BurglarNaturalSpawning INSTANCE = new BurglarNaturalSpawning();
    /**
     * A unit codec holds no fields, so decoding always yields the same singleton.
     */
    public static final MapCodec<BurglarNaturalSpawning> CODEC = MapCodec.unit(INSTANCE);
    private BurglarNaturalSpawning() {}

    /**
     * Shared by the biome modifier and by `site`, so a biome that received the spawn entry also
     * passes the runtime check.
     */
    public static boolean biome(Holder<Biome> biome) {
        return biome.is(Tags.Biomes.IS_OVERWORLD) && !biome.is(Tags.Biomes.NO_DEFAULT_MONSTERS)
                && !biome.is(Biomes.JUNGLE) && !biome.is(Biomes.SPARSE_JUNGLE) && !biome.is(Biomes.BAMBOO_JUNGLE);
    }

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // Acting only in the last phase lets the removal below also clear entries that other
        // modifiers added in earlier phases.
        if (phase != Phase.AFTER_EVERYTHING) return;
        EntityType<ZombieburglarEntity> type = ZombieRushModEntities.ZOMBIEBURGLAR.get();
        MobSpawnSettingsBuilder settings = builder.getMobSpawnSettings();
        // Every existing burglar entry in every category is removed first, so at most one entry
        // remains. A biome that fails `biome` ends with none.
        for (MobCategory category : MobCategory.values())
            settings.getSpawner(category).removeIf(entry -> entry.type == type);
        if (biome(biome))
            settings.getSpawner(MobCategory.MONSTER).add(new MobSpawnSettings.SpawnerData(type, WEIGHT, 1, 1));
    }

    @Override
    public MapCodec<? extends BiomeModifier> codec() {
        return CODEC;
    }

    /**
     * Only natural and chunk-generation spawns are restricted to surface sites.
     */
    static boolean natural(MobSpawnType reason) {
        return reason == MobSpawnType.NATURAL || reason == MobSpawnType.CHUNK_GENERATION;
    }

    /**
     * Returns true when `feet` stands on or above the first solid or fluid block found going down
     * the column from the heightmap top.
     */
    public static boolean surface(LevelReader world, BlockPos feet) {
        if (!world.hasChunk(feet.getX() >> 4, feet.getZ() >> 4)) return false;
        // The heightmap value is the first free y above the highest motion-blocking, non-leaf
        // block, so the scan starts on that block.
        int top = world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, feet.getX(), feet.getZ());
        for (int y = top - 1; y >= world.getMinBuildHeight(); y--) {
            BlockPos pos = new BlockPos(feet.getX(), y, feet.getZ());
            BlockState state = world.getBlockState(pos);
            // Tree parts are skipped so the scan drops through canopies and trunks to the ground
            // underneath.
            if (state.is(BlockTags.LEAVES) || state.is(BlockTags.LOGS) || state.is(Blocks.BAMBOO)
                    || state.is(Blocks.VINE) || state.is(Blocks.COCOA) || state.is(Blocks.MANGROVE_ROOTS)) continue;
            // For fluid the surface is the top of the block: water at y=62 needs feet at y ≥ 63.
            if (!state.getFluidState().isEmpty()) return feet.getY() + 0.01D >= y + 1;
            VoxelShape shape = state.getCollisionShape(world, pos);
            // Example: grass at y=63 has a shape top of 1.0, so feet at 64 pass (64.01 ≥ 64) and
            // feet in a cave at 40 fail. The 0.01 absorbs float error in the shape top.
            if (!shape.isEmpty()) return feet.getY() + 0.01D >= y + shape.max(Direction.Axis.Y);
        }
        // The column held only skipped blocks or air down to the build floor.
        return false;
    }

    /**
     * The chunk is checked before the biome and block reads so that neither touches an unloaded
     * chunk.
     */
    public static boolean site(ServerLevelAccessor world, BlockPos pos) {
        return world.getLevel().dimension() == Level.OVERWORLD
                && world.getDifficulty() != Difficulty.PEACEFUL
                && world.hasChunk(pos.getX() >> 4, pos.getZ() >> 4)
                && biome(world.getBiome(pos))
                && surface(world, pos);
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void placements(RegisterSpawnPlacementsEvent event) {
        // REPLACE at lowest priority puts this predicate in place of placements registered for the
        // burglar by earlier handlers.
        event.register(ZombieRushModEntities.ZOMBIEBURGLAR.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (type, world, reason, pos, random) -> (!natural(reason) || site(world, pos))
                        && world.getDifficulty() != Difficulty.PEACEFUL && Monster.isDarkEnoughToSpawn(world, pos, random)
                        && Mob.checkMobSpawnRules(type, world, reason, pos, random),
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void position(MobSpawnEvent.PositionCheck event) {
        // Checked again once the entity exists, using its actual block position, and natural
        // spawns that fail are refused.
        if (event.getEntity() instanceof ZombieburglarEntity && natural(event.getSpawnType())
                && !site(event.getLevel(), event.getEntity().blockPosition()))
            event.setResult(MobSpawnEvent.PositionCheck.Result.FAIL);
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void finalizeSpawn(FinalizeSpawnEvent event) {
        if (!(event.getEntity() instanceof ZombieburglarEntity mob)) return;
        // Spawns that other handlers already cancelled are left alone.
        if (!natural(event.getSpawnType()) || event.isSpawnCancelled()) return;
        if (!site(event.getLevel(), mob.blockPosition())) {
            event.setSpawnCancelled(true);
            return;
        }
        // Natural spawns that pass the site test are stored without a door and with the "oak"
        // type, and are then passed to `BurglarCombat.cancel`.
        BurglarForm.write(mob.getPersistentData(), false, "oak");
        BurglarCombat.cancel(mob);
    }

    @EventBusSubscriber(modid = "zombie_rush", bus = EventBusSubscriber.Bus.MOD)
    public static final class Registration {
        @SubscribeEvent
        public static void register(RegisterEvent event) {
            // Registered on the mod bus under zombie_rush:burglar_surface_spawns, the id that
            // biome modifier data uses to select this codec.
            event.register(NeoForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS,
                    helper -> helper.register(ResourceLocation.fromNamespaceAndPath("zombie_rush", "burglar_surface_spawns"), CODEC));
        }
    }
}
