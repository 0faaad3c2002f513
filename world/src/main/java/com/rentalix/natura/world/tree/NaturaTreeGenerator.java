/*
 * Builds one tree of a chosen shape at a position in a level, or reports false when it cannot.
 * generate switches on NaturaTreeType to a builder. The builder draws a height from random, then
 * checks free space with hasRoom, hasRedwoodRoom or hasRoomDown, and checks the block under the
 * base with validSoil or validNetherSoil. Only after both checks does it write blocks, so a false
 * result leaves the level unchanged. Writing goes through placeLog, placeDisc, placeRoundCanopy,
 * branch and droopLeaves, which overwrite only positions that replaceable accepts (placeLog also
 * accepts one extra tag). The redwood builder first finds a complete 7x7 square of its saplings,
 * and the bloodwood builder can hang its trunk from soil found above.
 */
package com.rentalix.natura.world.tree;

import com.rentalix.natura.registry.ModBlocks;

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

public final class NaturaTreeGenerator {
   private NaturaTreeGenerator() {
   }

   /**
    * Returns true once a tree has been written. The switch expression has no default, so a new
    * NaturaTreeType constant fails to compile until it gets a case here.
    */
   public static boolean generate(LevelAccessor level, BlockPos pos, NaturaTreeType type, RandomSource random) {
      return switch (type) {
         // The four plain shapes share normal and differ only in base height, draw bound and log
         // and leaf states; for MAPLE a draw of 1 gives height 5.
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
    * Builds a single upright trunk topped by a three-layer canopy at height and a further disc two
    * blocks lower.
    */
   private static boolean normal(LevelAccessor level, BlockPos pos, RandomSource random, int minHeight, int range, BlockState log, BlockState leaves) {
      int height = minHeight + random.m_188503_(range);
      if (!hasRoom(level, pos, height, 2) || !validSoil(level, pos.m_7495_())) {
         return false;
      }
      // Clears the base position with Blocks.f_50016_ so the first log can go there; this runs
      // only after both checks pass.
      level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
      placeRoundCanopy(level, pos.m_6630_(height), leaves, 2, random);
      placeDisc(level, pos.m_6630_(height - 2), leaves, 2, random, 0.85F);
      // The trunk is written after the leaves. The canopy and the disc at height - 2 put leaves
      // into the trunk column, and placeLog overwrites them because replaceable accepts leaves, so
      // the column ends up all log.
      trunk(level, pos, height, log);
      return true;
   }

   /**
    * Builds a trunk with a four-layer leaf skirt, four side branches each capped with a canopy and
    * hanging leaves, and more hanging leaves around the top; the room check uses radius 3 to fit
    * the wider skirt.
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
      // Layers run from height - 3 to height, every one at radius 3 except the top at radius 2;
      // for height 6 that is layers 3, 4 and 5 at radius 3 and layer 6 at radius 2.
      for (int y = height - 3; y <= height; y++) {
         placeDisc(level, pos.m_6630_(y), leaves, y == height ? 2 : 3, random, 0.78F);
      }
      for (Direction direction : Direction.Plane.HORIZONTAL) {
         BlockPos branchEnd = pos.m_6630_(height - 2).m_5484_(direction, 2);
         // Branch ends sit two blocks out at height - 2. One log, turned to the direction's axis
         // by axisLog, is set beside each end via m_122424_, and the leaves are centred on the end
         // itself.
         placeLog(level, branchEnd.m_121945_(direction.m_122424_()), axisLog(log, direction.m_122434_()));
         placeRoundCanopy(level, branchEnd, leaves, 2, random);
         droopLeaves(level, branchEnd, leaves, random);
      }
      // One more hanging-leaf pass around the trunk just below its top.
      droopLeaves(level, pos.m_6630_(height - 1), leaves, random);
      return true;
   }

   /**
    * Builds a trunk with a top canopy and four rising arms, one per horizontal direction, each
    * ending in its own canopy.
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
         // Each arm starts at its own level, height - 3 plus a fresh draw.
         BlockPos cursor = pos.m_6630_(height - 3 + random.m_188503_(3));
         for (int i = 0; i < 4; i++) {
            // Every step moves one block along the direction, and one block up when
            // random.m_188499_() is true, so an arm climbs between 0 and 4 blocks over its four
            // logs.
            cursor = cursor.m_121945_(direction).m_6630_(random.m_188499_() ? 1 : 0);
            placeLog(level, cursor, axisLog(log, direction.m_122434_()));
         }
         placeRoundCanopy(level, cursor, leaves, 2, random);
      }
      return true;
   }

   /**
    * Builds a short trunk with two stacked leaf discs above it.
    */
   private static boolean hopseed(LevelAccessor level, BlockPos pos, RandomSource random) {
      int height = 2 + random.m_188503_(3);
      BlockState log = ModBlocks.HOPSEED_LOG.get().m_49966_();
      BlockState leaves = ModBlocks.HOPSEED_LEAVES.get().m_49966_();
      // Room is checked to height + 1 because the top disc sits one block above the trunk's end.
      if (!hasRoom(level, pos, height + 1, 2) || !validSoil(level, pos.m_7495_())) {
         return false;
      }
      level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
      trunk(level, pos, height, log);
      placeDisc(level, pos.m_6630_(height), leaves, 2, random, 0.75F);
      // The radius-2 disc sits directly above the last log, and this radius-1 disc one block
      // higher.
      placeDisc(level, pos.m_6630_(height + 1), leaves, 1, random, 1.0F);
      return true;
   }

   /**
    * Builds a trunk with a radius-3 top canopy and five branches, each laid from a point three
    * below the top to a random end with its own canopy.
    */
   private static boolean sakura(LevelAccessor level, BlockPos pos, RandomSource random) {
      int height = 5 + random.m_188503_(7);
      BlockState log = ModBlocks.SAKURA_LOG.get().m_49966_();
      BlockState leaves = ModBlocks.SAKURA_LEAVES.get().m_49966_();
      // Checks up to height + 2 at radius 4 to leave space for raised branch ends and their
      // canopies.
      if (!hasRoom(level, pos, height + 2, 4) || !validSoil(level, pos.m_7495_())) {
         return false;
      }
      level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
      trunk(level, pos, height, log);
      placeRoundCanopy(level, pos.m_6630_(height), leaves, 3, random);
      for (int i = 0; i < 5; i++) {
         Direction direction = Direction.Plane.HORIZONTAL.m_235690_(random);
         // The end's level is height - 2 plus a draw, and its distance out along the chosen
         // direction is 2 plus a draw.
         BlockPos branchEnd = pos.m_6630_(height - 2 + random.m_188503_(3)).m_5484_(direction, 2 + random.m_188503_(2));
         // branch steps x, then z, then y, so logs run outward from the trunk first and climb only
         // at the end.
         branch(level, pos.m_6630_(height - 3), branchEnd, log);
         placeRoundCanopy(level, branchEnd, leaves, 2, random);
      }
      return true;
   }

   /**
    * Builds a giant tree from a 7x7 square of its saplings: a tapering round trunk of heart and
    * bark, side branches in the upper half, four root arms at the base, and stacked leaf discs
    * under a large crown.
    */
   private static boolean redwood(LevelAccessor level, BlockPos pos, RandomSource random) {
      BlockPos originCorner = findRedwoodBase(level, pos, ModBlocks.REDWOOD_SAPLING.get());
      if (originCorner == null) {
         return false;
      }
      // Moves the base to the centre of the sapling square, three blocks in from the found corner
      // on x and z.
      pos = originCorner.m_7918_(3, 0, 3);
      int height = 96 + random.m_188503_(25);
      // Soil is tested only under the centre of the square.
      if (!hasRedwoodRoom(level, pos, height) || !validSoil(level, pos.m_7495_())) {
         return false;
      }

      BlockState bark = ModBlocks.REDWOOD_BARK.get().m_49966_();
      BlockState heart = ModBlocks.REDWOOD_HEART.get().m_49966_();
      BlockState root = ModBlocks.REDWOOD_ROOT.get().m_49966_();
      BlockState leaves = ModBlocks.REDWOOD_LEAVES.get().m_49966_();
      // Saplings are cleared only after both checks pass, so a failed attempt keeps the square
      // intact.
      clearRedwoodSaplings(level, originCorner, ModBlocks.REDWOOD_SAPLING.get());

      // Each layer's radius comes from redwoodTrunkRadius; with height 100 the trunk has radius 4
      // through y 15, 3 through 32, 2 through 65 and 1 above that.
      for (int y = 0; y < height; y++) {
         int radius = redwoodTrunkRadius(y, height);
         placeRedwoodTrunkLayer(level, pos.m_6630_(y), radius, bark, heart);
         // Branches start above half height on multiples of 7; for height 100 that is y 56, 63,
         // 70, 77, 84, 91 and 98.
         if (y > height * 5 / 10 && y % 7 == 0) {
            placeRedwoodBranch(level, pos.m_6630_(y), Direction.Plane.HORIZONTAL.m_235690_(random), 5 + random.m_188503_(4), bark, leaves, random);
         }
      }

      // Roots are three blocks wide and eight long in each horizontal direction at the base level,
      // with the width offset along direction.m_122427_(). Where a root overlaps the trunk,
      // placeLog writes only if that block passes replaceable or carries BlockTags.f_13106_.
      for (Direction direction : Direction.Plane.HORIZONTAL) {
         for (int distance = 1; distance <= 8; distance++) {
            for (int width = -1; width <= 1; width++) {
               placeLog(level, pos.m_5484_(direction, distance).m_5484_(direction.m_122427_(), width), root);
            }
         }
      }

      // Leaf discs every two layers from height - 26 to height + 8 are widest at height - 6. Each
      // disc further from there shrinks by one, never below 3.
      for (int y = height - 26; y <= height + 8; y += 2) {
         int distanceFromTop = Math.abs(height - 6 - y);
         // With integer halving, y = height - 6 gives 13, y = height - 26 gives 13 - 10 = 3, and y
         // = height + 8 gives 13 - 7 = 6.
         int radius = Math.max(3, 13 - distanceFromTop / 2);
         placeDisc(level, pos.m_6630_(y), leaves, radius, random, 0.78F);
      }
      // The crown is centred at height + 6 and covers layers height + 5 to height + 7.
      placeRoundCanopy(level, pos.m_6630_(height + 6), leaves, 6, random);
      return true;
   }

   /**
    * Builds a trunk on nether or ordinary soil, with a top canopy and four branches laid from its
    * middle to random nearby ends, each end capped by a canopy.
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
         // Each end is height - 4 plus a draw above the base, shifted on x and z by a draw minus
         // 3; a draw of 0 on x gives an x offset of -3.
         BlockPos branchEnd = pos.m_6630_(height - 4 + random.m_188503_(5)).m_7918_(random.m_188503_(7) - 3, 0, random.m_188503_(7) - 3);
         // All branches start at height / 2; an end straight above that point gets only vertical
         // logs.
         branch(level, pos.m_6630_(height / 2), branchEnd, log);
         placeRoundCanopy(level, branchEnd, leaves, 2, random);
      }
      placeRoundCanopy(level, pos.m_6630_(height), leaves, 2, random);
      return true;
   }

   /**
    * Builds the same shape as netherSmall, then swaps some of its leaves for flowering kinds.
    */
   private static boolean darkwood(LevelAccessor level, BlockPos pos, RandomSource random) {
      // Math.max lifts a draw of 0, which would give 3, to a height of 4.
      int height = Math.max(4, 3 + random.m_188503_(3));
      BlockState log = ModBlocks.DARKWOOD_LOG.get().m_49966_();
      BlockState leaves = ModBlocks.DARKWOOD_LEAVES.get().m_49966_();
      if (!hasRoom(level, pos, height, 2) || !validNetherSoil(level, pos.m_7495_())) {
         return false;
      }
      level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
      trunk(level, pos, height, log);
      for (int y = height - 3; y <= height; y++) {
         placeDisc(level, pos.m_6630_(y), leaves, y == height ? 1 : 2, random, 0.85F);
      }
      // Flowering leaves are picked around height - 2, inside the leaf layers just written, and
      // replace only darkwood leaves.
      scatterFloweringDarkwood(level, pos.m_6630_(height - 2), random);
      return true;
   }

   /**
    * Uses the same height floor of 4 as darkwood; the shape itself comes from netherSmall.
    */
   private static boolean fusewood(LevelAccessor level, BlockPos pos, RandomSource random) {
      int height = Math.max(4, 3 + random.m_188503_(3));
      return netherSmall(level, pos, random, height, ModBlocks.FUSEWOOD_LOG.get().m_49966_(), ModBlocks.FUSEWOOD_LEAVES.get().m_49966_());
   }

   /**
    * Hangs the tree down from soil above when any is found; otherwise grows upward from nether
    * soil below as a netherSmall tree.
    */
   private static boolean bloodwood(LevelAccessor level, BlockPos pos, RandomSource random) {
      BlockPos ceilingPos = findCeiling(level, pos);
      // Upright growth is tried only when no ceiling exists; a found ceiling always takes the
      // hanging path, whatever lies below.
      if (ceilingPos == null && validNetherSoil(level, pos.m_7495_())) {
         return netherSmall(level, pos, random, 8 + random.m_188503_(8), ModBlocks.BLOODWOOD_BARK.get().m_49966_(),
               ModBlocks.BLOODWOOD_LEAVES.get().m_49966_());
      }
      if (ceilingPos == null) {
         return false;
      }
      int height = 8 + random.m_188503_(8);
      // Space is checked downward from the ceiling at radius 3 for height + 3 layers.
      if (!hasRoomDown(level, ceilingPos, height, 3)) {
         return false;
      }
      BlockState bark = ModBlocks.BLOODWOOD_BARK.get().m_49966_();
      BlockState leaves = ModBlocks.BLOODWOOD_LEAVES.get().m_49966_();
      // The starting position is cleared even though the trunk is built from ceilingPos downward.
      level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
      // Writes a 2x2 bark column from ceilingPos down through height layers; ceilingPos is the
      // first cursor position with soil directly above it.
      for (int y = 0; y < height; y++) {
         placeLog(level, ceilingPos.m_7918_(0, -y, 0), bark);
         placeLog(level, ceilingPos.m_7918_(1, -y, 0), bark);
         placeLog(level, ceilingPos.m_7918_(0, -y, 1), bark);
         placeLog(level, ceilingPos.m_7918_(1, -y, 1), bark);
      }
      // lowerEnd is one layer below the last bark row. Branches go three out in each horizontal
      // direction and up by a draw, and canopies cover each end and lowerEnd.
      BlockPos lowerEnd = ceilingPos.m_6625_(height);
      for (Direction direction : Direction.Plane.HORIZONTAL) {
         BlockPos branchEnd = lowerEnd.m_5484_(direction, 3).m_6630_(random.m_188503_(3));
         branch(level, lowerEnd, branchEnd, bark);
         placeRoundCanopy(level, branchEnd, leaves, 2, random);
      }
      placeRoundCanopy(level, lowerEnd, leaves, 2, random);
      return true;
   }

   /**
    * Used by fusewood and by upright bloodwood to build a trunk plus four leaf discs on nether or
    * ordinary soil.
    */
   private static boolean netherSmall(LevelAccessor level, BlockPos pos, RandomSource random, int height, BlockState log, BlockState leaves) {
      if (!hasRoom(level, pos, height, 2) || !validNetherSoil(level, pos.m_7495_())) {
         return false;
      }
      level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
      trunk(level, pos, height, log);
      // Layers height - 3 to height use radius 2 except the top, which uses radius 1; for height 4
      // that is layers 1 to 3 at radius 2 and layer 4 at radius 1.
      for (int y = height - 3; y <= height; y++) {
         placeDisc(level, pos.m_6630_(y), leaves, y == height ? 1 : 2, random, 0.85F);
      }
      return true;
   }

   /**
    * Tests every position in a stack of squares from the base to height + 2; a single failing
    * block rejects the tree.
    */
   private static boolean hasRoom(LevelAccessor level, BlockPos pos, int height, int radius) {
      for (int y = 0; y <= height + 2; y++) {
         // Lower layers check only a 3x3 square around the trunk, and layers above height - 3 use
         // the full radius; for height 5 and radius 2, layers 0 to 2 are 3x3 and layers 3 to 7 are
         // 5x5.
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
    * Works like hasRoom but is sized for the redwood, checking up to height + 10.
    */
   private static boolean hasRedwoodRoom(LevelAccessor level, BlockPos pos, int height) {
      for (int y = 0; y <= height + 10; y++) {
         // redwoodTrunkRadius never exceeds 4, so layers below height - 28 always check radius 5.
         // Higher layers check radius 13, the widest leaf disc.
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
    * Mirrors hasRoom but checks downward from pos, using the full radius on every layer.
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
    * True only for the five listed block kinds.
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
    * Accepts two more listed blocks and TAINTED_SOIL in addition to every block validSoil accepts.
    */
   private static boolean validNetherSoil(LevelAccessor level, BlockPos pos) {
      BlockState state = level.m_8055_(pos);
      return state.m_60713_(Blocks.f_50134_)
            || state.m_60713_(Blocks.f_50135_)
            || state.m_60713_(ModBlocks.TAINTED_SOIL.get())
            || validSoil(level, pos);
   }

   /**
    * A position can be written over when its state passes m_60795_, carries either of two block
    * tags, or belongs to a LeavesBlock or BushBlock.
    */
   private static boolean replaceable(LevelAccessor level, BlockPos pos) {
      BlockState state = level.m_8055_(pos);
      return state.m_60795_()
            || state.m_204336_(BlockTags.f_13035_)
            || state.m_204336_(BlockTags.f_278411_)
            || state.m_60734_() instanceof LeavesBlock
            || state.m_60734_() instanceof BushBlock;
   }

   private static void trunk(LevelAccessor level, BlockPos pos, int height, BlockState log) {
      for (int y = 0; y < height; y++) {
         placeLog(level, pos.m_6630_(y), log);
      }
   }

   /**
    * Lays logs one step at a time from from to to, excluding from and including to, with all x
    * steps first, then z, then y. Example: from (0, 5, 0) to (2, 7, -1) places (1, 5, 0), (2, 5,
    * 0), (2, 5, -1), (2, 6, -1) and (2, 7, -1). Equal ends place nothing.
    */
   private static void branch(LevelAccessor level, BlockPos from, BlockPos to, BlockState log) {
      BlockPos cursor = from;
      while (!cursor.equals(to)) {
         int dx = Integer.compare(to.m_123341_(), cursor.m_123341_());
         int dy = Integer.compare(to.m_123342_(), cursor.m_123342_());
         int dz = Integer.compare(to.m_123343_(), cursor.m_123343_());
         // Horizontal steps orient the log along their own axis (the z case keeps Z because dx is
         // 0 there); vertical steps switch to Y.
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
    * Stacks three discs around center. The middle one has the full radius and chance 0.9; the
    * outer two are one smaller, at least 1, with chance 0.75. Radius 2 gives a 5x5 middle and 3x3
    * top and bottom.
    */
   private static void placeRoundCanopy(LevelAccessor level, BlockPos center, BlockState leaves, int radius, RandomSource random) {
      for (int y = -1; y <= 1; y++) {
         int layerRadius = y == 0 ? radius : Math.max(1, radius - 1);
         placeDisc(level, center.m_6630_(y), leaves, layerRadius, random, y == 0 ? 0.9F : 0.75F);
      }
   }

   private static void placeDisc(LevelAccessor level, BlockPos center, BlockState leaves, int radius, RandomSource random, float chance) {
      for (int x = -radius; x <= radius; x++) {
         for (int z = -radius; z <= radius; z++) {
            // Only the four corner cells can be skipped, each when a draw from random.m_188501_()
            // exceeds chance; every other cell is filled if replaceable allows.
            if (Math.abs(x) == radius && Math.abs(z) == radius && random.m_188501_() > chance) {
               continue;
            }
            BlockPos leafPos = center.m_7918_(x, 0, z);
            if (replaceable(level, leafPos)) {
               level.m_7731_(leafPos, leaves, 2);
            }
         }
      }
   }

   /**
    * Fills the cells with x*x + z*z no greater than radius*radius, putting bark on the outer ring
    * and heart inside.
    */
   private static void placeRedwoodTrunkLayer(LevelAccessor level, BlockPos center, int radius, BlockState bark, BlockState heart) {
      int squared = radius * radius;
      for (int x = -radius; x <= radius; x++) {
         for (int z = -radius; z <= radius; z++) {
            if (x * x + z * z > squared) {
               continue;
            }
            // Heart needs both |x| and |z| below radius - 1, so radius 4 gives a 5x5 heart core,
            // radius 2 only the centre, and radius 1 no heart.
            BlockState state = Math.abs(x) < radius - 1 && Math.abs(z) < radius - 1 ? heart : bark;
            placeLog(level, center.m_7918_(x, 0, z), state);
         }
      }
   }

   /**
    * Runs length logs outward from base in one direction, then ends them in a radius-4 canopy.
    */
   private static void placeRedwoodBranch(LevelAccessor level, BlockPos base, Direction direction, int length, BlockState bark, BlockState leaves, RandomSource random) {
      BlockPos cursor = base;
      for (int i = 1; i <= length; i++) {
         // Every third step also rises one block, so length 5 climbs 1 and length 8 climbs 2.
         cursor = cursor.m_121945_(direction).m_6630_(i % 3 == 0 ? 1 : 0);
         placeLog(level, cursor, axisLog(bark, direction.m_122434_()));
      }
      placeRoundCanopy(level, cursor, leaves, 4, random);
   }

   /**
    * Bands end at height / 6, height / 3 and height * 2 / 3, all with integer division, so the
    * radius only falls as y rises.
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

   /**
    * Hangs a column of leaves two blocks out from center in each horizontal direction, starting
    * one below center's level.
    */
   private static void droopLeaves(LevelAccessor level, BlockPos center, BlockState leaves, RandomSource random) {
      for (Direction direction : Direction.Plane.HORIZONTAL) {
         // The bound 3 + random.m_188503_(2) is drawn again on each test, so a column ends at the
         // first test whose fresh bound is below distance rather than at one bound fixed in
         // advance.
         for (int distance = 1; distance <= 3 + random.m_188503_(2); distance++) {
            BlockPos pos = center.m_5484_(direction, 2).m_6625_(distance);
            if (replaceable(level, pos)) {
               level.m_7731_(pos, leaves, 2);
            }
         }
      }
   }

   /**
    * Tries five positions near center and swaps each darkwood leaf found there for a white or
    * green flowering leaf, chosen by random.m_188499_().
    */
   private static void scatterFloweringDarkwood(LevelAccessor level, BlockPos center, RandomSource random) {
      BlockState white = ModBlocks.WHITE_FLOWERING_DARKWOOD_LEAVES.get().m_49966_();
      BlockState green = ModBlocks.GREEN_FLOWERING_DARKWOOD_LEAVES.get().m_49966_();
      for (int i = 0; i < 5; i++) {
         // Offsets are a draw minus 2 on x and z and a draw minus 1 on y; a position without
         // darkwood leaves simply uses up that attempt.
         BlockPos pos = center.m_7918_(random.m_188503_(5) - 2, random.m_188503_(3) - 1, random.m_188503_(5) - 2);
         if (level.m_8055_(pos).m_60713_(ModBlocks.DARKWOOD_LEAVES.get())) {
            level.m_7731_(pos, random.m_188499_() ? white : green, 2);
         }
      }
   }

   /**
    * Walks up from pos and returns the first position whose block above passes validNetherSoil,
    * which can be pos itself. Returns null once the cursor's height passes level.m_151558_() - 2.
    */
   private static BlockPos findCeiling(LevelAccessor level, BlockPos pos) {
      BlockPos cursor = pos;
      while (cursor.m_123342_() <= level.m_151558_() - 2) {
         if (validNetherSoil(level, cursor.m_7494_())) {
            return cursor;
         }
         cursor = cursor.m_7494_();
      }
      return null;
   }

   /**
    * Searches the 49 corners that keep pos inside a 7x7 square and returns the first one whose
    * whole square holds the sapling block, or null if none does.
    */
   private static BlockPos findRedwoodBase(LevelAccessor level, BlockPos pos, Block sapling) {
      for (int xOffset = -6; xOffset <= 0; xOffset++) {
         for (int zOffset = -6; zOffset <= 0; zOffset++) {
            BlockPos corner = pos.m_7918_(xOffset, 0, zOffset);
            boolean complete = true;
            // The break exits only the z loop; the complete test in the x loop's condition stops
            // the rest of that corner.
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
    * Replaces each sapling in the 7x7 square with Blocks.f_50016_; other blocks in the square stay
    * as they are.
    */
   private static void clearRedwoodSaplings(LevelAccessor level, BlockPos corner, Block sapling) {
      for (int x = 0; x < 7; x++) {
         for (int z = 0; z < 7; z++) {
            BlockPos pos = corner.m_7918_(x, 0, z);
            if (level.m_8055_(pos).m_60713_(sapling)) {
               level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
            }
         }
      }
   }

   /**
    * Writes the log over anything replaceable accepts and over blocks carrying BlockTags.f_13106_;
    * all other blocks keep their state.
    */
   private static void placeLog(LevelAccessor level, BlockPos pos, BlockState log) {
      if (replaceable(level, pos) || level.m_8055_(pos).m_204336_(BlockTags.f_13106_)) {
         level.m_7731_(pos, log, 2);
      }
   }

   /**
    * Sets f_55923_ to axis only when the state has that property, so other states pass through
    * unchanged.
    */
   private static BlockState axisLog(BlockState log, Direction.Axis axis) {
      return log.m_61138_(RotatedPillarBlock.f_55923_) ? log.m_61124_(RotatedPillarBlock.f_55923_, axis) : log;
   }

}
