/*
 * Scatters cloud blocks during chunk generation, taking the cloud block, height band, size table
 * and odds from flags on the level's dimension type. Each attempt centres on the chunk that
 * contains the origin, and generateCloud builds the cloud from randomly offset puffs of rough
 * diamond blobs, writing only to air inside that chunk. The place method returns true only if at
 * least one block was written, since placed gathers results with |= across attempts. generateCloud
 * is public and static, so it can be called directly with a chosen size, block and flat setting.
 */
package com.rentalix.natura.world.feature;

import com.mojang.serialization.Codec;
import com.rentalix.natura.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class NaturaCloudFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Inclusive Y bounds for white clouds, passed to randomBetween.
     */
    private static final int MIN_DAYLIGHT_Y = 175;
    private static final int MAX_DAYLIGHT_Y = 250;

    public NaturaCloudFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();
        boolean placed = false;

        // Taken when f_223549_ is true and f_63857_ is false: three independent 1-in-96 attempts,
        // each at a fresh Y from 175 to 250.
        if (level.m_6042_().f_223549_() && !level.m_6042_().f_63857_()) {
            for (int i = 0; i < 3; i++) {
                if (random.m_188503_(96) == 0) {
                    BlockPos pos = chunkCenter(origin, randomBetween(random, MIN_DAYLIGHT_Y, MAX_DAYLIGHT_Y));
                    placed |= generateCloud(level, random, pos, whiteCloudSize(random), ModBlocks.WHITE_CLOUD.get().m_49966_(), false);
                }
            }
            return placed;
        }

        // Ash and sulfur clouds roll separately at 1 in 8 each, so a chunk can get both, one or
        // neither; Y is 40 plus 0..77, which gives 40 to 117.
        if (level.m_6042_().f_63857_()) {
            if (random.m_188503_(8) == 0) {
                BlockPos pos = chunkCenter(origin, 40 + random.m_188503_(78));
                placed |= generateCloud(level, random, pos, netherCloudSize(random), ModBlocks.ASH_CLOUD.get().m_49966_(), false);
            }

            if (random.m_188503_(8) == 0) {
                BlockPos pos = chunkCenter(origin, 40 + random.m_188503_(78));
                placed |= generateCloud(level, random, pos, netherCloudSize(random), ModBlocks.SULFUR_CLOUD.get().m_49966_(), false);
            }

            return placed;
        }

        // Reached only when neither branch above returned; the second test matches any dimension
        // id whose path contains the substring end.
        if (level.m_6042_().f_63856_() || level.m_6042_().f_63837_().m_135815_().contains("end")) {
            if (random.m_188503_(35) == 0) {
                int x = (origin.m_123341_() & ~0xF) + 8;
                int z = (origin.m_123343_() & ~0xF) + 8;
                // Together with the 1-in-35 roll above, a dark cloud is attempted with chance 1/35
                // times 3/12, which is 1 in 140, at Y 64 to 319 with a fixed size of 10.
                if (random.m_188503_(12) < 3) {
                    placed |= generateCloud(level, random, new BlockPos(x, 64 + random.m_188503_(256), z), 10,
                            ModBlocks.DARK_CLOUD.get().m_49966_(), false);
                }
            }
        }

        return placed;
    }

    /**
     * Roll 0..11: 0 to 4 gives 10 (5/12), 5 to 8 gives 20 (4/12), 9 to 10 gives 30 (2/12), and 11
     * gives 40 (1/12).
     */
    private static int whiteCloudSize(RandomSource random) {
        int roll = random.m_188503_(12);
        if (roll < 5) {
            return 10;
        }
        if (roll < 9) {
            return 20;
        }
        if (roll < 11) {
            return 30;
        }
        return 40;
    }

    /**
     * Roll 0..11: 0 to 1 gives 3, 2 to 4 gives 10, 5 to 8 gives 18, 9 to 10 gives 27, and 11 gives
     * 37.
     */
    private static int netherCloudSize(RandomSource random) {
        int roll = random.m_188503_(12);
        if (roll < 2) {
            return 3;
        }
        if (roll < 5) {
            return 10;
        }
        if (roll < 9) {
            return 18;
        }
        if (roll < 11) {
            return 27;
        }
        return 37;
    }

    public static boolean generateCloud(WorldGenLevel level, RandomSource random, BlockPos pos, int cloudSize, BlockState cloud, boolean flatCloud) {
        // Blocks are only placed inside the chunk that contains pos
        int minX = pos.m_123341_() & ~0xF;
        int minZ = pos.m_123343_() & ~0xF;
        int maxX = minX + 15;
        int maxZ = minZ + 15;
        // One drift per cloud, -1, 0 or 1 on each axis, is added to every puff, so all puffs lean
        // the same way.
        int driftX = random.m_188503_(3) - 1;
        int driftZ = random.m_188503_(3) - 1;
        boolean placed = false;

        for (int puff = 0; puff < cloudSize; puff++) {
            int puffX = pos.m_123341_() + (random.m_188503_(3) - 1) + driftX;
            int puffY = pos.m_123342_();
            int puffZ = pos.m_123343_() + (random.m_188503_(3) - 1) + driftZ;

            // Non-flat clouds shift a puff's Y by -1 to 1 half the time; flat clouds do so one
            // time in ten.
            if ((random.m_188499_() && !flatCloud) || (flatCloud && random.m_188503_(10) == 0)) {
                puffY = pos.m_123342_() + random.m_188503_(3) - 1;
            }

            // The bound draws a new random number on every loop test, so the extent can change
            // while the loop runs; each test allows 3 to 6 past puffX in normal mode and 9 to 12
            // when flat, because 3 times the factor is added to the roll.
            for (int x = puffX; x < puffX + random.m_188503_(4) + 3 * (flatCloud ? 3 : 1); x++) {
                int dx = puffX - x;

                // Each puff is two layers tall: puffY and puffY + 1.
                for (int y = puffY; y < puffY + 2; y++) {
                    int dy = puffY - y;

                    for (int z = puffZ; z < puffZ + random.m_188503_(4) + 3 * (flatCloud ? 3 : 1); z++) {
                        int dz = puffZ - z;

                        // dx, dy and dz are never positive. The summed distance must be
                        // under 4 (12 when flat) plus 0 or 1, which gives a rough diamond.
                        if (Math.abs(dx) + Math.abs(dy) + Math.abs(dz) < 4 * (flatCloud ? 3 : 1) + random.m_188503_(2)) {
                            BlockPos cloudPos = new BlockPos(x, y, z);
                            // Example: pos x = 37 gives minX 32 and maxX 47, so a puff starting at
                            // x 46 can write only x 46 and 47. The air check leaves existing
                            // blocks untouched.
                            if (x >= minX && x <= maxX && z >= minZ && z <= maxZ && level.m_8055_(cloudPos).m_60713_(Blocks.f_50016_)) {
                                level.m_7731_(cloudPos, cloud, 2);
                                placed = true;
                            }
                        }
                    }
                }
            }
        }

        return placed;
    }

    private static int randomBetween(RandomSource random, int min, int max) {
        // Inclusive on both ends: min 175 and max 250 give 175 plus 0..75.
        return min + random.m_188503_(max - min + 1);
    }

    private static BlockPos chunkCenter(BlockPos origin, int y) {
        // Clearing the low four bits finds the chunk's corner; for example x = -5 becomes -16,
        // then -8, the centre of chunk -1.
        return new BlockPos((origin.m_123341_() & ~0xF) + 8, y, (origin.m_123343_() & ~0xF) + 8);
    }
}
