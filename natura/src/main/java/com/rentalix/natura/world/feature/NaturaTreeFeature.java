/*
 * Places the mod's trees by the origin's biome. Nether biomes get bloodwood, darkwood and
 * fusewood, each behind its own rarity roll, plus an occasional trio of ghostwood. Overworld
 * biomes pass one shared gate and then run every branch they match, so a biome tagged both forest
 * and plains can get trees from each. Nether trees go through placeTree at a rolled height.
 * Overworld trees go through placeTreeWithSpacing, or placeRiverTree near water, both of which
 * reject sites too close to existing trees via passesSpacing. NaturaTreeGenerator does the
 * building, and the result is true if any call reports a tree.
 */
package com.rentalix.natura.world.feature;

import com.mojang.serialization.Codec;
import com.rentalix.natura.NaturaConfig;
import com.rentalix.natura.world.tree.NaturaTreeGenerator;
import com.rentalix.natura.world.tree.NaturaTreeType;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Chooses nether trees by rarity, and overworld trees by biome tags or by words in the biome id
 * path. Every roll that decides whether trees are tried is scaled by treeSpawnChanceMultiplier.
 */
public class NaturaTreeFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Tag keys are built once from a namespace and path; a biome matches only if loaded tag data
     * lists it.
     */
    private static final TagKey<Biome> OVERWORLD = biomeTag("minecraft", "is_overworld");
    private static final TagKey<Biome> NETHER = biomeTag("minecraft", "is_nether");
    private static final TagKey<Biome> FOREST = biomeTag("minecraft", "is_forest");
    private static final TagKey<Biome> FORGE_FOREST = biomeTag("forge", "is_forest");
    private static final TagKey<Biome> RIVER = biomeTag("minecraft", "is_river");
    private static final TagKey<Biome> PLAINS = biomeTag("forge", "is_plains");
    private static final TagKey<Biome> SWAMP = biomeTag("forge", "is_swamp");

    public NaturaTreeFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    /**
     * The Nether branch runs first and returns early, so the overworld rules never run for a biome
     * tagged as Nether.
     */
    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();
        Holder<Biome> biome = level.m_204166_(origin);
        boolean placed = false;

        if (biome.m_203656_(NETHER) && NaturaConfig.GENERATE_NETHER_TREES.get()) {
            // At multiplier 1, bloodwood is 1 in 14 at a fixed height of 72, darkwood 1 in 10 at
            // 32-95, and fusewood 1 in 50 at 32-95.
            placed |= tryPlace(level, random, origin, NaturaTreeType.BLOODWOOD, 14, 72, 72);
            placed |= tryPlace(level, random, origin, NaturaTreeType.DARKWOOD, 10, 32, 95);
            placed |= tryPlace(level, random, origin, NaturaTreeType.FUSEWOOD, 50, 32, 95);
            // One 1 in 10 roll unlocks three ghostwood attempts, each in its own random column
            // with no further gate.
            if (spawnChance(random, 10)) {
                for (int i = 0; i < 3; i++) {
                    placed |= placeTree(level, random, origin, NaturaTreeType.GHOSTWOOD, 16, 95);
                }
            }
            return placed;
        }

        // Biomes not tagged overworld, or any biome when overworld trees are disabled, get
        // nothing.
        if (!biome.m_203656_(OVERWORLD) || !NaturaConfig.GENERATE_OVERWORLD_TREES.get()) {
            return false;
        }

        // At multiplier 1 the swamp gate passes 1 in 20 calls and any other biome 1 in 5. This gate
        // comes before every biome branch below.
        boolean swamp = biome.m_203656_(SWAMP) || pathContains(biome, "swamp") || pathContains(biome, "marsh");
        if (!spawnChance(random, swamp ? 20 : 5)) {
            return false;
        }

        // Makes four tries, each 1 in 3. The weights sum to 100; for a roll of 80 the subtractions
        // give 50, 25, 0 and then -18, so tiger is chosen.
        if (biome.m_203656_(FOREST) || biome.m_203656_(FORGE_FOREST) || pathContains(biome, "forest")) {
            NaturaTreeType[] forestTypes = {NaturaTreeType.EUCALYPTUS, NaturaTreeType.MAPLE, NaturaTreeType.SILVERBELL, NaturaTreeType.TIGER, NaturaTreeType.SAKURA};
            int[] weights = {30, 25, 25, 18, 2};
            for (int i = 0; i < 4; i++) {
                if (random.m_188503_(3) == 0) {
                    NaturaTreeType type = pickWeighted(random, forestTypes, weights);
                    placed |= placeTreeWithSpacing(level, random, origin, biome, type, 64, 112);
                }
            }
        }

        // Makes two tries at 1 in 10 with weights summing to 100. Redwood then gets a separate
        // config-gated 1 in 300 roll.
        if (biome.m_203656_(PLAINS) || pathContains(biome, "plains")) {
            NaturaTreeType[] plainsTypes = {NaturaTreeType.EUCALYPTUS, NaturaTreeType.MAPLE, NaturaTreeType.SILVERBELL, NaturaTreeType.TIGER, NaturaTreeType.HOPSEED, NaturaTreeType.AMARANTH, NaturaTreeType.SAKURA};
            int[] weights = {20, 20, 20, 15, 15, 8, 2};
            for (int i = 0; i < 2; i++) {
                if (random.m_188503_(10) == 0) {
                    NaturaTreeType type = pickWeighted(random, plainsTypes, weights);
                    placed |= placeTreeWithSpacing(level, random, origin, biome, type, 64, 112);
                }
            }

            if (NaturaConfig.GENERATE_REDWOOD_IN_PLAINS_SAVANNA.get() && random.m_188503_(300) == 0) {
                placed |= placeTreeWithSpacing(level, random, origin, biome, NaturaTreeType.REDWOOD, 64, 64);
            }
        }

        // Biomes whose path contains "marsh" are excluded. The rest get four 1 in 2 tries,
        // choosing willow or sakura at 85 to 15, placed on a riverbank.
        if (biome.m_203656_(RIVER) && !pathContains(biome, "marsh")) {
            NaturaTreeType[] riverTypes = {NaturaTreeType.WILLOW, NaturaTreeType.SAKURA};
            int[] weights = {85, 15};
            for (int i = 0; i < 4; i++) {
                if (random.m_188503_(2) == 0) {
                    NaturaTreeType type = pickWeighted(random, riverTypes, weights);
                    placed |= placeRiverTree(level, random, origin, biome, type);
                }
            }
        }

        // A roll under 3 out of 10 gives 3 in 10. Marsh paths are excluded here because they get
        // their own 1 in 5 willow below.
        if ((biome.m_203656_(SWAMP) || pathContains(biome, "swamp")) && !pathContains(biome, "marsh") && random.m_188503_(10) < 3) {
            placed |= placeTreeWithSpacing(level, random, origin, biome, NaturaTreeType.WILLOW, 80, 80);
        }
        if (pathContains(biome, "marsh") && random.m_188503_(5) == 0) {
            placed |= placeTreeWithSpacing(level, random, origin, biome, NaturaTreeType.WILLOW, 120, 120);
        }

        return placed;
    }

    private static boolean tryPlace(WorldGenLevel level, RandomSource random, BlockPos origin, NaturaTreeType type,
            int rarity, int minY, int maxY) {
        return spawnChance(random, rarity) && placeTree(level, random, origin, type, minY, maxY);
    }

    private static boolean placeTree(WorldGenLevel level, RandomSource random, BlockPos origin, NaturaTreeType type,
            int minY, int maxY) {
        // Clearing the low four bits snaps to the origin chunk's corner; origin x -3 becomes -16,
        // so x lands in -16..-1.
        int x = (origin.m_123341_() & ~0xF) + random.m_188503_(16);
        int z = (origin.m_123343_() & ~0xF) + random.m_188503_(16);
        // The range is inclusive: 32..95 gives 64 heights. Equal bounds, such as bloodwood's 72,
        // use that height without drawing a roll.
        int y = minY == maxY ? minY : minY + random.m_188503_(maxY - minY + 1);
        // Outside the Nether the tree is planted on the surface instead of the rolled height
        if (!level.m_6042_().f_63857_()) {
            y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
        }
        return NaturaTreeGenerator.generate(level, new BlockPos(x, y, z), type, random);
    }

    /**
     * Passes with chance multiplier / n: 1 in n at 1.0, 20% likelier at the default 1.2, never at 0.
     */
    private static boolean spawnChance(RandomSource random, int n) {
        return random.m_188501_() < NaturaConfig.TREE_SPAWN_CHANCE_MULTIPLIER.get() / n;
    }

    private static boolean placeRiverTree(WorldGenLevel level, RandomSource random, BlockPos origin, Holder<Biome> biome, NaturaTreeType type) {
        // A null start means none of the eight bank searches succeeded, so no tree is tried.
        BlockPos start = findRiverbank(level, random, origin);
        if (start == null) return false;
        int spacing = adjustSpacing(getTreeSpacing(type), biome, random);
        if (!passesSpacing(level, start, spacing)) return false;
        return NaturaTreeGenerator.generate(level, start, type, random);
    }

    private static BlockPos findRiverbank(WorldGenLevel level, RandomSource random, BlockPos origin) {
        for (int i = 0; i < 8; i++) {
            // Each try takes the surface of a column in the origin's chunk. It succeeds when the
            // block below is f_50440_ or f_50493_, an f_49990_ block lies within 3 blocks at the
            // same height, and the spot is air.
            int x = (origin.m_123341_() & ~15) + random.m_188503_(16);
            int z = (origin.m_123343_() & ~15) + random.m_188503_(16);
            int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            BlockPos pos = new BlockPos(x, y, z);
            BlockState below = level.m_8055_(pos.m_7495_());
            if ((below.m_60713_(Blocks.f_50440_) || below.m_60713_(Blocks.f_50493_)) && isNearWater(level, pos, 3) && level.m_8055_(pos).m_60795_()) {
                return pos;
            }
        }
        return null;
    }

    /**
     * Scans a square of (2r+1)^2 blocks only at pos's own height, which is 49 blocks for radius 3.
     */
    private static boolean isNearWater(WorldGenLevel level, BlockPos pos, int radius) {
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                if (level.m_8055_(pos.m_7918_(dx, 0, dz)).m_60713_(Blocks.f_49990_)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Places the tree on the surface of a random column in the origin's chunk, after the spacing
     * check for its type and biome.
     */
    private static boolean placeTreeWithSpacing(WorldGenLevel level, RandomSource random, BlockPos origin, Holder<Biome> biome, NaturaTreeType type, int minY, int maxY) {
        int x = (origin.m_123341_() & ~15) + random.m_188503_(16);
        int z = (origin.m_123343_() & ~15) + random.m_188503_(16);
        int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
        BlockPos pos = new BlockPos(x, y, z);
        int spacing = adjustSpacing(getTreeSpacing(type), biome, random);
        if (!passesSpacing(level, pos, spacing)) return false;
        return NaturaTreeGenerator.generate(level, pos, type, random);
    }

    // False if any log lies within the given horizontal radius (and 6 blocks up or down)
    private static boolean passesSpacing(WorldGenLevel level, BlockPos pos, int radius) {
        int r2 = radius * radius;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                if (dx * dx + dz * dz > r2) continue;
                for (int dy = -6; dy <= 6; dy++) {
                    if (level.m_8055_(pos.m_7918_(dx, dy, dz)).m_204336_(BlockTags.f_13106_)) return false;
                }
            }
        }
        return true;
    }

    /**
     * Adds -1, 0 or +1 to the base. River biomes then lose one and plains gain six, with a floor
     * of 3. For example, willow in a river with -1 gives 6-1-1 = 4, and sakura on plains with +1
     * gives 8+1+6 = 15.
     */
    private static int adjustSpacing(int base, Holder<Biome> biome, RandomSource random) {
        int spacing = base + random.m_188503_(3) - 1;
        if (biome.m_203656_(RIVER)) spacing -= 1;
        if (biome.m_203656_(PLAINS)) spacing += 6;
        return Math.max(3, spacing);
    }

    private static int getTreeSpacing(NaturaTreeType type) {
        return switch (type) {
            case WILLOW -> 6;
            case SAKURA -> 8;
            case REDWOOD -> 14;
            default -> 7;
        };
    }

    /**
     * Subtracts weights in order until r turns negative, so each type is picked with chance
     * weight/total. This needs arrays of equal length and a positive total.
     */
    private static NaturaTreeType pickWeighted(RandomSource random, NaturaTreeType[] types, int[] weights) {
        int total = 0;
        for (int w : weights) total += w;
        int r = random.m_188503_(total);
        for (int i = 0; i < types.length; i++) {
            r -= weights[i];
            if (r < 0) return types[i];
        }
        return types[0];
    }

    /**
     * Matches a substring of the registry key's path. A holder with no key counts as no match.
     */
    private static boolean pathContains(Holder<Biome> biome, String text) {
        return biome.m_203543_().map(key -> key.m_135782_().m_135815_().contains(text)).orElse(false);
    }

    private static TagKey<Biome> biomeTag(String namespace, String path) {
        return TagKey.m_203882_(Registries.f_256952_, new ResourceLocation(namespace, path));
    }
}
