/*
 * Grows each sapling kind by bone meal and random ticks on chosen ground and checks where trunks
 * appear, when growth is refused and which soils each kind accepts. Plants go in at POS on a floor
 * laid by plant, and every roll comes from TestWorlds.fixed, so sizes and positions are fixed.
 * Redwood is handled apart because it needs a full grid of saplings.
 */
package com.rentalix.natura.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentalix.natura.TestWorlds;
import com.rentalix.natura.registry.ModBlocks;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class SaplingTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @Test
    void everyKindGrowsByBoneMealIntoItsOwnTree() {
        TestWorlds.start();
        // Each sapling is mapped to the block expected at its own position after growth; bloodwood
        // expects bark rather than a log.
        Map<RegistryObject<NaturaSaplingBlock>, RegistryObject<? extends Block>> trunks = Map.ofEntries(
                Map.entry(ModBlocks.MAPLE_SAPLING, ModBlocks.MAPLE_LOG),
                Map.entry(ModBlocks.SILVERBELL_SAPLING, ModBlocks.SILVERBELL_LOG),
                Map.entry(ModBlocks.AMARANTH_SAPLING, ModBlocks.AMARANTH_LOG),
                Map.entry(ModBlocks.TIGER_SAPLING, ModBlocks.TIGER_LOG),
                Map.entry(ModBlocks.WILLOW_SAPLING, ModBlocks.WILLOW_LOG),
                Map.entry(ModBlocks.EUCALYPTUS_SAPLING, ModBlocks.EUCALYPTUS_LOG),
                Map.entry(ModBlocks.HOPSEED_SAPLING, ModBlocks.HOPSEED_LOG),
                Map.entry(ModBlocks.SAKURA_SAPLING, ModBlocks.SAKURA_LOG),
                Map.entry(ModBlocks.GHOSTWOOD_SAPLING, ModBlocks.GHOSTWOOD_LOG),
                Map.entry(ModBlocks.BLOODWOOD_SAPLING, ModBlocks.BLOODWOOD_BARK),
                Map.entry(ModBlocks.DARKWOOD_SAPLING, ModBlocks.DARKWOOD_LOG),
                Map.entry(ModBlocks.FUSEWOOD_SAPLING, ModBlocks.FUSEWOOD_LOG));
        trunks.forEach((sapling, trunk) -> {
            // A kind counts as nether when its trunk is one of the three non-burning or fusewood
            // classes; those are planted on netherrack, the rest on grass.
            boolean nether = trunk.get() instanceof NonFlammableBlock || trunk.get() instanceof NonFlammableRotatedPillarBlock
                    || trunk.get() instanceof FusewoodLogBlock;
            ServerLevel level = plant(nether ? Blocks.f_50134_ : Blocks.f_50440_, sapling.get());
            sapling.get().m_214148_(level, TestWorlds.fixed(0), POS, level.m_8055_(POS));
            // The sapling's registry id is the failure message.
            assertTrue(level.m_8055_(POS).m_60713_(trunk.get()), sapling.getId().toString());
        });

        // Redwood needs a full 7x7 grid; it then grows one giant tree from the grid's centre.
        ServerLevel level = TestWorlds.world(Level.f_46428_, "minecraft:plains");
        // A 41x41 grass floor, but one lone redwood sapling must not grow.
        TestWorlds.fill(level, POS.m_7918_(-20, -1, -20), POS.m_7918_(20, -1, 20), Blocks.f_50440_);
        level.m_7731_(POS, ModBlocks.REDWOOD_SAPLING.get().m_49966_(), 2);
        ModBlocks.REDWOOD_SAPLING.get().m_214148_(level, TestWorlds.fixed(0), POS, level.m_8055_(POS));
        assertTrue(level.m_8055_(POS).m_60713_(ModBlocks.REDWOOD_SAPLING.get()));
        // With the 7x7 grid filled, growing from (2, 0, 5) rather than the centre still removes
        // all 49 saplings and places the heart at the centre (3, 0, 3).
        TestWorlds.fill(level, POS, POS.m_7918_(6, 0, 6), ModBlocks.REDWOOD_SAPLING.get());
        ModBlocks.REDWOOD_SAPLING.get().m_214148_(level, TestWorlds.fixed(0), POS.m_7918_(2, 0, 5), level.m_8055_(POS));
        assertEquals(0, TestWorlds.count(level, POS, POS.m_7918_(6, 0, 6), ModBlocks.REDWOOD_SAPLING.get()));
        assertTrue(level.m_8055_(POS.m_7918_(3, 0, 3)).m_60713_(ModBlocks.REDWOOD_HEART.get()));
        // Bark 95 blocks up and a root 8 east of the centre show the full tree formed.
        assertTrue(level.m_8055_(POS.m_7918_(3, 95, 3)).m_60713_(ModBlocks.REDWOOD_BARK.get()));
        assertTrue(level.m_8055_(POS.m_7918_(3 + 8, 0, 3)).m_60713_(ModBlocks.REDWOOD_ROOT.get()));
    }

    @Test
    void randomTickGrowsOnlyInLightAndOneTimeInSeven() {
        NaturaSaplingBlock sapling = startAndGet();
        ServerLevel level = plant(Blocks.f_50440_, sapling);
        BlockState state = level.m_8055_(POS);
        // Roll 1 misses the one-in-seven chance, so the sapling stays; only roll 0 grows.
        sapling.m_213898_(state, level, POS, TestWorlds.fixed(1));
        assertTrue(level.m_8055_(POS).m_60713_(sapling));

        // A block ten above shades the sapling, so even roll 0 does not grow it; the original
        // state is reused for every tick.
        level.m_7731_(POS.m_6630_(10), Blocks.f_50134_.m_49966_(), 2);
        sapling.m_213898_(state, level, POS, TestWorlds.fixed(0));
        assertTrue(level.m_8055_(POS).m_60713_(sapling));

        // Clearing that block lets the same roll 0 tick turn the sapling into a maple log.
        level.m_7731_(POS.m_6630_(10), Blocks.f_50016_.m_49966_(), 2);
        sapling.m_213898_(state, level, POS, TestWorlds.fixed(0));
        assertTrue(level.m_8055_(POS).m_60713_(ModBlocks.MAPLE_LOG.get()));
    }

    @Test
    void treeWithoutRoomOrSoilLeavesTheSaplingStanding() {
        NaturaSaplingBlock sapling = startAndGet();
        ServerLevel noRoom = plant(Blocks.f_50440_, sapling);
        // A block three above cuts into the trunk's room, so bone meal leaves the sapling
        // standing.
        noRoom.m_7731_(POS.m_6630_(3), Blocks.f_50134_.m_49966_(), 2);
        sapling.m_214148_(noRoom, TestWorlds.fixed(0), POS, noRoom.m_8055_(POS));
        assertTrue(noRoom.m_8055_(POS).m_60713_(sapling));

        // On ground maple does not accept, growth fails and no maple log appears anywhere in the
        // nine blocks from POS upward.
        ServerLevel noSoil = plant(Blocks.f_49992_, sapling);
        sapling.m_214148_(noSoil, TestWorlds.fixed(0), POS, noSoil.m_8055_(POS));
        assertTrue(noSoil.m_8055_(POS).m_60713_(sapling));
        assertEquals(0, TestWorlds.count(noSoil, POS, POS.m_6630_(8), ModBlocks.MAPLE_LOG.get()));
    }

    @Test
    void netherKindsTakeNetherGroundAndBloodwoodHangsFromACeiling() {
        TestWorlds.start();
        // Ghostwood must survive on all four of these grounds; maple on netherrack must not.
        for (Block ground : new Block[] {Blocks.f_50134_, Blocks.f_50135_, ModBlocks.TAINTED_SOIL.get(), Blocks.f_50493_}) {
            ServerLevel level = plant(ground, ModBlocks.GHOSTWOOD_SAPLING.get());
            assertTrue(level.m_8055_(POS).m_60710_(level, POS), ground.toString());
        }
        ServerLevel netherrack = plant(Blocks.f_50134_, ModBlocks.MAPLE_SAPLING.get());
        assertFalse(netherrack.m_8055_(POS).m_60710_(netherrack, POS));

        ServerLevel cave = TestWorlds.world(Level.f_46429_, "minecraft:nether_wastes");
        // An 11x11 netherrack ceiling one block above POS gives bloodwood something to hang from.
        TestWorlds.fill(cave, POS.m_7918_(-5, 1, -5), POS.m_7918_(5, 1, 5), Blocks.f_50134_);
        NaturaSaplingBlock bloodwood = ModBlocks.BLOODWOOD_SAPLING.get();
        cave.m_7731_(POS, bloodwood.m_49966_(), 2);
        assertTrue(cave.m_8055_(POS).m_60710_(cave, POS));
        // Bloodwood grows downward: bark at POS and again seven blocks below.
        bloodwood.m_214148_(cave, TestWorlds.fixed(0), POS, cave.m_8055_(POS));
        assertTrue(cave.m_8055_(POS).m_60713_(ModBlocks.BLOODWOOD_BARK.get()));
        assertTrue(cave.m_8055_(POS.m_6625_(7)).m_60713_(ModBlocks.BLOODWOOD_BARK.get()));
    }

    private static NaturaSaplingBlock startAndGet() {
        TestWorlds.start();
        return ModBlocks.MAPLE_SAPLING.get();
    }

    /**
     * Lays a 17x17 floor of the given ground at y 63 in a fresh plains level and puts the sapling
     * at POS.
     */
    private static ServerLevel plant(Block ground, Block sapling) {
        ServerLevel level = TestWorlds.world(Level.f_46428_, "minecraft:plains");
        TestWorlds.fill(level, POS.m_7918_(-8, -1, -8), POS.m_7918_(8, -1, 8), ground);
        level.m_7731_(POS, sapling.m_49966_(), 2);
        return level;
    }
}
