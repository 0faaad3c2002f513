/*
 * Hangs one short column of thorn vines under a ceiling. A single random column is scanned
 * downward for the first f_50134_ or tainted-soil block with air beneath. placeVineColumn then
 * hangs vines from that air block, attached to a non-air horizontal neighbour. The feature reports
 * success as soon as a ceiling is found, even if no vine ends up placed.
 */
package com.rentalix.natura.world.feature;

import com.mojang.serialization.Codec;
import com.rentalix.natura.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class ThornVineFeature extends Feature<NoneFeatureConfiguration> {
    public ThornVineFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();
        // Offsets are 8 to 23 from the chunk corner, so the column can fall into the neighbouring
        // chunk. Origin x 5 gives x 8..23.
        int x = (origin.m_123341_() & ~15) + 8 + random.m_188503_(16);
        int z = (origin.m_123343_() & ~15) + 8 + random.m_188503_(16);
        // The scan starts at the origin's height, capped 5 below m_151558_. It goes down at most
        // 32 rows and stops above m_141937_+1; with origin y 40 it reads rows 40 down to 9. If
        // startY is not above endY, nothing is scanned.
        int startY = Math.min(origin.m_123342_(), level.m_151558_() - 5);
        int endY = Math.max(origin.m_123342_() - 32, level.m_141937_() + 1);

        for (int y = startY; y > endY; y--) {
            BlockPos ceiling = new BlockPos(x, y, z);
            BlockState ceilingState = level.m_8055_(ceiling);
            BlockPos below = ceiling.m_7495_();
            BlockState belowState = level.m_8055_(below);
            boolean solidCeiling = ceilingState.m_60713_(Blocks.f_50134_)
                    || ceilingState.m_60713_(ModBlocks.TAINTED_SOIL.get());
            boolean airBelow = belowState.m_60795_();
            if (solidCeiling && airBelow) {
                // Lengths run from 2 to 6 rows.
                int length = 2 + random.m_188503_(5);
                placeVineColumn(level, below, length, random);
                return true;
            }
        }
        return false;
    }

    private void placeVineColumn(WorldGenLevel level, BlockPos start, int length, RandomSource random) {
        Direction[] sides = Direction.Plane.HORIZONTAL.m_122557_().toArray(Direction[]::new);
        // Starting at a random side and wrapping tries each of the four sides once, so no side is
        // always preferred.
        int offset = random.m_188503_(sides.length);
        Direction chosenDir = null;

        // Pick a horizontal side with a supporting block, starting at a random one
        for (int i = 0; i < sides.length; i++) {
            Direction candidate = sides[(offset + i) % sides.length];
            if (!level.m_8055_(start.m_121945_(candidate)).m_60795_()) {
                chosenDir = candidate;
                break;
            }
        }
        if (chosenDir == null) return;
        // Exactly one side property is true, the one facing the chosen support.
        BlockState vineState = ModBlocks.THORN_VINES.get().m_49966_()
                .m_61124_(VineBlock.f_57834_, chosenDir == Direction.NORTH)
                .m_61124_(VineBlock.f_57835_, chosenDir == Direction.EAST)
                .m_61124_(VineBlock.f_57836_, chosenDir == Direction.SOUTH)
                .m_61124_(VineBlock.f_57837_, chosenDir == Direction.WEST);
        for (int i = 0; i < length; i++) {
            BlockPos pos = start.m_6625_(i);
            // Stops at the first row that is not air or has no support on the chosen side, so the
            // column never has gaps. Row 0 is air, as checked by the caller.
            if (!level.m_8055_(pos).m_60795_() || level.m_8055_(pos.m_121945_(chosenDir)).m_60795_()) {
                break;
            }
            level.m_7731_(pos, vineState, 2);
        }
    }
}
