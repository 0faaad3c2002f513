/*
 * Grows maple and redwood trees from saplings with fixed rolls, then checks the leaf states they
 * leave: distance from the trunk, persistence, and whether a redwood leaf survives a random tick.
 * NaturaConfig.REDWOOD_FAST_LEAF_DECAY_COMPAT is global, so every test that turns it on turns it
 * off again in a finally block, keeping later tests on the default.
 */
package com.rentalix.natura.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentalix.natura.NaturaConfig;
import com.rentalix.natura.TestWorlds;
import com.rentalix.natura.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class LeavesTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @Test
    void grownLeavesTakeTheirDistanceFromTheTrunk() {
        ServerLevel level = grass();
        level.m_7731_(POS, ModBlocks.MAPLE_SAPLING.get().m_49966_(), 2);
        ModBlocks.MAPLE_SAPLING.get().m_214148_(level, TestWorlds.fixed(0), POS, level.m_8055_(POS));
        // A fixed roll of 0 gives a trunk of 4; the disc two below the top sits beside it.
        BlockState beside = level.m_8055_(POS.m_7918_(1, 2, 0));
        // A leaf next to the trunk has distance 1, the one past it distance 2, and grown leaves
        // are not persistent.
        BlockState outer = level.m_8055_(POS.m_7918_(2, 2, 0));
        assertTrue(beside.m_60713_(ModBlocks.MAPLE_LEAVES.get()));
        assertEquals(1, beside.m_61143_(LeavesBlock.f_54418_));
        assertEquals(2, outer.m_61143_(LeavesBlock.f_54418_));
        assertFalse(beside.m_61143_(LeavesBlock.f_54419_));
    }

    @Test
    void redwoodLeavesStayPersistentUnlessTheCompatOptionIsOn() {
        // By default a grown redwood leaf is persistent; with the flag on it is not and carries a
        // distance below 7.
        assertTrue(growRedwood().m_61143_(LeavesBlock.f_54419_));
        NaturaConfig.REDWOOD_FAST_LEAF_DECAY_COMPAT.set(true);
        try {
            BlockState leaf = growRedwood();
            assertFalse(leaf.m_61143_(LeavesBlock.f_54419_));
            assertTrue(leaf.m_61143_(LeavesBlock.f_54418_) < 7);
        } finally {
            NaturaConfig.REDWOOD_FAST_LEAF_DECAY_COMPAT.set(false);
        }
    }

    @Test
    void redwoodLeafKeepsToALogWithinTenBlocksElseDecays() {
        ServerLevel level = grass();
        RedwoodLeavesBlock leaves = (RedwoodLeavesBlock) ModBlocks.REDWOOD_LEAVES.get();
        BlockState farLeaf = leaves.m_49966_();
        // The leaf sits 20 blocks up with bark exactly 10 away on each axis; one tick with the
        // flag off keeps the leaf.
        BlockPos leafPos = POS.m_6630_(20);
        level.m_7731_(leafPos, farLeaf, 2);
        level.m_7731_(leafPos.m_7918_(10, -10, 10), ModBlocks.REDWOOD_BARK.get().m_49966_(), 2);
        leaves.m_213898_(farLeaf, level, leafPos, TestWorlds.fixed(0));
        assertTrue(level.m_8055_(leafPos).m_60713_(leaves));

        // With the flag on, the same leaf and bark give air after one tick, so the bark no longer
        // holds it.
        NaturaConfig.REDWOOD_FAST_LEAF_DECAY_COMPAT.set(true);
        try {
            leaves.m_213898_(farLeaf, level, leafPos, TestWorlds.fixed(0));
            assertTrue(level.m_8055_(leafPos).m_60795_());
        } finally {
            NaturaConfig.REDWOOD_FAST_LEAF_DECAY_COMPAT.set(false);
        }

        // Flag off again: the bark moves to 11 blocks along x alone and the leaf decays, so 10 per
        // axis holds and 11 does not.
        level.m_7731_(leafPos, farLeaf, 2);
        level.m_7731_(leafPos.m_7918_(10, -10, 10), Blocks.f_50016_.m_49966_(), 2);
        level.m_7731_(leafPos.m_7918_(11, 0, 0), ModBlocks.REDWOOD_BARK.get().m_49966_(), 2);
        leaves.m_213898_(farLeaf, level, leafPos, TestWorlds.fixed(0));
        assertTrue(level.m_8055_(leafPos).m_60795_());
    }

    /**
     * Fills a 7x7 sapling grid starting at POS and grows it, then reads a leaf at (4, 96, 3).
     */
    private static BlockState growRedwood() {
        ServerLevel level = grass();
        TestWorlds.fill(level, POS, POS.m_7918_(6, 0, 6), ModBlocks.REDWOOD_SAPLING.get());
        ModBlocks.REDWOOD_SAPLING.get().m_214148_(level, TestWorlds.fixed(0), POS, level.m_8055_(POS));
        // The four crown nodes stack their leaves on the trunk's axis above its top (height 96).
        return level.m_8055_(POS.m_7918_(4, 96, 3));
    }

    /**
     * A grass floor from -8 to 14 on both axes, wide enough for the 7x7 redwood grid and its
     * crown.
     */
    private static ServerLevel grass() {
        ServerLevel level = TestWorlds.world(Level.f_46428_, "minecraft:plains");
        TestWorlds.fill(level, POS.m_7918_(-8, -1, -8), POS.m_7918_(14, -1, 14), Blocks.f_50440_);
        return level;
    }
}
