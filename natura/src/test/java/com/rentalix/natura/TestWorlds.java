package com.rentalix.natura;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.loading.StandInModLoader;

/**
 * Starts the mod as the loader does, once per run, and builds the stand-in worlds the tests act on.
 */
public final class TestWorlds {
    private TestWorlds() {
    }

    public static StandInModLoader start() {
        return StandInModLoader.load(Natura.class);
    }

    public static ServerLevel world(ResourceKey<Level> dimension, String biome) {
        start();
        return new ServerLevel(dimension, ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation(biome)));
    }

    /** Fills the box between the two corners. */
    public static void fill(ServerLevel level, BlockPos from, BlockPos to, Block block) {
        for (BlockPos pos : BlockPos.m_121940_(from, to)) {
            level.m_7731_(pos, block.m_49966_(), 2);
        }
    }

    /** Every roll gives value (capped below its bound), every float 0 and every coin false. */
    public static RandomSource fixed(int value) {
        return new RandomSource() {
            @Override
            public int m_188503_(int bound) {
                return Math.min(value, bound - 1);
            }

            @Override
            public float m_188501_() {
                return 0.0F;
            }

            @Override
            public boolean m_188499_() {
                return false;
            }
        };
    }

    public static int count(ServerLevel level, BlockPos from, BlockPos to, Block block) {
        int found = 0;
        for (BlockPos pos : BlockPos.m_121940_(from, to)) {
            if (level.m_8055_(pos).m_60713_(block)) {
                found++;
            }
        }
        return found;
    }
}
