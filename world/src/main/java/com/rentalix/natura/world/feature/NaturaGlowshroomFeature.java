/*
 * Grows glowshrooms during world generation, both large mushrooms and single small glowshroom
 * blocks. The place method first rejects levels that neither pass the dimension-type check nor sit
 * in the tagged biome. It then rarely grows up to five large ones in green, purple or blue, and
 * makes up to three rolls for clusters of small ones. A large mushroom goes through findGround and
 * generateLarge. generateLarge checks the whole space before writing the stem, the two cap layers
 * and placeTopNine. Every placement needs a block from validNetherSoil directly beneath it.
 * Results are ORed so the feature reports whether anything was placed.
 */
package com.rentalix.natura.world.feature;

import com.mojang.serialization.Codec;
import com.rentalix.natura.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class NaturaGlowshroomFeature extends Feature<NoneFeatureConfiguration> {
    public NaturaGlowshroomFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    /**
     * The early return comes before any roll, so a rejected chunk uses no randomness. Each later
     * placement ORs its outcome into placed.
     */
    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();
        boolean placed = false;

        if (!level.m_6042_().f_63857_()
                && !context.m_159774_().m_204166_(origin).m_203656_(BiomeTags.f_207612_)) {
            return false;
        }

        // A 1-in-35 chunk gets five large-mushroom tries. Their columns are offset −4 to 19 from
        // the origin, so they can reach past the origin's 16-block square.
        if (random.m_188503_(35) == 0) {
            for (int i = 0; i < 5; i++) {
                int x = origin.m_123341_() + random.m_188503_(24) - 4;
                int z = origin.m_123343_() + random.m_188503_(24) - 4;
                // The search starts at y 32 to 95. findGround drops it to the first soil below, or
                // leaves it unchanged when none is found.
                BlockPos pos = findGround(level, x, random.m_188503_(64) + 32, z);
                // A roll of 0 (1/3) gives purple, 1 to 4 blocks tall with radii 3 and 2. Otherwise
                // a coin flip picks green, 4 to 6 tall with radii 3 and 3, or blue, 4 to 6 tall
                // with radii 2 and 2. Green and blue each come out 1/3 of the time.
                int color = random.m_188503_(3);
                if (color == 0) {
                    placed |= generateLarge(level, random, pos,
                            ModBlocks.PURPLE_GLOWSHROOM_STEM.get().m_49966_(),
                            ModBlocks.PURPLE_GLOWSHROOM_HEAD.get().m_49966_(),
                            1 + random.m_188503_(4), 3, 2);
                } else if (random.m_188499_()) {
                    placed |= generateLarge(level, random, pos,
                            ModBlocks.GREEN_GLOWSHROOM_STEM.get().m_49966_(),
                            ModBlocks.GREEN_GLOWSHROOM_HEAD.get().m_49966_(),
                            4 + random.m_188503_(3), 3, 3);
                } else {
                    placed |= generateLarge(level, random, pos,
                            ModBlocks.BLUE_GLOWSHROOM_STEM.get().m_49966_(),
                            ModBlocks.BLUE_GLOWSHROOM_HEAD.get().m_49966_(),
                            4 + random.m_188503_(3), 2, 2);
                }
            }
        }

        // Each colour has its own roll, 1 in 7, 8 or 9, so a chunk can get several small clusters,
        // each at its own random centre.
        if (random.m_188503_(7) == 0) {
            placed |= generateBaby(level, random, randomPos(origin, random),
                    ModBlocks.GREEN_GLOWSHROOM.get().m_49966_());
        }
        if (random.m_188503_(8) == 0) {
            placed |= generateBaby(level, random, randomPos(origin, random),
                    ModBlocks.PURPLE_GLOWSHROOM.get().m_49966_());
        }
        if (random.m_188503_(9) == 0) {
            placed |= generateBaby(level, random, randomPos(origin, random),
                    ModBlocks.BLUE_GLOWSHROOM.get().m_49966_());
        }
        return placed;
    }

    private static BlockPos randomPos(BlockPos origin, RandomSource random) {
        // Picks a column in the 16×16 square starting at the origin and a height of 0 to 127.
        return new BlockPos(origin.m_123341_() + random.m_188503_(16), random.m_188503_(128),
                origin.m_123343_() + random.m_188503_(16));
    }

    /**
     * Makes 64 tries around pos. Each axis offset is the difference of two rolls, so it runs −7 to
     * 7 sideways and −3 to 3 vertically, clustered near pos. A try places a block only on an air
     * cell directly above valid soil. Returns true if any try succeeded.
     */
    private static boolean generateBaby(WorldGenLevel level, RandomSource random, BlockPos pos, BlockState glowshroom) {
        boolean placed = false;
        for (int i = 0; i < 64; i++) {
            BlockPos candidate = pos.m_7918_(random.m_188503_(8) - random.m_188503_(8),
                    random.m_188503_(4) - random.m_188503_(4),
                    random.m_188503_(8) - random.m_188503_(8));
            if (level.m_8055_(candidate).m_60795_() && validNetherSoil(level.m_8055_(candidate.m_7495_()))) {
                level.m_7731_(candidate, glowshroom, 2);
                placed = true;
            }
        }
        return placed;
    }

    /**
     * Builds a stem of height blocks above pos, then a cap of two square layers and a 3×3 top.
     * Returns false and writes nothing when the block below pos is not soil or any checked cell is
     * blocked. For height 4 the stem fills y 0–3, the cap fills y 3 and 4, and the top goes at y
     * 5.
     */
    private static boolean generateLarge(WorldGenLevel level, RandomSource random, BlockPos pos, BlockState stem,
            BlockState head, int height, int lowerRadius, int topRadius) {
        if (!validNetherSoil(level.m_8055_(pos.m_7495_()))) {
            return false;
        }
        // Checks y 0 to height+1. Only the stem column is checked below height−1, and the full
        // lowerRadius square above it. Small glowshroom blocks count as free, so a large one can
        // grow over a cluster.
        for (int y = 0; y <= height + 1; y++) {
            int radius = y >= height - 1 ? lowerRadius : 0;
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockState check = level.m_8055_(pos.m_7918_(x, y, z));
                    if (!check.m_60795_() && !check.m_60713_(ModBlocks.GREEN_GLOWSHROOM.get())
                            && !check.m_60713_(ModBlocks.BLUE_GLOWSHROOM.get())
                            && !check.m_60713_(ModBlocks.PURPLE_GLOWSHROOM.get())) {
                        return false;
                    }
                }
            }
        }
        for (int y = 0; y < height; y++) {
            level.m_7731_(pos.m_6630_(y), stem.m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Y), 2);
        }
        // The lower cap layer lies on the stem's top block. The stem-block test below lets the cap
        // overwrite that block, so with height 1 the single stem block becomes cap.
        for (int y = height - 1; y <= height; y++) {
            int radius = y == height ? topRadius : lowerRadius;
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    // Corners are randomly left out to round the cap
                    if (Math.abs(x) == radius && Math.abs(z) == radius && random.m_188499_()) {
                        continue;
                    }
                    BlockPos headPos = pos.m_7918_(x, y, z);
                    if (level.m_8055_(headPos).m_60795_() || level.m_8055_(headPos).m_60713_(stem.m_60734_())) {
                        level.m_7731_(headPos, head, 2);
                    }
                }
            }
        }
        // Adds a 3×3 layer just above the cap, filling only air cells.
        placeTopNine(level, pos.m_6630_(height + 1), head);
        return true;
    }

    private static void placeTopNine(WorldGenLevel level, BlockPos center, BlockState head) {
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                BlockPos pos = center.m_7918_(x, 0, z);
                if (level.m_8055_(pos).m_60795_()) {
                    level.m_7731_(pos, head, 2);
                }
            }
        }
    }

    /**
     * Scans down from y to one above the level's minimum height and returns the cell above the
     * first soil block. If none is found it returns the start point, and generateLarge then
     * usually fails its soil check.
     */
    private static BlockPos findGround(WorldGenLevel level, int x, int y, int z) {
        for (int scanY = y; scanY > level.m_141937_(); scanY--) {
            BlockPos pos = new BlockPos(x, scanY, z);
            if (validNetherSoil(level.m_8055_(pos))) {
                return pos.m_7494_();
            }
        }
        return new BlockPos(x, y, z);
    }

    /**
     * Accepts two vanilla blocks or the mod's tainted soil. Both large and small glowshrooms, and
     * the ground search, use this test.
     */
    private static boolean validNetherSoil(BlockState state) {
        return state.m_60713_(Blocks.f_50134_)
                || state.m_60713_(Blocks.f_50135_)
                || state.m_60713_(ModBlocks.TAINTED_SOIL.get());
    }
}
