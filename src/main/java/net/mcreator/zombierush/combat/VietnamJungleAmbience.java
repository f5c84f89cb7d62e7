/*
 * A biome modifier that, in the ADD phase, sets the sound as the ambient addition of the three
 * jungle biomes with a chance of TICK_CHANCE per tick. It is serialized by a unit codec, which
 * Registration registers on the mod bus under zombie_rush:vietnam_jungle_ambience. Cooldown and
 * Fade are separate stateful helpers, advanced by their callers each tick, and they never touch
 * the biome.
 */
package net.mcreator.zombierush.combat;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.AmbientAdditionsSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Adds the jungle gunfire recording as an ambient addition sound to the
 * jungle biomes, and holds the cooldown and fade helpers for its playback.
 */
public final class VietnamJungleAmbience implements BiomeModifier {
    public static final ResourceLocation SOUND = ResourceLocation.fromNamespaceAndPath("zombie_rush", "biome_jungle_strelba");
    public static final MapCodec<VietnamJungleAmbience> CODEC = MapCodec.unit(new VietnamJungleAmbience());
    /**
     * Equals 1/1200, so on average the sound triggers once every 1200 ticks.
     */
    public static final double TICK_CHANCE = 0.0008333333333333334;
    public static final int RECORDING_TICKS = 5926;
    public static final int PAUSE_TICKS = 1200;
    public static final float VOLUME = 0.22f;
    /** Ticks needed to fade fully in or out. */
    public static final int FADE_TICKS = 30;

    public static boolean jungle(Holder<Biome> biome) {
        return biome.is(Biomes.JUNGLE) || biome.is(Biomes.SPARSE_JUNGLE) || biome.is(Biomes.BAMBOO_JUNGLE);
    }

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        if (phase != Phase.ADD || !jungle(biome)) return;
        // orElseThrow throws if the sound is not yet in the registry, so the sound must be
        // registered before biome modifiers run.
        builder.getSpecialEffects().ambientAdditionsSound(new AmbientAdditionsSettings(
                BuiltInRegistries.SOUND_EVENT.getHolder(SOUND).orElseThrow(), TICK_CHANCE));
    }

    @Override
    public MapCodec<? extends BiomeModifier> codec() {
        return CODEC;
    }

    /** Allows a new clip only after the previous recording plus a pause. */
    public static final class Cooldown {
        /**
         * Starts at 0, so the first tryStart at any tick of 0 or more succeeds if in the jungle
         * and not playing.
         */
        private long next;

        public boolean tryStart(long tick, boolean inJungle, boolean playing) {
            if (!inJungle || playing || tick < next) return false;
            // Next allowed start is 5926 + 1200 = 7126 ticks later: a start at tick 1000 blocks
            // until tick 8126.
            next = tick + RECORDING_TICKS + PAUSE_TICKS;
            return true;
        }

        /** Clears the cooldown so a new attempt may start right away. */
        public void interrupted() {
            next = 0L;
        }
    }

    /** Per-tick volume fade; stays stopped once the gain reaches zero. */
    public static final class Fade {
        /**
         * Starts at full gain, so a new Fade returns 1.0 while in the jungle; VOLUME is not
         * applied here.
         */
        private int gain = FADE_TICKS;
        private boolean stopped;

        public float tick(boolean inJungle) {
            if (stopped) return 0f;
            // Clamped to 0 to 30: leaving the jungle from full gives 29/30 on the first tick and
            // reaches 0 after 30 ticks. Once stopped, returning to the jungle does not restart the
            // fade, so a new Fade is needed.
            gain = Math.max(0, Math.min(FADE_TICKS, gain + (inJungle ? 1 : -1)));
            if (gain == 0) stopped = true;
            return gain / (float) FADE_TICKS;
        }

        public boolean stopped() {
            return stopped;
        }
    }

    @EventBusSubscriber(modid = "zombie_rush", bus = EventBusSubscriber.Bus.MOD)
    public static final class Registration {
        @SubscribeEvent
        public static void register(RegisterEvent event) {
            event.register(NeoForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, helper ->
                    helper.register(ResourceLocation.fromNamespaceAndPath("zombie_rush", "vietnam_jungle_ambience"), CODEC));
        }
    }
}
