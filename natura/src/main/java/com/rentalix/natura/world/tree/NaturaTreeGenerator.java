/*
 * Grows the mod's trees into a level by writing logs and leaves block by block, with generate
 * choosing a shape routine for each tree type. Each routine rolls its height from the RandomSource
 * and checks for free space and a valid block under the origin. If either check fails, it returns
 * false before writing anything. It then lays the trunk, canopy and branches through shared
 * helpers (trunk, branch, placeDisc, placeRoundCanopy, placeLog), which only write into spots that
 * replaceable() accepts. Most routines finish by calling propagateLeafDistances over a box around
 * the new leaves, which recomputes leaf distances from nearby logs and clears the persistent flag
 * that placeDisc sets.
 */
package com.rentalix.natura.world.tree;

import com.rentalix.natura.NaturaConfig;
import com.rentalix.natura.registry.ModBlocks;

import java.util.ArrayDeque;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds only static helpers; the private constructor keeps it from being instantiated.
 */
public final class NaturaTreeGenerator {
    private NaturaTreeGenerator() {}

    /**
     * Returns the routine's result. True means blocks were written. False means the space or soil
     * checks rejected the spot, and every false return happens before the routine's first block
     * write, so the level is unchanged. Four types share normal() and differ only in height range
     * and block pair.
     */
    public static boolean generate(LevelAccessor level, BlockPos pos, NaturaTreeType type, RandomSource random) {
        return switch (type) {
            // normal rolls minHeight plus a value below range, so maple and silverbell get 4 or 5,
            // tiger gets 6 to 9 and amaranth gets 9 to 16.
            case MAPLE -> normal(level, pos, random, 4, 2, ModBlocks.MAPLE_LOG.get().m_49966_(), ModBlocks.MAPLE_LEAVES.get().m_49966_());
            case SILVERBELL -> normal(level, pos, random, 4, 2, ModBlocks.SILVERBELL_LOG.get().m_49966_(), ModBlocks.SILVERBELL_LEAVES.get().m_49966_());
            case AMARANTH -> normal(level, pos, random, 9, 8, ModBlocks.AMARANTH_LOG.get().m_49966_(), ModBlocks.AMARANTH_LEAVES.get().m_49966_());
            case TIGER -> normal(level, pos, random, 6, 4, ModBlocks.TIGER_LOG.get().m_49966_(), ModBlocks.TIGER_LEAVES.get().m_49966_());
            case WILLOW -> willow(level, pos, random);
            case EUCALYPTUS -> eucalyptus(level, pos, random);
            case HOPSEED -> hopseed(level, pos, random);
            case SAKURA -> sakura(level, pos, random);
            case REDWOOD -> redwood(level, pos, random);
            case GHOSTWOOD -> ghostwood(level, pos, random);
            case BLOODWOOD -> bloodwood(level, pos, random);
            case DARKWOOD -> darkwood(level, pos, random);
            case FUSEWOOD -> fusewood(level, pos, random);
        };
    }

    /**
     * Builds a straight trunk with a round canopy centred one block above the trunk top and a disc
     * two blocks below that. The leaves go in before the trunk. This works because placeLog counts
     * leaves as replaceable, so the trunk overwrites the disc's centre cell at height-2 instead of
     * being blocked by it.
     */
    private static boolean normal(LevelAccessor level, BlockPos pos, RandomSource random, int minHeight, int range, BlockState log, BlockState leaves) {
        int height = minHeight + random.m_188503_(range);
        // With radius 2, hasRoom checks a 3x3 column for the lower layers and a 5x5 square from
        // height-2 up to height+2.
        if (!hasRoom(level, pos, height, 2) || !validSoil(level, pos.m_7495_())) {
            return false;
        }
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
        placeRoundCanopy(level, pos.m_6630_(height), leaves, 2, random);
        placeDisc(level, pos.m_6630_(height - 2), leaves, 2, random, 0.85F);
        trunk(level, pos, height, log);
        // The box spans ±3 horizontally from height-3 to height+2. That covers the disc at
        // height-2 and the canopy layers at height-1 to height+1, with one spare layer on each
        // side.
        propagateLeafDistances(level, pos.m_7918_(-3, height - 3, -3), pos.m_7918_(3, height + 2, 3));
        return true;
    }

