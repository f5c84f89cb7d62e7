/*
 * Keeps jungle monster spawns split by depth at three points. modify rewrites the biome spawn
 * lists in the last phase. pool removes entries from each position's candidate list, and position
 * fails natural monster spawns that break the rule. VietnamSpawnSurface.surface decides surface
 * versus underground. caveMonster checks the biome's original, unmodified spawn list, so vanilla
 * monsters kept in the biome list stay allowed underground.
 */
package net.mcreator.zombierush.combat;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.MobSpawnSettingsBuilder;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;
import net.neoforged.neoforge.event.entity.living.MobSpawnEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Limits jungle monster spawns, both in the biome spawn lists and at spawn
 * time: on the surface only the Vietnam soldier spawns, underground only the
 * vanilla monsters from the biome's original spawn list.
 */
@EventBusSubscriber(modid = "zombie_rush")
public final class VietnamJungleSpawns implements BiomeModifier {
    public static final VietnamJungleSpawns INSTANCE = new VietnamJungleSpawns();
    public static final MapCodec<VietnamJungleSpawns> CODEC = MapCodec.unit(INSTANCE);

    private VietnamJungleSpawns() {}

    static boolean jungle(Holder<Biome> biome) {
        return biome.is(Biomes.JUNGLE) || biome.is(Biomes.SPARSE_JUNGLE) || biome.is(Biomes.BAMBOO_JUNGLE);
    }

    static boolean jungle(LevelReader world, BlockPos pos) {
        // A chunk that is not loaded counts as not jungle, so events there pass through unchanged.
        return world.hasChunk(pos.getX() >> 4, pos.getZ() >> 4) && jungle(world.getBiome(pos));
    }

    static boolean excluded(EntityType<?> type) {
        // True for every MONSTER-category type except the soldier.
        return type.getCategory() == MobCategory.MONSTER
                && type != ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get();
    }

    static boolean caveMonster(Holder<Biome> biome, EntityType<?> type) {
        // Needs the minecraft namespace and an entry in the original MONSTER list. A vanilla
        // zombie listed there qualifies; a monster that another mod added to the biome does not.
        return BuiltInRegistries.ENTITY_TYPE.getKey(type).getNamespace().equals("minecraft")
                && biome.value().modifiableBiomeInfo().getOriginalBiomeInfo().mobSpawnSettings()
                        .getMobs(MobCategory.MONSTER).unwrap().stream()
                        .anyMatch(entry -> entry.type == type);
    }

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // Running last lets entries added by other modifiers in earlier phases be filtered too.
        if (phase != Phase.AFTER_EVERYTHING || !jungle(biome)) return;
        MobSpawnSettingsBuilder settings = builder.getMobSpawnSettings();
        // Every category is scanned, but excluded matches only MONSTER-category types, so other
        // types are left alone.
        for (MobCategory category : MobCategory.values()) {
            settings.getSpawner(category).removeIf(entry ->
                    excluded(entry.type) && !caveMonster(biome, entry.type));
        }
        List<MobSpawnSettings.SpawnerData> monsters = settings.getSpawner(MobCategory.MONSTER);
        // Any existing soldier entry is replaced by a single one of weight 20.
        monsters.removeIf(entry -> entry.type == ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get());
        // The entry has weight 20 and a group size of exactly 1.
        monsters.add(new MobSpawnSettings.SpawnerData(ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get(), 20, 1, 1));
    }

    @Override
    public MapCodec<? extends BiomeModifier> codec() {
        return CODEC;
    }

    /**
     * Lowest priority runs this after other handlers that may add candidates.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void pool(LevelEvent.PotentialSpawns event) {
        if (!jungle(event.getLevel(), event.getPos())) return;
        boolean surface = VietnamSpawnSurface.surface(event.getLevel(), event.getPos());
        Holder<Biome> biome = event.getLevel().getBiome(event.getPos());
        // Loops over a copy because removeSpawnerData changes the live list.
        for (MobSpawnSettings.SpawnerData entry : List.copyOf(event.getSpawnerDataList())) {
            // On the surface, every monster except the soldier is dropped. Underground, the
            // soldier is dropped along with monsters missing from the original list; && binds
            // tighter than ||.
            if (surface ? excluded(entry.type)
                    : entry.type == ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get()
                            || excluded(entry.type) && !caveMonster(biome, entry.type)) {
                event.removeSpawnerData(entry);
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void position(MobSpawnEvent.PositionCheck event) {
        // Only natural spawn types of the MONSTER category in a loaded jungle chunk are judged.
        if (!VietnamNaturalSpawning.natural(event.getSpawnType())
                || event.getEntity().getType().getCategory() != MobCategory.MONSTER
                || !jungle(event.getLevel(), event.getEntity().blockPosition())) return;
        BlockPos pos = event.getEntity().blockPosition();
        EntityType<?> type = event.getEntity().getType();
        boolean surface = VietnamSpawnSurface.surface(event.getLevel(), pos);
        // The same split as pool; FAIL blocks the spawn, and otherwise the result is left as it
        // is.
        if (surface ? excluded(type)
                : type == ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER.get()
                        || !caveMonster(event.getLevel().getBiome(pos), type)) {
            event.setResult(MobSpawnEvent.PositionCheck.Result.FAIL);
        }
    }

    @EventBusSubscriber(modid = "zombie_rush", bus = EventBusSubscriber.Bus.MOD)
    public static final class Registration {
        @SubscribeEvent
        public static void register(RegisterEvent event) {
            // Registers the codec under zombie_rush:vietnam_jungle_spawns.
            event.register(NeoForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, helper ->
                    helper.register(ResourceLocation.fromNamespaceAndPath("zombie_rush", "vietnam_jungle_spawns"), CODEC));
        }
    }
}
