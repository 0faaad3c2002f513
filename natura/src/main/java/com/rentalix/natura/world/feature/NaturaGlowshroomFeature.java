/*
 * Scatters large and small glowshrooms around the placement origin, but only when the dimension
 * flag f_63857_ is set or the origin biome carries tag f_207612_. A rare roll starts a batch of
 * five large mushrooms: findGround drops each one onto soil, and generateLarge builds it. Three
 * separate rolls then plant patches of small mushrooms through randomPos and generateBaby. Every
 * placement depends on validNetherSoil accepting the block below. The result is the OR of all
 * these attempts.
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
     * The boolean result stays false when every roll fails or every site is rejected. The
     * dimension and biome gate returns before any random value is drawn.
     */
    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();
        boolean generated = false;

        if (!level.m_6042_().f_63857_() && !context.m_159774_().m_204166_(origin).m_203656_(BiomeTags.f_207612_)) {
            return false;
        }

        // About 1 call in 55 tries for a cluster of five large mushrooms.
        if (random.m_188503_(55) == 0) {
            for (int i = 0; i < 5; i++) {
                // Offsets run from -4 to +19 on each axis, so the cluster leans toward the
                // positive side of the origin.
                int x = origin.m_123341_() + random.m_188503_(24) - 4;
                int z = origin.m_123343_() + random.m_188503_(24) - 4;
                // The downward soil scan starts at a height of 32 to 95.
                BlockPos pos = findGround(level, x, random.m_188503_(64) + 32, z);
                // A roll of 0 (1 in 3) gives purple. Otherwise a coin flip picks green or blue, so
                // each colour comes out about a third of the time.
                int color = random.m_188503_(3);
                if (color == 0) {
                    // Purple has a stem of 1 to 4, a lower cap radius of 3 and a top radius of 2.
                    generated |= generateLarge(level, random, pos,
                            ModBlocks.PURPLE_GLOWSHROOM_STEM.get().m_49966_(),
                            ModBlocks.PURPLE_GLOWSHROOM_HEAD.get().m_49966_(),
                            1 + random.m_188503_(4), 3, 2);
                } else if (random.m_188499_()) {
                    // Green has a stem of 4 to 6 with both cap radii at 3.
                    generated |= generateLarge(level, random, pos,
                            ModBlocks.GREEN_GLOWSHROOM_STEM.get().m_49966_(),
                            ModBlocks.GREEN_GLOWSHROOM_HEAD.get().m_49966_(),
                            4 + random.m_188503_(3), 3, 3);
                } else {
                    // Blue has a stem of 4 to 6, a lower radius of 2 and a top radius of 2.
                    generated |= generateLarge(level, random, pos,
                            ModBlocks.BLUE_GLOWSHROOM_STEM.get().m_49966_(),
                            ModBlocks.BLUE_GLOWSHROOM_HEAD.get().m_49966_(),
                            4 + random.m_188503_(3), 2, 2);
                }
            }
        }

        // Each colour of small mushroom gets its own independent 1 in 15 roll and a fresh centre.
        if (random.m_188503_(15) == 0) {
            generated |= generateBaby(level, random, randomPos(origin, random), ModBlocks.GREEN_GLOWSHROOM.get().m_49966_());
        }
        if (random.m_188503_(15) == 0) {
            generated |= generateBaby(level, random, randomPos(origin, random), ModBlocks.PURPLE_GLOWSHROOM.get().m_49966_());
        }
        if (random.m_188503_(15) == 0) {
            generated |= generateBaby(level, random, randomPos(origin, random), ModBlocks.BLUE_GLOWSHROOM.get().m_49966_());
        }

        return generated;
    }

    /**
     * Offsets are 0 to 15, never negative, and the height is 32 to 95, with no ground search.
     */
    private static BlockPos randomPos(BlockPos origin, RandomSource random) {
        return new BlockPos(origin.m_123341_() + random.m_188503_(16), random.m_188503_(64) + 32, origin.m_123343_() + random.m_188503_(16));
    }

    /**
     * Makes 64 scatter tries. Each offset is the difference of two rolls, so it runs -7..7
     * horizontally and -3..3 vertically, weighted toward the centre. A spot is used when it is air
     * and the block under it passes validNetherSoil.
     */
    private static boolean generateBaby(WorldGenLevel level, RandomSource random, BlockPos pos, BlockState glowshroom) {
        boolean generated = false;
        for (int i = 0; i < 64; i++) {
            BlockPos next = pos.m_7918_(random.m_188503_(8) - random.m_188503_(8), random.m_188503_(4) - random.m_188503_(4), random.m_188503_(8) - random.m_188503_(8));
            if (level.m_8055_(next).m_60795_() && validNetherSoil(level.m_8055_(next.m_7495_()))) {
                level.m_7731_(next, glowshroom, 2);
                generated = true;
            }
        }
        return generated;
    }

    /**
     * Builds one large glowshroom based at pos. Height is the stem length, and lower and top are
     * the radii of the two cap layers. It returns false with nothing changed if the ground or the
     * space check fails, otherwise true.
     */
    public static boolean generateLarge(WorldGenLevel level, RandomSource random, BlockPos pos, BlockState stem, BlockState head, int height, int lower, int top) {
        if (!validNetherSoil(level.m_8055_(pos.m_7495_()))) return false;
        // The space must be empty or hold only small glowshrooms
        for (int y = 0; y <= height + 1; y++) {
            // Rows 0 to height-2 check only the stem column, while rows height-1 to height+1 check
            // a square of radius lower. For height 4 and lower 3, rows 0-2 check one column and
            // rows 3-5 check 7x7. Every caller here passes top no larger than lower, so this
            // square also covers the top layer and the 3x3 crown.
            int radius = y >= height - 1 ? lower : 0;
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockState state = level.m_8055_(pos.m_7918_(x, y, z));
                    if (!state.m_60795_() && !state.m_60713_(ModBlocks.GREEN_GLOWSHROOM.get()) && !state.m_60713_(ModBlocks.BLUE_GLOWSHROOM.get()) && !state.m_60713_(ModBlocks.PURPLE_GLOWSHROOM.get())) {
                        return false;
                    }
                }
            }
        }

        for (int y = 0; y < height; y++) {
            level.m_7731_(pos.m_6630_(y), stem.m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Y), 2);
        }

        // The lower layer sits at row height-1 and overlaps the top stem block. The top layer is
        // at row height.
        for (int y = height - 1; y <= height; y++) {
            int radius = y == height ? top : lower;
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    // Corners are randomly left out
                    if (Math.abs(x) == radius && Math.abs(z) == radius && random.m_188499_()) continue;
                    BlockPos place = pos.m_7918_(x, y, z);
                    // Air and the stem's own block get replaced, so the uppermost stem block
                    // becomes cap. Anything else is kept, including small glowshrooms the space
                    // check let through.
                    if (level.m_8055_(place).m_60795_() || level.m_8055_(place).m_60713_(stem.m_60734_())) {
                        level.m_7731_(place, head, 2);
                    }
                }
            }
        }
        // Adds a 3x3 crown one row above the top layer, filled only where there is air.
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
     * Walks down until just above m_141937_ and returns the block above the first accepted soil.
     * If none is found it returns the start point, whose ground generateLarge then rechecks.
     */
    private static BlockPos findGround(WorldGenLevel level, int x, int y, int z) {
        for (int scanY = y; scanY > level.m_141937_(); scanY--) {
            BlockPos pos = new BlockPos(x, scanY, z);
            if (validNetherSoil(level.m_8055_(pos))) return pos.m_7494_();
        }
        return new BlockPos(x, y, z);
    }

    /**
     * Five listed blocks are excluded outright. Beyond that, the state must be one of nine listed
     * vanilla blocks or the mod's tainted soil or heat sand.
     */
    public static boolean validNetherSoil(BlockState state) {
        return !state.m_60713_(Blocks.f_50137_)
                && !state.m_60713_(Blocks.f_152597_)
                && !state.m_60713_(Blocks.f_50138_)
                && !state.m_60713_(Blocks.f_50450_)
                && !state.m_60713_(Blocks.f_49991_)
                && (state.m_60713_(Blocks.f_50134_)
                || state.m_60713_(Blocks.f_50135_)
                || state.m_60713_(Blocks.f_50136_)
                || state.m_60713_(Blocks.f_50699_)
                || state.m_60713_(Blocks.f_50690_)
                || state.m_60713_(Blocks.f_49994_)
                || state.m_60713_(Blocks.f_50730_)
                || state.m_60713_(Blocks.f_50197_)
                || state.m_60713_(Blocks.f_50452_)
                || state.m_60713_(ModBlocks.TAINTED_SOIL.get())
                || state.m_60713_(ModBlocks.HEAT_SAND.get()));
    }
}