    /**
     * Willow is 4 to 8 tall, with stacked discs near the top, four side branches with round
     * canopies and hanging leaf columns. hasRoom uses radius 3 so its check fits the widest disc.
     */
    private static boolean willow(LevelAccessor level, BlockPos pos, RandomSource random) {
        int height = 4 + random.m_188503_(5);
        BlockState log = ModBlocks.WILLOW_LOG.get().m_49966_();
        BlockState leaves = ModBlocks.WILLOW_LEAVES.get().m_49966_();
        if (!hasRoom(level, pos, height, 3) || !validSoil(level, pos.m_7495_())) {
            return false;
        }
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
        trunk(level, pos, height, log);
        // Four layers run from height-3 to height. Each is radius 3 (7x7) except the top layer at
        // radius 2, and corners are kept with chance 0.78.
        for (int y = height - 3; y <= height; y++) {
            placeDisc(level, pos.m_6630_(y), leaves, y == height ? 2 : 3, random, 0.78F);
        }
        // For each compass direction the branch point sits two out at height-2. The single log one
        // block back toward the trunk bridges the gap and gets a horizontal axis matching the
        // direction.
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            BlockPos branch = pos.m_6630_(height - 2).m_5484_(direction, 2);
            placeLog(level, branch.m_121945_(direction.m_122424_()), axisLog(log, direction.m_122434_()));
            placeRoundCanopy(level, branch, leaves, 2, random);
            droopLeaves(level, branch, leaves, random);
        }
        // A final droop centred on the trunk at height-1 hangs columns two blocks out in each
        // direction beneath the top discs.
        droopLeaves(level, pos.m_6630_(height - 1), leaves, random);
        // A box of ±6 covers the side canopies, which reach four out (branch point at two plus
        // radius two), and the droop columns, which also sit four out at most.
        propagateLeafDistances(level, pos.m_7918_(-6, 0, -6), pos.m_7918_(6, height + 4, 6));
        return true;
    }

    /**
     * Eucalyptus is 6 to 8 tall, with a top canopy and four climbing arms, one per compass
     * direction, each ending in its own canopy.
     */
    private static boolean eucalyptus(LevelAccessor level, BlockPos pos, RandomSource random) {
        int height = 6 + random.m_188503_(3);
        BlockState log = ModBlocks.EUCALYPTUS_LOG.get().m_49966_();
        BlockState leaves = ModBlocks.EUCALYPTUS_LEAVES.get().m_49966_();
        if (!hasRoom(level, pos, height, 4) || !validSoil(level, pos.m_7495_())) {
            return false;
        }
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
        trunk(level, pos, height, log);
        placeRoundCanopy(level, pos.m_6630_(height), leaves, 2, random);
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            // Each arm starts on the trunk axis at a random level from height-3 to height-1. It
            // takes four steps outward, and each step rises by one with probability one half, so
            // the arm ends four blocks out and 0 to 4 blocks above its start. Arm logs lie along
            // the arm's horizontal axis even on rising steps.
            BlockPos cursor = pos.m_6630_(height - 3 + random.m_188503_(3));
            for (int i = 0; i < 4; i++) {
                cursor = cursor.m_121945_(direction).m_6630_(random.m_188499_() ? 1 : 0);
                placeLog(level, cursor, axisLog(log, direction.m_122434_()));
            }
            placeRoundCanopy(level, cursor, leaves, 2, random);
        }
        propagateLeafDistances(level, pos.m_7918_(-20, 0, -20), pos.m_7918_(20, height + 4, 20));
        return true;
    }

    /**
     * Hopseed has a short trunk of 2 to 4 logs, capped by a 5x5 disc at height (corners kept at
     * 0.75) and a full 3x3 disc one layer above. hasRoom is given height+1, so its column and wide
     * band move up one block to match the taller leaf cap.
     */
    private static boolean hopseed(LevelAccessor level, BlockPos pos, RandomSource random) {
        int height = 2 + random.m_188503_(3);
        BlockState log = ModBlocks.HOPSEED_LOG.get().m_49966_();
        BlockState leaves = ModBlocks.HOPSEED_LEAVES.get().m_49966_();
        if (!hasRoom(level, pos, height + 1, 2) || !validSoil(level, pos.m_7495_())) {
            return false;
        }
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
        trunk(level, pos, height, log);
        placeDisc(level, pos.m_6630_(height), leaves, 2, random, 0.75F);
        placeDisc(level, pos.m_6630_(height + 1), leaves, 1, random, 1.0F);
        propagateLeafDistances(level, pos.m_7918_(-3, height - 1, -3), pos.m_7918_(3, height + 2, 3));
        return true;
    }

    /**
     * Sakura is 5 to 11 tall, with a radius-3 top canopy plus five branches. Each branch starts on
     * the trunk at height-3 and ends in its own radius-2 canopy.
     */
    private static boolean sakura(LevelAccessor level, BlockPos pos, RandomSource random) {
        int height = 5 + random.m_188503_(7);
        BlockState log = ModBlocks.SAKURA_LOG.get().m_49966_();
        BlockState leaves = ModBlocks.SAKURA_LEAVES.get().m_49966_();
        if (!hasRoom(level, pos, height + 2, 4) || !validSoil(level, pos.m_7495_())) {
            return false;
        }
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
        trunk(level, pos, height, log);
        placeRoundCanopy(level, pos.m_6630_(height), leaves, 3, random);
        for (int i = 0; i < 5; i++) {
            Direction direction = Direction.Plane.HORIZONTAL.m_235690_(random);
            // Each node sits at height-2 to height and two or three blocks out in a random
            // direction, and directions may repeat. Because branch walks horizontally first, every
            // arm runs out level at height-3 and then climbs one to three blocks at the node's
            // column.
            BlockPos node = pos.m_6630_(height - 2 + random.m_188503_(3)).m_5484_(direction, 2 + random.m_188503_(2));
            branch(level, pos.m_6630_(height - 3), node, log);
            placeRoundCanopy(level, node, leaves, 2, random);
        }
        // The box runs ±8 horizontally and from six below to six above the trunk top, which covers
        // the top canopy and all five branch canopies.
        propagateLeafDistances(level, pos.m_7918_(-8, height - 6, -8), pos.m_7918_(8, height + 6, 8));
        return true;
    }

    /**
     * Redwood grows only from a complete 7x7 sapling grid. It is 96 to 120 tall, with a stepped
     * round trunk of bark around a heart core, root strips and limbs carrying foliage nodes in the
     * upper half. Rings and random bark fill out the crown.
     */
    private static boolean redwood(LevelAccessor level, BlockPos pos, RandomSource random) {
        BlockPos base = findRedwoodBase(level, pos, ModBlocks.REDWOOD_SAPLING.get());
        if (base == null) {
            return false;
        }
        // Moves the origin to the centre of the grid, because corner plus 3 on x and z is the
        // middle of offsets 0 to 6.
        pos = base.m_7918_(3, 0, 3);
        int treeHeight = 96 + random.m_188503_(25);
        if (!hasRedwoodRoom(level, pos, treeHeight) || !validSoil(level, pos.m_7495_())) {
            return false;
        }
        BlockState bark = ModBlocks.REDWOOD_BARK.get().m_49966_();
        BlockState heart = ModBlocks.REDWOOD_HEART.get().m_49966_();
        BlockState root = ModBlocks.REDWOOD_ROOT.get().m_49966_();
        // When this config value is true, the foliage is written without the persistent flag and a
        // distance pass runs at the end. Otherwise the foliage carries the persistent flag and no
        // distance pass runs.
        boolean fastDecay = NaturaConfig.REDWOOD_FAST_LEAF_DECAY_COMPAT.get();
        BlockState leaves = fastDecay ? ModBlocks.REDWOOD_LEAVES.get().m_49966_() : persistentLeaves(ModBlocks.REDWOOD_LEAVES.get().m_49966_());
        // The saplings are cleared only after every check has passed, so a rejected grid stays
        // intact.
        clearRedwoodSaplings(level, base, ModBlocks.REDWOOD_SAPLING.get());
        // The trunk radius steps down with height. For treeHeight 96 it is 4 for y 0–15, 3 for
        // 16–31, 2 for 32–63 and 1 for 64–95.
        for (int y = 0; y < treeHeight; y++) {
            int radius = redwoodTrunkRadius(y, treeHeight);
            placeRedwoodTrunkLayer(level, pos.m_6630_(y), radius, bark, heart);
        }
        // Each direction gets a root strip three wide (offsets -1 to 1 along the clockwise
        // neighbour direction), running one to eight blocks out at ground level. placeLog skips
        // cells that fail its checks.
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            for (int i = 1; i <= 8; i++) {
                for (int w = -1; w <= 1; w++) {
                    placeLog(level, pos.m_5484_(dir, i).m_5484_(dir.m_122427_(), w), root);
                }
            }
        }
        // Every foliage node of this tree uses the same stack height, drawn once here as 5 to 16
        // layers.
        int foliageHeightLimit = 5 + random.m_188503_(12);
        // Branching depends on how far up the layer is. For treeHeight 100, layers 50–59 get one
        // or two limbs reaching up to 8 out, layers 60–79 get six reaching up to 15, and layers
        // 80–99 get three reaching up to 10. Nothing is added below half height.
        for (int y = 0; y < treeHeight; y++) {
            double frac = (double) y / treeHeight;
            if (frac >= 0.5 && frac < 0.6) {
                int clusters = random.m_188503_(2) == 0 ? 1 : 2;
                for (int i = 0; i < clusters; i++) {
                    // nodeBase is the trunk axis at this layer and node is at the same height, so
                    // placeRedwoodLimb draws a level limb out to it before its foliage stack is
                    // placed.
                    BlockPos nodeBase = new BlockPos(pos.m_123341_(), pos.m_6630_(y).m_123342_(), pos.m_123343_());
                    BlockPos node = new BlockPos(nodeBase.m_123341_() + random.m_188503_(17) - 8, nodeBase.m_123342_(), nodeBase.m_123343_() + random.m_188503_(17) - 8);
                    placeRedwoodLimb(level, nodeBase, node, bark);
                    placeRedwoodFoliageNode(level, node, leaves, foliageHeightLimit);
                }
            } else if (frac >= 0.6 && frac < 0.8) {
                for (int i = 0; i < 6; i++) {
                    BlockPos nodeBase = new BlockPos(pos.m_123341_(), pos.m_6630_(y).m_123342_(), pos.m_123343_());
                    BlockPos node = new BlockPos(nodeBase.m_123341_() + random.m_188503_(31) - 15, nodeBase.m_123342_(), nodeBase.m_123343_() + random.m_188503_(31) - 15);
                    placeRedwoodLimb(level, nodeBase, node, bark);
                    placeRedwoodFoliageNode(level, node, leaves, foliageHeightLimit);
                }
            } else if (frac >= 0.8) {
                for (int i = 0; i < 3; i++) {
                    BlockPos nodeBase = new BlockPos(pos.m_123341_(), pos.m_6630_(y).m_123342_(), pos.m_123343_());
                    BlockPos node = new BlockPos(nodeBase.m_123341_() + random.m_188503_(21) - 10, nodeBase.m_123342_(), nodeBase.m_123343_() + random.m_188503_(21) - 10);
                    placeRedwoodLimb(level, nodeBase, node, bark);
                    placeRedwoodFoliageNode(level, node, leaves, foliageHeightLimit);
                }
            }
        }
        // Passes 0 and 1 both place a node at treeHeight-2, and passes 2 and 3 place one at
        // treeHeight-6. Cross sections involve no randomness, so a repeated pass writes the same
        // blocks again.
        BlockPos topBase = pos.m_6630_(treeHeight - 6);
        for (int pass = 0; pass < 4; pass++) {
            BlockPos passBase = pass < 2 ? topBase.m_6630_(4) : topBase;
            placeRedwoodFoliageNode(level, passBase, leaves, foliageHeightLimit);
        }
        // From 78% of the height up to treeHeight, each layer gets eight bark blocks at 45° steps
        // around the axis, at radius 5 below 85% of the height and radius 4 above. For radius 5
        // the diagonals round 5·cos45° ≈ 3.54 up to 4, giving offsets (5,0), (4,4), (0,5) and so
        // on.
        int canopyStart = (int) (treeHeight * 0.78);
        for (int y = canopyStart; y <= treeHeight; y++) {
            int ringRadius = y < treeHeight * 0.85 ? 5 : 4;
            for (int angle = 0; angle < 8; angle++) {
                double theta = angle * Math.PI / 4.0;
                int dx = (int) Math.round(ringRadius * Math.cos(theta));
                int dz = (int) Math.round(ringRadius * Math.sin(theta));
                BlockPos logPos = pos.m_7918_(dx, y, dz);
                if (replaceable(level, logPos)) {
                    placeLog(level, logPos, bark);
                }
            }
        }
        // From 82% of the height to two layers above the top, each layer gets six random bark
        // blocks within ±3 on x and z. A repeated cell is simply rewritten.
        int denseStart = (int) (treeHeight * 0.82);
        for (int y = denseStart; y <= treeHeight + 2; y++) {
            for (int i = 0; i < 6; i++) {
                int dx = random.m_188503_(7) - 3;
                int dz = random.m_188503_(7) - 3;
                BlockPos logPos = pos.m_7918_(dx, y, dz);
                if (replaceable(level, logPos)) {
                    placeLog(level, logPos, bark);
                }
            }
        }
        // The box starts at half height, where limbs first appear. It spans ±20, which covers
        // limbs 15 out plus their foliage, and reaches 15 above the top to cover the crown nodes'
        // tall leaf stacks.
        if (fastDecay) {
            propagateLeafDistances(level, pos.m_7918_(-20, (int) (treeHeight * 0.5), -20), pos.m_7918_(20, treeHeight + 15, 20));
        }
        return true;
    }

    /**
     * Stacks foliageHeightLimit cross sections starting at center. The first and last use size 2
     * and the rest size 3.
     */
    private static void placeRedwoodFoliageNode(LevelAccessor level, BlockPos center, BlockState leaves, int foliageHeightLimit) {
        for (int i = 0; i < foliageHeightLimit; i++) {
            float size = redwoodLeafSize(i, foliageHeightLimit);
            if (size < 0.0F) {
                continue;
            }
            placeRedwoodCrossSection(level, center.m_6630_(i), size, leaves);
        }
    }

    /**
     * Returns 2 for a node's first and last layer, 3 for the layers between them, and -1 outside 0
     * to limit-1. With limit 5 the sizes are 2, 3, 3, 3, 2.
     */
    private static float redwoodLeafSize(int y, int foliageHeightLimit) {
        if (y >= 0 && y < foliageHeightLimit) {
            return y != 0 && y != foliageHeightLimit - 1 ? 3.0F : 2.0F;
        }
        return -1.0F;
    }

    /**
     * Keeps a cell when (|dx|+0.5)² + (|dz|+0.5)² fits within size². For size 3 the bound is 3,
     * but kept cells reach only two out: (2,1) gives 6.25+2.25 = 8.5 ≤ 9 while (2,2) gives 12.5,
     * so the result is a 5x5 with its corners cut. For size 2 only the centre and its four
     * neighbours pass, since (1,1) gives 4.5 > 4. Leaves are written exactly as passed in.
     */
    private static void placeRedwoodCrossSection(LevelAccessor level, BlockPos center, float size, BlockState leaves) {
        int bound = (int) (size + 0.618F);
        for (int dx = -bound; dx <= bound; dx++) {
            for (int dz = -bound; dz <= bound; dz++) {
                if (Math.pow(Math.abs(dx) + 0.5, 2.0) + Math.pow(Math.abs(dz) + 0.5, 2.0) <= size * size) {
                    BlockPos leafPos = center.m_7918_(dx, 0, dz);
                    if (replaceable(level, leafPos)) {
                        level.m_7731_(leafPos, leaves, 2);
                    }
                }
            }
        }
    }

    /**
     * Draws a straight log line by stepping the longest axis one block at a time and rounding the
     * other two. For dx 8 and dz -3 there are 8 steps and fz is -0.375, so at j 4 the z offset is
     * Math.round(-1.5) = -1. Both ends are written, and identical endpoints return without writing
     * anything.
     */
    private static void placeRedwoodLimb(LevelAccessor level, BlockPos from, BlockPos to, BlockState log) {
        int dx = to.m_123341_() - from.m_123341_();
        int dy = to.m_123342_() - from.m_123342_();
        int dz = to.m_123343_() - from.m_123343_();
        int steps = Math.max(Math.max(Math.abs(dx), Math.abs(dy)), Math.abs(dz));
        if (steps == 0) {
            return;
        }
        float fx = (float) dx / steps;
        float fy = (float) dy / steps;
        float fz = (float) dz / steps;
        for (int j = 0; j <= steps; j++) {
            BlockPos logPos = from.m_7918_(Math.round(j * fx), Math.round(j * fy), Math.round(j * fz));
            placeLog(level, logPos, log);
        }
    }

    /**
     * Ghostwood is 5 to 16 tall on nether soil. Four limbs run from mid-trunk to nodes near the
     * top, each node gets a canopy and a log, and the top canopy is ringed by four logs.
     */
    private static boolean ghostwood(LevelAccessor level, BlockPos pos, RandomSource random) {
        int height = 5 + random.m_188503_(12);
        BlockState log = ModBlocks.GHOSTWOOD_LOG.get().m_49966_();
        BlockState leaves = ModBlocks.GHOSTWOOD_LEAVES.get().m_49966_();
        if (!hasRoom(level, pos, height + 2, 4) || !validNetherSoil(level, pos.m_7495_())) {
            return false;
        }
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
        trunk(level, pos, height, log);
        for (int i = 0; i < 4; i++) {
            // Each node sits at height-4 to height, offset up to three each way on x and z. branch
            // walks there from the trunk at height/2.
            BlockPos node = pos.m_6630_(height - 4 + random.m_188503_(5)).m_7918_(random.m_188503_(7) - 3, 0, random.m_188503_(7) - 3);
            branch(level, pos.m_6630_(height / 2), node, log);
            placeRoundCanopy(level, node, leaves, 2, random);
            placeLog(level, node, log);
        }
        placeRoundCanopy(level, pos.m_6630_(height), leaves, 2, random);
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            // These logs sit two out at the top level, inside the top canopy's middle layer.
            // placeLog can write them over those leaves because leaves count as replaceable.
            placeLog(level, pos.m_6630_(height).m_5484_(dir, 2), log);
        }
        propagateLeafDistances(level, pos.m_7918_(-6, height / 2, -6), pos.m_7918_(6, height + 4, 6));
        return true;
    }

    /**
     * Darkwood is 6 to 9 tall. Four leaf layers run from height-1 to height+2, shrinking from 5x5
     * to 3x3, four logs flank the top, and then some leaves are swapped for flowering variants.
     */
    private static boolean darkwood(LevelAccessor level, BlockPos pos, RandomSource random) {
        int height = 6 + random.m_188503_(4);
        BlockState log = ModBlocks.DARKWOOD_LOG.get().m_49966_();
        BlockState leaves = ModBlocks.DARKWOOD_LEAVES.get().m_49966_();
        if (!hasRoom(level, pos, height + 2, 2) || !validNetherSoil(level, pos.m_7495_())) {
            return false;
        }
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
        trunk(level, pos, height, log);
        BlockPos top = pos.m_6630_(height);
        // Corner chances are 0.6, 0.9, 1.0 and 0.6 from bottom to top, so the 3x3 layer at
        // height+1 always keeps its corners.
        placeDisc(level, top.m_6625_(1), leaves, 2, random, 0.6F);
        placeDisc(level, top, leaves, 2, random, 0.9F);
        placeDisc(level, top.m_6630_(1), leaves, 1, random, 1.0F);
        placeDisc(level, top.m_6630_(2), leaves, 1, random, 0.6F);
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            // These logs surround the cell just above the trunk top. They go in after the leaf
            // layers and overwrite the leaves there.
            placeLog(level, top.m_121945_(dir), log);
        }
        // The swap runs before the distance pass, whose box (±3, height-2 to height+3) contains
        // every cell the swap can reach.
        scatterFloweringDarkwood(level, top.m_6625_(1), random);
        propagateLeafDistances(level, pos.m_7918_(-3, height - 2, -3), pos.m_7918_(3, height + 3, 3));
        return true;
    }

    /**
     * Fusewood is 7 to 11 tall, with a conical canopy that starts a third of the way up and ends
     * one above the trunk top, tapering through radius 3, 2, 1 and 0.
     */
    private static boolean fusewood(LevelAccessor level, BlockPos pos, RandomSource random) {
        int height = 7 + random.m_188503_(5);
        BlockState log = ModBlocks.FUSEWOOD_LOG.get().m_49966_();
        BlockState leaves = ModBlocks.FUSEWOOD_LEAVES.get().m_49966_();
        if (!hasRoom(level, pos, height + 2, 3) || !validNetherSoil(level, pos.m_7495_())) {
            return false;
        }
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
        trunk(level, pos, height, log);
        int canopyStart = height / 3;
        for (int y = canopyStart; y <= height + 1; y++) {
            // For height 9, canopyStart is 3 and the span is 7. Fractions 0, 0.14 and 0.29 give
            // radius 3, 0.43 and 0.57 give radius 2, 0.71 gives radius 1, and 0.86 and 1.0 give
            // radius 0.
            double frac = (double) (y - canopyStart) / (height + 1 - canopyStart);
            int radius;
            if (frac < 0.3) {
                radius = 3;
            } else if (frac < 0.6) {
                radius = 2;
            } else if (frac < 0.85) {
                radius = 1;
            } else {
                radius = 0;
            }
            // Radius 0 and 1 layers get chance 1.0. A radius-0 layer is a single cell that
            // placeDisc treats as its own corner, so chance 1.0 keeps it every time.
            float chance = radius == 3 ? 0.7F : radius == 2 ? 0.8F : 1.0F;
            // Radius-3 layers are placed only at even offsets from canopyStart. In the height-9
            // example y 4 is skipped, while y 3 and y 5 get 7x7 layers.
            if (radius == 3 && (y - canopyStart) % 2 != 0) {
                continue;
            }
            placeDisc(level, pos.m_6630_(y), leaves, radius, random, chance);
        }
        BlockPos tip = pos.m_6630_(height + 1);
        // The tip already holds persistent leaves from the last radius-0 disc; this rewrites it
        // with the leaves state exactly as passed.
        if (replaceable(level, tip)) {
            level.m_7731_(tip, leaves, 2);
        }
        propagateLeafDistances(level, pos.m_7918_(-4, height / 3, -4), pos.m_7918_(4, height + 2, 4));
        return true;
    }

    /**
     * Bloodwood hangs from a ceiling when findCeiling finds one above pos. Otherwise it grows on
     * the ground through netherSmall with height 8 to 15.
     */
    private static boolean bloodwood(LevelAccessor level, BlockPos pos, RandomSource random) {
        BlockPos ceiling = findCeiling(level, pos);
        if (ceiling != null) {
            // Hanging tree growing down from the ceiling
            int height = 8 + random.m_188503_(8);
            // hasRoomDown with radius 3 checks a 7x7 column from the ceiling cell down to height+2
            // below it.
            if (!hasRoomDown(level, ceiling, height, 3)) {
                return false;
            }
            BlockState bark = ModBlocks.BLOODWOOD_BARK.get().m_49966_();
            BlockState leaves = ModBlocks.BLOODWOOD_LEAVES.get().m_49966_();
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
            // The 2x2 trunk occupies the ceiling cell plus its +x, +z and diagonal neighbours, and
            // it hangs down height layers. bottom is the first cell below the last layer.
            for (int y = 0; y < height; y++) {
                placeLog(level, ceiling.m_7918_(0, -y, 0), bark);
                placeLog(level, ceiling.m_7918_(1, -y, 0), bark);
                placeLog(level, ceiling.m_7918_(0, -y, 1), bark);
                placeLog(level, ceiling.m_7918_(1, -y, 1), bark);
            }
            BlockPos bottom = ceiling.m_6625_(height);
            for (Direction direction : Direction.Plane.HORIZONTAL) {
                // Each node is three out from bottom and zero to two blocks higher. After its
                // canopy, logs go at the node and one block back toward the trunk.
                BlockPos node = bottom.m_5484_(direction, 3).m_6630_(random.m_188503_(3));
                branch(level, bottom, node, bark);
                placeRoundCanopy(level, node, leaves, 2, random);
                placeLog(level, node, bark);
                placeLog(level, node.m_121945_(direction.m_122424_()), bark);
            }
            placeRoundCanopy(level, bottom, leaves, 2, random);
            propagateLeafDistances(level, bottom.m_7918_(-4, -1, -4), ceiling.m_7918_(4, 1, 4));
            return true;
        }
        // The ground path requires nether soil under pos; netherSmall repeats the same check.
        if (!validNetherSoil(level, pos.m_7495_())) {
            return false;
        }
        return netherSmall(level, pos, random, 8 + random.m_188503_(8), ModBlocks.BLOODWOOD_BARK.get().m_49966_(), ModBlocks.BLOODWOOD_LEAVES.get().m_49966_());
    }

    /**
     * Builds a small nether tree with discs from height-3 to height (radius 2, top layer radius 1,
     * corners kept at 0.85). Rings of logs around the axis sit at height-1 and at height, and the
     * upper ring surrounds the cell just above the trunk top.
     */
    private static boolean netherSmall(LevelAccessor level, BlockPos pos, RandomSource random, int height, BlockState log, BlockState leaves) {
        if (!hasRoom(level, pos, height, 2) || !validNetherSoil(level, pos.m_7495_())) {
            return false;
        }
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
        trunk(level, pos, height, log);
        for (int y = height - 3; y <= height; y++) {
            placeDisc(level, pos.m_6630_(y), leaves, y == height ? 1 : 2, random, 0.85F);
        }
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            placeLog(level, pos.m_6630_(height - 1).m_121945_(dir), log);
            placeLog(level, pos.m_6630_(height).m_121945_(dir), log);
        }
        propagateLeafDistances(level, pos.m_7918_(-3, height - 3, -3), pos.m_7918_(3, height + 1, 3));
        return true;
    }

    /**
     * Checks y from 0 to height+2, using a 3x3 square up to height-3 and the full radius above.
     * For height 6 and radius 2, y 0–3 check 3x3 and y 4–8 check 5x5. One failing cell, pos itself
     * included, rejects the spot.
     */
    private static boolean hasRoom(LevelAccessor level, BlockPos pos, int height, int radius) {
        for (int y = 0; y <= height + 2; y++) {
            int localRadius = y > height - 3 ? radius : 1;
            for (int x = -localRadius; x <= localRadius; x++) {
                for (int z = -localRadius; z <= localRadius; z++) {
                    if (!replaceable(level, pos.m_7918_(x, y, z))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Checks from one above pos to treeHeight+10. Below treeHeight-28 the radius is max(5, trunk
     * radius), and the trunk radius never exceeds 4, so that part is an 11x11 square. From
     * treeHeight-28 upward it is 27x27, starting at y 68 for treeHeight 96. Layer 0, which holds
     * the saplings, is not checked.
     */
    private static boolean hasRedwoodRoom(LevelAccessor level, BlockPos pos, int height) {
        for (int y = 1; y <= height + 10; y++) {
            int radius = y < height - 28 ? Math.max(5, redwoodTrunkRadius(Math.min(y, height - 1), height)) : 13;
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    if (!replaceable(level, pos.m_7918_(x, y, z))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Works like hasRoom but downward, checking a full (2·radius+1)² square at every layer from
     * pos down to height+2 below it.
     */
    private static boolean hasRoomDown(LevelAccessor level, BlockPos pos, int height, int radius) {
        for (int y = 0; y <= height + 2; y++) {
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    if (!replaceable(level, pos.m_7918_(x, -y, z))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Accepts exactly five block types under the origin; the overworld tree types and redwood use
     * it.
     */
    private static boolean validSoil(LevelAccessor level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.m_60713_(Blocks.f_50440_)
                || state.m_60713_(Blocks.f_50493_)
                || state.m_60713_(Blocks.f_50599_)
                || state.m_60713_(Blocks.f_50546_)
                || state.m_60713_(Blocks.f_152549_);
    }

    /**
     * Extends the validSoil list with two more vanilla blocks and the mod's tainted soil.
     */
    private static boolean validNetherSoil(LevelAccessor level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.m_60713_(Blocks.f_50134_)
                || state.m_60713_(Blocks.f_50135_)
                || state.m_60713_(ModBlocks.TAINTED_SOIL.get())
                || validSoil(level, pos);
    }

    /**
     * A spot counts as free when its state passes the first check or is in either of two block
     * tags, or when its block is any LeavesBlock or BushBlock. Every leaf write in this class goes
     * through this test, and placeLog uses it too.
     */
    private static boolean replaceable(LevelAccessor level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.m_60795_()
                || state.m_204336_(BlockTags.f_13035_)
                || state.m_204336_(BlockTags.f_278411_)
                || state.m_60734_() instanceof LeavesBlock
                || state.m_60734_() instanceof BushBlock;
    }

    /**
     * Writes logs from pos up to height-1 above it, so the cell height blocks above pos is the
     * first cell over the trunk.
     */
    private static void trunk(LevelAccessor level, BlockPos pos, int height, BlockState log) {
        for (int y = 0; y < height; y++) {
            placeLog(level, pos.m_6630_(y), log);
        }
    }

    // Walks one block at a time towards the target, X first, then Z, then Y
    private static void branch(LevelAccessor level, BlockPos from, BlockPos to, BlockState log) {
        BlockPos cursor = from;
        while (!cursor.equals(to)) {
            int dx = Integer.compare(to.m_123341_(), cursor.m_123341_());
            int dy = Integer.compare(to.m_123342_(), cursor.m_123342_());
            int dz = Integer.compare(to.m_123343_(), cursor.m_123343_());
            // The axis follows the step just taken: X for x steps, Z otherwise, and Y only on
            // vertical steps. The start cell is never written, and once start and target differ
            // the target always is.
            Direction.Axis axis = dx != 0 ? Direction.Axis.X : Direction.Axis.Z;
            if (dx != 0) {
                cursor = cursor.m_7918_(dx, 0, 0);
            } else if (dz != 0) {
                cursor = cursor.m_7918_(0, 0, dz);
            } else if (dy != 0) {
                cursor = cursor.m_7918_(0, dy, 0);
                axis = Direction.Axis.Y;
            }
            placeLog(level, cursor, axisLog(log, axis));
        }
    }

    /**
     * Stacks three discs. The middle one is at full radius with corners kept at 0.9, and the
     * layers above and below are one smaller (at least 1) with corners at 0.75. Radius 2 gives a
     * 5x5 with 3x3 caps.
     */
    private static void placeRoundCanopy(LevelAccessor level, BlockPos center, BlockState leaves, int radius, RandomSource random) {
        for (int y = -1; y <= 1; y++) {
            int layerRadius = y == 0 ? radius : Math.max(1, radius - 1);
            placeDisc(level, center.m_6630_(y), leaves, layerRadius, random, y == 0 ? 0.9F : 0.75F);
        }
    }

    // Square layer of leaves; corners are only kept with the given chance
    private static void placeDisc(LevelAccessor level, BlockPos center, BlockState leaves, int radius, RandomSource random, float chance) {
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                // Only the four exact corners are rolled, and a float above chance drops them, so
                // chance 1.0 always keeps them. With radius 0 the centre is its own corner and
                // gets rolled too.
                if (Math.abs(x) == radius && Math.abs(z) == radius && random.m_188501_() > chance) {
                    continue;
                }
                BlockPos leafPos = center.m_7918_(x, 0, z).m_7949_();
                if (replaceable(level, leafPos)) {
                    // Disc leaves are always written persistent; propagateLeafDistances later
                    // clears that flag inside its box.
                    level.m_7731_(leafPos, persistentLeaves(leaves), 2);
                }
            }
        }
    }

    /**
     * Fills the circle x² + z² ≤ r². Cells more than one in from the square's edge on both axes
     * become heart and the rest become bark. Radius 4 makes heart where |x| and |z| are both at
     * most 2, radius 2 only at the centre, and radius 1 nowhere.
     */
    private static void placeRedwoodTrunkLayer(LevelAccessor level, BlockPos center, int radius, BlockState bark, BlockState heart) {
        int squared = radius * radius;
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                if (x * x + z * z <= squared) {
                    BlockState state = Math.abs(x) < radius - 1 && Math.abs(z) < radius - 1 ? heart : bark;
                    placeLog(level, center.m_7918_(x, 0, z), state);
                }
            }
        }
    }

    /**
     * Uses integer division for the steps. For height 100 the cut-offs are y < 16 → 4, y < 33 → 3,
     * y < 66 → 2, else 1.
     */
    private static int redwoodTrunkRadius(int y, int height) {
        if (y < height / 6) {
            return 4;
        }
        if (y < height / 3) {
            return 3;
        }
        if (y < height * 2 / 3) {
            return 2;
        }
        return 1;
    }

    private static void droopLeaves(LevelAccessor level, BlockPos center, BlockState leaves, RandomSource random) {
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            // The bound is redrawn on every pass. The first three cells are always tried, the
            // fourth only if that pass's draw is 1, and there is never a fifth because the bound
            // tops out at 4.
            for (int i = 1; i <= 3 + random.m_188503_(2); i++) {
                // The column hangs two blocks out from center in the current direction, starting
                // one block below it.
                BlockPos pos = center.m_5484_(direction, 2).m_6625_(i);
                if (replaceable(level, pos)) {
                    level.m_7731_(pos.m_7949_(), persistentLeaves(leaves), 2);
                }
            }
        }
    }

    /**
     * Makes five tries at random cells within ±2 on x and z and ±1 on y. Only existing darkwood
     * leaves are swapped, each to white or green with equal odds and set persistent.
     */
    private static void scatterFloweringDarkwood(LevelAccessor level, BlockPos center, RandomSource random) {
        BlockState white = ModBlocks.WHITE_FLOWERING_DARKWOOD_LEAVES.get().m_49966_();
        BlockState green = ModBlocks.GREEN_FLOWERING_DARKWOOD_LEAVES.get().m_49966_();
        for (int i = 0; i < 5; i++) {
            BlockPos pos = center.m_7918_(random.m_188503_(5) - 2, random.m_188503_(3) - 1, random.m_188503_(5) - 2).m_7949_();
            if (level.m_8055_(pos).m_60713_(ModBlocks.DARKWOOD_LEAVES.get())) {
                BlockState chosen = random.m_188499_() ? white : green;
                level.m_7731_(pos, persistentLeaves(chosen), 2);
            }
        }
    }

    /**
     * Climbs from pos while y stays at or below min(max build height − 10, 118). It returns the
     * first cell whose block above passes validNetherSoil, so pos itself qualifies when that block
     * is directly above it. It returns null when none is found, which sends bloodwood down the
     * ground path.
     */
    private static BlockPos findCeiling(LevelAccessor level, BlockPos pos) {
        int maxSearch = Math.min(level.m_151558_() - 10, 118);
        BlockPos cursor = pos;
        while (cursor.m_123342_() <= maxSearch) {
            if (validNetherSoil(level, cursor.m_7494_())) {
                return cursor;
            }
            cursor = cursor.m_7494_();
        }
        return null;
    }

    // Finds the corner of a complete 7x7 sapling grid containing pos
    private static BlockPos findRedwoodBase(LevelAccessor level, BlockPos pos, Block sapling) {
        for (int xOffset = -6; xOffset <= 0; xOffset++) {
            for (int zOffset = -6; zOffset <= 0; zOffset++) {
                BlockPos corner = pos.m_7918_(xOffset, 0, zOffset);
                boolean complete = true;
                for (int x = 0; x < 7 && complete; x++) {
                    for (int z = 0; z < 7; z++) {
                        if (!level.m_8055_(corner.m_7918_(x, 0, z)).m_60713_(sapling)) {
                            complete = false;
                            break;
                        }
                    }
                }
                if (complete) {
                    return corner;
                }
            }
        }
        return null;
    }

    /**
     * Overwrites only the sapling cells in the grid, using the same fixed state the other routines
     * write at their origin.
     */
    private static void clearRedwoodSaplings(LevelAccessor level, BlockPos corner, Block sapling) {
        for (int x = 0; x < 7; x++) {
            for (int z = 0; z < 7; z++) {
                BlockPos saplingPos = corner.m_7918_(x, 0, z);
                if (level.m_8055_(saplingPos).m_60713_(sapling)) {
                    level.m_7731_(saplingPos, Blocks.f_50016_.m_49966_(), 2);
                }
            }
        }
    }

    // Recomputes leaf distances from logs in the box and clears the persistent flag
    private static void propagateLeafDistances(LevelAccessor level, BlockPos from, BlockPos to) {
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        // Seeding: every cell in the box that carries the tag placeLog also accepts sets each
        // adjacent leaf with distance above 1 to distance 1, clears its persistent flag and queues
        // it.
        for (BlockPos pos : BlockPos.m_121940_(from, to)) {
            if (level.m_8055_(pos).m_204336_(BlockTags.f_13106_)) {
                for (Direction dir : Direction.values()) {
                    BlockPos neighbor = pos.m_121945_(dir).m_7949_();
                    BlockState neighborState = level.m_8055_(neighbor);
                    if (neighborState.m_61138_(LeavesBlock.f_54418_) && neighborState.m_61143_(LeavesBlock.f_54418_) > 1) {
                        level.m_7731_(neighbor, neighborState.m_61124_(LeavesBlock.f_54418_, 1).m_61124_(LeavesBlock.f_54419_, false), 2);
                        queue.add(neighbor);
                    }
                }
            }
        }
        // Spreads breadth-first: a leaf at distance d lowers any neighbour above d+1 to d+1 and
        // queues it, and leaves at distance 7 stop spreading. The spread is not limited to the
        // box, so a leaf two steps from the nearest log ends at 2 even just outside it.
        while (!queue.isEmpty()) {
            BlockPos pos = queue.poll();
            BlockState state = level.m_8055_(pos);
            if (!state.m_61138_(LeavesBlock.f_54418_)) {
                continue;
            }
            int nextDist = state.m_61143_(LeavesBlock.f_54418_) + 1;
            if (nextDist > 7) {
                continue;
            }
            for (Direction dir : Direction.values()) {
                BlockPos neighbor = pos.m_121945_(dir).m_7949_();
                BlockState neighborState = level.m_8055_(neighbor);
                if (neighborState.m_61138_(LeavesBlock.f_54418_) && neighborState.m_61143_(LeavesBlock.f_54418_) > nextDist) {
                    level.m_7731_(neighbor, neighborState.m_61124_(LeavesBlock.f_54418_, nextDist).m_61124_(LeavesBlock.f_54419_, false), 2);
                    queue.add(neighbor);
                }
            }
        }
        // The final sweep clears the persistent flag on every block in the box that has it,
        // including leaves the spread never reached.
        for (BlockPos pos : BlockPos.m_121940_(from, to)) {
            BlockState state = level.m_8055_(pos);
            if (state.m_61138_(LeavesBlock.f_54419_) && state.m_61143_(LeavesBlock.f_54419_)) {
                level.m_7731_(pos.m_7949_(), state.m_61124_(LeavesBlock.f_54419_, false), 2);
            }
        }
    }

    /**
     * Sets the persistent flag only on states that have that property and returns other states
     * unchanged.
     */
    private static BlockState persistentLeaves(BlockState leaves) {
        return leaves.m_61138_(LeavesBlock.f_54419_) ? leaves.m_61124_(LeavesBlock.f_54419_, true) : leaves;
    }

    /**
     * Writes over replaceable spots and over blocks already in the tag checked here, so a later
     * log can replace an earlier one.
     */
    private static void placeLog(LevelAccessor level, BlockPos pos, BlockState log) {
        if (replaceable(level, pos) || level.m_8055_(pos).m_204336_(BlockTags.f_13106_)) {
            level.m_7731_(pos, log, 2);
        }
    }

    /**
     * Applies the axis only to states with the pillar axis property; other states are returned
     * unchanged.
     */
    private static BlockState axisLog(BlockState log, Direction.Axis axis) {
        return log.m_61138_(RotatedPillarBlock.f_55923_) ? log.m_61124_(RotatedPillarBlock.f_55923_, axis) : log;
    }
}
