package com.rentalix.natura.block;

import com.rentalix.natura.NaturaConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Redwood leaves that skip decay on a random tick while any log lies within
 * {@link #SCAN_RADIUS} blocks on each axis. Without a nearby log, or when the
 * Fast Leaf Decay compat option is enabled, the inherited decay logic applies.
 */
public class RedwoodLeavesBlock extends NonFlammableLeavesBlock {
    /**
     * Larger than vanilla's leaf distance of 7, so leaves far out on big redwoods still find a
     * log.
     */
    private static final int SCAN_RADIUS = 10;

    public RedwoodLeavesBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The config option is checked first, so no scan runs when compat mode is on.
        if (!NaturaConfig.REDWOOD_FAST_LEAF_DECAY_COMPAT.get() && hasNearbyLog(level, pos)) {
            // A log is within range, so the leaf is kept.
            return;
        }
        super.m_213898_(state, level, pos, random);
    }

    /**
     * Worst case it reads 21 × 21 × 21 = 9261 positions per call. It stops at the first block
     * carrying the log tag.
     */
    private static boolean hasNearbyLog(BlockGetter level, BlockPos center) {
        for (int dx = -SCAN_RADIUS; dx <= SCAN_RADIUS; dx++) {
            for (int dy = -SCAN_RADIUS; dy <= SCAN_RADIUS; dy++) {
                for (int dz = -SCAN_RADIUS; dz <= SCAN_RADIUS; dz++) {
                    BlockPos scan = center.m_7918_(dx, dy, dz);
                    if (level.m_8055_(scan).m_204336_(BlockTags.f_13106_)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
