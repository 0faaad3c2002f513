/*
 * Runs the mod's world-generation features straight on small levels from TestWorlds and counts the
 * blocks they leave. Most tests lay a one-block-thick square of ground from -8 to 24 on x and z
 * with floor(), then call place() at origin (0, y, 0) with fixed rolls. They then assert the
 * returned flag and the block counts in a box. NaturaConfig.TREE_SPAWN_CHANCE_MULTIPLIER and
 * GENERATE_NETHER_TREES are shared by all tests. Each change to them is undone in a finally block,
 * so a failing assertion cannot leave them altered for the next test.
 */
package com.rentalix.natura.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rentalix.natura.NaturaConfig;
import com.rentalix.natura.TestWorlds;
import com.rentalix.natura.registry.ModBlocks;
import com.rentalix.natura.registry.ModFeatures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class WorldGenerationTest {
    /**
     * The counting box reaches 8 blocks past the floor square on each side and spans heights 0 to
     * 255, so blocks placed a little beyond the ground are still counted.
     */
    private static final BlockPos LOW = new BlockPos(-16, 0, -16);
    private static final BlockPos HIGH = new BlockPos(32, 255, 32);

    @Test
    void overworldTreesGrowByBiomeAndTheMultiplierGatesThem() {
        // Ground at y 63 puts the origin used below, y 64, directly above the floor.
        ServerLevel forest = floor(Level.f_46428_, "minecraft:forest", Blocks.f_50440_, 63);
        assertTrue(place(ModFeatures.NATURA_TREES, forest, TestWorlds.fixed(0), 64));
        // A fixed roll of 0 picks the first forest type.
        assertTrue(TestWorlds.count(forest, LOW, HIGH, ModBlocks.EUCALYPTUS_LOG.get()) > 0);

        ServerLevel desert = floor(Level.f_46428_, "minecraft:desert", Blocks.f_50440_, 63);
        // Same ground, roll and height as the forest, so only the biome differs.
        assertFalse(place(ModFeatures.NATURA_TREES, desert, TestWorlds.fixed(0), 64));

        ServerLevel again = floor(Level.f_46428_, "minecraft:forest", Blocks.f_50440_, 63);
        // A multiplier of 0 turns down the same setup that grew a eucalyptus above.
        withMultiplier(0.0D, () -> assertFalse(place(ModFeatures.NATURA_TREES, again, TestWorlds.fixed(0), 64)));
    }

    @Test
    void netherTreesGrowOnlyWhileTheOptionHoldsAndTheMultiplierAllows() {
        ServerLevel nether = netherCave();
        // Origin y 64 lies between the floor at 31 and the ceiling at 110, and with roll 0 both
        // bloodwood bark and darkwood logs must appear.
        assertTrue(place(ModFeatures.NATURA_TREES, nether, TestWorlds.fixed(0), 64));
        assertTrue(TestWorlds.count(nether, LOW, HIGH, ModBlocks.BLOODWOOD_BARK.get()) > 0);
        assertTrue(TestWorlds.count(nether, LOW, HIGH, ModBlocks.DARKWOOD_LOG.get()) > 0);

        ServerLevel off = netherCave();
        // The option is global config, so it is restored in finally and a failure here cannot
        // leave nether trees off for other tests.
        NaturaConfig.GENERATE_NETHER_TREES.set(false);
        try {
            assertFalse(place(ModFeatures.NATURA_TREES, off, TestWorlds.fixed(0), 64));
        } finally {
            NaturaConfig.GENERATE_NETHER_TREES.set(true);
        }
        ServerLevel none = netherCave();
        withMultiplier(0.0D, () -> assertFalse(place(ModFeatures.NATURA_TREES, none, TestWorlds.fixed(0), 64)));
        assertEquals(0, TestWorlds.count(none, LOW, HIGH, ModBlocks.GHOSTWOOD_LOG.get()));
    }

    @Test
    void multiplierScalesTheOddsOfTrying() {
        // A roll just under 1/5 passes the 1-in-5 gate at multiplier 1 and fails it at 0.9.
        RandomSource justUnder = new RandomSource() {
            @Override
            public int m_188503_(int bound) {
                return 0;
            }

            @Override
            public float m_188501_() {
                // 0.19 lies between 0.18, one fifth of 0.9, and 0.2, one fifth of 1.0.
                return 0.19F;
            }

            @Override
            public boolean m_188499_() {
                return false;
            }
        };
        ServerLevel forest = floor(Level.f_46428_, "minecraft:forest", Blocks.f_50440_, 63);
        withMultiplier(0.9D, () -> assertFalse(place(ModFeatures.NATURA_TREES, forest, justUnder, 64)));
        withMultiplier(1.0D, () -> assertTrue(place(ModFeatures.NATURA_TREES, forest, justUnder, 64)));
    }

    @Test
    void cloudsTakeTheKindOfTheirDimension() {
        // No floor is laid here. The origin height is 64 in every dimension, yet clouds are
        // expected at 170 to 180, 35 to 45 and 60 to 70, so the feature sets the height by
        // dimension.
        ServerLevel overworld = TestWorlds.world(Level.f_46428_, "minecraft:plains");
        assertTrue(place(ModFeatures.NATURA_CLOUDS, overworld, TestWorlds.fixed(0), 64));
        assertTrue(TestWorlds.count(overworld, new BlockPos(0, 170, 0), new BlockPos(15, 180, 15), ModBlocks.WHITE_CLOUD.get()) > 0);

        ServerLevel nether = TestWorlds.world(Level.f_46429_, "minecraft:nether_wastes");
        assertTrue(place(ModFeatures.NATURA_CLOUDS, nether, TestWorlds.fixed(0), 64));
        assertTrue(TestWorlds.count(nether, new BlockPos(0, 35, 0), new BlockPos(15, 45, 15), ModBlocks.ASH_CLOUD.get()) > 0);
        // The nether band must hold no white cloud, so the dimension replaces the cloud kind
        // rather than adding to it.
        assertEquals(0, TestWorlds.count(nether, new BlockPos(0, 35, 0), new BlockPos(15, 45, 15), ModBlocks.WHITE_CLOUD.get()));

        ServerLevel end = TestWorlds.world(Level.f_46430_, "minecraft:the_end");
        assertTrue(place(ModFeatures.NATURA_CLOUDS, end, TestWorlds.fixed(0), 64));
        assertTrue(TestWorlds.count(end, new BlockPos(0, 60, 0), new BlockPos(15, 70, 15), ModBlocks.DARK_CLOUD.get()) > 0);
    }

    @Test
    void glowshroomsGrowOnNetherGroundOnly() {
        ServerLevel nether = floor(Level.f_46429_, "minecraft:nether_wastes", Blocks.f_50134_, 31);
        assertTrue(place(ModFeatures.GLOWSHROOMS, nether, TestWorlds.fixed(0), 64));
        assertTrue(TestWorlds.count(nether, LOW, HIGH, ModBlocks.PURPLE_GLOWSHROOM_HEAD.get()) > 0);
        assertTrue(TestWorlds.count(nether, LOW, HIGH, ModBlocks.GREEN_GLOWSHROOM.get()) > 0);

        // The same floor block at the same height in an overworld plains level must be refused, so
        // the refusal comes from the level or biome, not the ground.
        ServerLevel overworld = floor(Level.f_46428_, "minecraft:plains", Blocks.f_50134_, 31);
        assertFalse(place(ModFeatures.GLOWSHROOMS, overworld, TestWorlds.fixed(0), 64));
    }

    @Test
    void thornVinesHangFromNetherrackAndTaintedSoilCeilingsAgainstAWall() {
        for (Block ceiling : new Block[] {Blocks.f_50134_, ModBlocks.TAINTED_SOIL.get()}) {
            ServerLevel nether = TestWorlds.world(Level.f_46429_, "minecraft:nether_wastes");
            // A fixed roll of 0 puts the column at x = z = 8.
            TestWorlds.fill(nether, new BlockPos(0, 60, 0), new BlockPos(15, 60, 15), ceiling);
            // The wall at z 7, from y 50 to 59, stands right beside the column at z 8 and just
            // under the ceiling layer at y 60.
            TestWorlds.fill(nether, new BlockPos(0, 50, 7), new BlockPos(15, 59, 7), Blocks.f_50134_);
            // thornVineStart clamps 60 into the file's height range, so the call starts at the
            // ceiling only if the range reaches it.
            assertTrue(place(ModFeatures.THORN_VINES, nether, TestWorlds.fixed(0), thornVineStart(nether, 60)));
            BlockState vine = nether.m_8055_(new BlockPos(8, 59, 8));
            assertTrue(vine.m_60713_(ModBlocks.THORN_VINES.get()));
            assertTrue(vine.m_61143_(VineBlock.f_57834_));
            assertFalse(vine.m_61143_(VineBlock.f_57836_));
            // The vine must continue at least one block further down, to y 58.
            assertTrue(nether.m_8055_(new BlockPos(8, 58, 8)).m_60713_(ModBlocks.THORN_VINES.get()));
        }
        ServerLevel open = TestWorlds.world(Level.f_46429_, "minecraft:nether_wastes");
        TestWorlds.fill(open, new BlockPos(0, 60, 0), new BlockPos(15, 60, 15), Blocks.f_50134_);
        // Without a wall the result flag is not asserted; only the spot under the ceiling at (8,
        // 59, 8) is checked, with m_60795_.
        place(ModFeatures.THORN_VINES, open, TestWorlds.fixed(0), thornVineStart(open, 60));
        assertTrue(open.m_8055_(new BlockPos(8, 59, 8)).m_60795_());
    }

    private static boolean place(RegistryObject<Feature<NoneFeatureConfiguration>> feature, ServerLevel level, RandomSource random, int y) {
        // x and z of the origin are fixed at 0, and only the height varies between calls.
        return feature.get().m_142674_(new FeaturePlaceContext<>(level, random, new BlockPos(0, y, 0), NoneFeatureConfiguration.f_67816_));
    }

    /**
     * The start height the host hands the thorn vines: the bottom of the world, moved by the placed
     * feature's height range, here to the wanted height kept within that range.
     */
    private static int thornVineStart(ServerLevel level, int wanted) {
        // Without a height_range entry the bottom of the level is returned unchanged; if there are
        // several entries, the last one wins.
        int y = level.m_141937_();
        for (JsonElement modifier : DataTest.read("data/natura/worldgen/placed_feature/thorn_vines.json").getAsJsonArray("placement")) {
            JsonObject placement = modifier.getAsJsonObject();
            if (placement.get("type").getAsString().equals("minecraft:height_range")) {
                JsonObject height = placement.getAsJsonObject("height");
                // Clamps wanted into the range, and because the minimum is applied last it wins if
                // the range is inverted. For example, anchors resolving to 10 and 120 keep 60 as
                // 60 and turn 200 into 120.
                y = Math.max(anchor(level, height.getAsJsonObject("min_inclusive")), Math.min(anchor(level, height.getAsJsonObject("max_inclusive")), wanted));
            }
        }
        return y;
    }

    /** The file anchors its range to the bottom and the top block, not to absolute heights. */
    private static int anchor(ServerLevel level, JsonObject anchor) {
        // Only above_bottom and below_top are read, and any other key leaves get("below_top")
        // null. For example, below_top 8 on a level whose m_151558_ is 256 gives 256 - 1 - 8 =
        // 247.
        if (anchor.has("above_bottom")) {
            return level.m_141937_() + anchor.get("above_bottom").getAsInt();
        }
        return level.m_151558_() - 1 - anchor.get("below_top").getAsInt();
    }

    /** A nether cave: netherrack floor at y 31 and ceiling at y 110. */
    private static ServerLevel netherCave() {
        ServerLevel level = floor(Level.f_46429_, "minecraft:nether_wastes", Blocks.f_50134_, 31);
        // The ceiling square covers the same x and z extent as the floor square.
        TestWorlds.fill(level, new BlockPos(-8, 110, -8), new BlockPos(24, 110, 24), Blocks.f_50134_);
        return level;
    }

    private static ServerLevel floor(ResourceKey<Level> dimension, String biome, Block ground, int y) {
        ServerLevel level = TestWorlds.world(dimension, biome);
        TestWorlds.fill(level, new BlockPos(-8, y, -8), new BlockPos(24, y, 24), ground);
        return level;
    }

    private static void withMultiplier(double multiplier, Runnable check) {
        // The multiplier is always set back to 1.2 afterwards, not to whatever it held before the
        // call.
        NaturaConfig.TREE_SPAWN_CHANCE_MULTIPLIER.set(multiplier);
        try {
            check.run();
        } finally {
            NaturaConfig.TREE_SPAWN_CHANCE_MULTIPLIER.set(1.2D);
        }
    }
}
