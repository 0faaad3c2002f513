/*
 * Places clouds during world generation, choosing the cloud block, height and size from the
 * dimension type of the level being generated. The place method picks a branch from the
 * dimension-type checks, rolls how many clouds to try, centres each on the origin's chunk and
 * passes it to generateCloud with a size from whiteCloudSize or netherCloudSize. generateCloud
 * stacks that many overlapping puffs and fills only air cells inside the starting chunk. Each
 * result is ORed into one flag, so place reports whether any block was set.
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
     * Inclusive bounds passed to randomBetween, so white clouds start between y 175 and 250.
     */
    private static final int MIN_DAYLIGHT_Y = 175;
    private static final int MAX_DAYLIGHT_Y = 250;

    public NaturaCloudFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    /**
     * Runs once per feature placement, and only one dimension branch runs. The first two branches
     * return their own result. The third runs only when the last guard lets the level through. A
     * level that fails all three checks gets nothing and returns false.
     */
    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();
        boolean placed = false;

        if (level.m_6042_().f_223549_() && !level.m_6042_().f_63857_()) {
            for (int i = 0; i < 3; i++) {
                // Three independent 1-in-96 rolls, so zero to three white clouds per chunk, each
                // at its own random height in the daylight band.
                if (random.m_188503_(96) == 0) {
                    BlockPos pos = chunkCenter(origin, randomBetween(random, MIN_DAYLIGHT_Y, MAX_DAYLIGHT_Y));
                    placed |= generateCloud(level, random, pos, whiteCloudSize(random),
                            ModBlocks.WHITE_CLOUD.get().m_49966_(), false);
                }
            }
            return placed;
        }

        if (level.m_6042_().f_63857_()) {
            if (random.m_188503_(8) == 0) {
                // Ash and sulfur clouds start between y 40 and 117, since the roll adds 0 to 77 to
                // 40. Each has its own 1-in-8 roll, so a chunk can get both.
                BlockPos pos = chunkCenter(origin, 40 + random.m_188503_(78));
                placed |= generateCloud(level, random, pos, netherCloudSize(random),
                        ModBlocks.ASH_CLOUD.get().m_49966_(), false);
            }
            if (random.m_188503_(8) == 0) {
                BlockPos pos = chunkCenter(origin, 40 + random.m_188503_(78));
                placed |= generateCloud(level, random, pos, netherCloudSize(random),
                        ModBlocks.SULFUR_CLOUD.get().m_49966_(), false);
            }
            return placed;
        }

        // Falls through to the dark-cloud branch when the flag is set or the dimension type's
        // location path contains "end". Otherwise nothing is generated.
        if (!level.m_6042_().f_63856_() && !level.m_6042_().f_63837_().m_135815_().contains("end")) {
            return false;
        }

        // Only 1 chunk in 35 gets dark clouds. All ten tries share the chunk-centre column and
        // differ only in height, 64 to 319.
        if (random.m_188503_(35) == 0) {
            int x = (origin.m_123341_() & ~0xF) + 8;
            int z = (origin.m_123343_() & ~0xF) + 8;
            // Each branch places the same size-10 dark cloud, so the chained rolls only set the
            // odds of a cloud per try. That is 1 − (4/5 · 6/7 · 8/9 · 11/12) ≈ 0.44, about four of
            // the ten tries on average.
            for (int i = 0; i < 10; i++) {
                if (random.m_188503_(5) == 0) {
                    placed |= generateCloud(level, random, new BlockPos(x, 64 + random.m_188503_(256), z), 10,
                            ModBlocks.DARK_CLOUD.get().m_49966_(), false);
                } else if (random.m_188503_(7) == 0) {
                    placed |= generateCloud(level, random, new BlockPos(x, 64 + random.m_188503_(256), z), 10,
                            ModBlocks.DARK_CLOUD.get().m_49966_(), false);
                } else if (random.m_188503_(9) == 0) {
                    placed |= generateCloud(level, random, new BlockPos(x, 64 + random.m_188503_(256), z), 10,
                            ModBlocks.DARK_CLOUD.get().m_49966_(), false);
                } else if (random.m_188503_(12) == 0) {
                    placed |= generateCloud(level, random, new BlockPos(x, 64 + random.m_188503_(256), z), 10,
                            ModBlocks.DARK_CLOUD.get().m_49966_(), false);
                }
            }
        }
        return placed;
    }

    /**
     * Maps a roll of 0 to 11 to a puff count. Rolls 0–4 give 10 (5/12), 5–8 give 20 (4/12), 9–10
     * give 30 (2/12) and 11 gives 40 (1/12).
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
     * Same roll as whiteCloudSize but with smaller sizes. Rolls 0–1 give 3, 2–4 give 10, 5–8 give
     * 18, 9–10 give 27 and 11 gives 37.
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

    /**
     * Builds a cloud from cloudSize puffs around pos. Each puff is a two-layer blob offset from
     * pos, and its cells are kept when their distance from the puff corner is under a random
     * threshold. Returns true if at least one block was set, and false when cloudSize is zero or
     * every cell was outside the chunk or not air. flatCloud triples the blob's reach and makes
     * vertical shifts rarer.
     */
    public static boolean generateCloud(WorldGenLevel level, RandomSource random, BlockPos pos, int cloudSize,
            BlockState cloud, boolean flatCloud) {
        // Clearing the low four bits rounds down to the chunk's first block, for negatives too.
        // For example x = 37 gives minX 32 and maxX 47, and x = −5 gives −16 and −1.
        int minX = pos.m_123341_() & ~0xF;
        int minZ = pos.m_123343_() & ~0xF;
        int maxX = minX + 15;
        int maxZ = minZ + 15;
        // One drift of −1, 0 or 1 per axis is chosen for the whole cloud, so every puff leans the
        // same way around pos.
        int driftX = random.m_188503_(3) - 1;
        int driftZ = random.m_188503_(3) - 1;
        boolean placed = false;

        for (int puff = 0; puff < cloudSize; puff++) {
            int puffX = pos.m_123341_() + (random.m_188503_(3) - 1) + driftX;
            int puffY = pos.m_123342_();
            int puffZ = pos.m_123343_() + (random.m_188503_(3) - 1) + driftZ;
            // Non-flat clouds shift a puff up or down by one half the time. Flat clouds do so only
            // one time in ten.
            if ((random.m_188499_() && !flatCloud) || (flatCloud && random.m_188503_(10) == 0)) {
                puffY = pos.m_123342_() + random.m_188503_(3) - 1;
            }
            for (int x = puffX; x < puffX + random.m_188503_(4) + 3 * (flatCloud ? 3 : 1); x++) {
                int dx = puffX - x;
                for (int y = puffY; y < puffY + 2; y++) {
                    int dy = puffY - y;
                    for (int z = puffZ; z < puffZ + random.m_188503_(4) + 3 * (flatCloud ? 3 : 1); z++) {
                        int dz = puffZ - z;
                        // Keeps cells whose Manhattan distance from the puff corner is under 4 or
                        // 5, or 12 or 13 when flat. For example a non-flat cell at dx −2, dy −1,
                        // dz 0 sums to 3 and is always kept.
                        if (Math.abs(dx) + Math.abs(dy) + Math.abs(dz) < 4 * (flatCloud ? 3 : 1)
                                + random.m_188503_(2)) {
                            BlockPos cloudPos = new BlockPos(x, y, z);
                            // Only fill air within the chunk the cloud was started in
                            if (x >= minX && x <= maxX && z >= minZ && z <= maxZ
                                    && level.m_8055_(cloudPos).m_60713_(Blocks.f_50016_)) {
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

    /**
     * Inclusive on both ends. With 175 and 250 it adds a roll of 0 to 75, giving 175 to 250.
     */
    private static int randomBetween(RandomSource random, int min, int max) {
        return min + random.m_188503_(max - min + 1);
    }

    /**
     * Returns the middle of the origin's chunk at height y. An origin at x 37 becomes x 40.
     */
    private static BlockPos chunkCenter(BlockPos origin, int y) {
        return new BlockPos((origin.m_123341_() & ~0xF) + 8, y, (origin.m_123343_() & ~0xF) + 8);
    }
}
