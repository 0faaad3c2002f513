/*
 * Places the mod's trees during world generation, chosen by the biome at the origin. Biomes with
 * the Nether tag get only their own tree set and return early. Other biomes must have the
 * overworld tag or pass the dimension-type check, and can then match several groups at once.
 * Groups match by a biome tag or by a word in the biome key's path. Each group calls tryPlace, a
 * rarity roll, or placeTree directly. placeTree picks a column in the origin's chunk, settles the
 * height and hands off to NaturaTreeGenerator.generate. All results are ORed into the returned
 * flag.
 */
package com.rentalix.natura.world.feature;

import com.mojang.serialization.Codec;
import com.rentalix.natura.world.tree.NaturaTreeGenerator;
import com.rentalix.natura.world.tree.NaturaTreeType;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class NaturaTreeFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * The tags are built from a namespace and path through biomeTag. They match only if something
     * defines tags under those names.
     */
    private static final TagKey<Biome> OVERWORLD = biomeTag("minecraft", "is_overworld");
    private static final TagKey<Biome> NETHER = biomeTag("minecraft", "is_nether");
    private static final TagKey<Biome> FOREST = biomeTag("minecraft", "is_forest");
    private static final TagKey<Biome> FORGE_FOREST = biomeTag("forge", "is_forest");
    private static final TagKey<Biome> RIVER = biomeTag("minecraft", "is_river");
    private static final TagKey<Biome> JUNGLE = biomeTag("minecraft", "is_jungle");
    private static final TagKey<Biome> FORGE_JUNGLE = biomeTag("forge", "is_jungle");
    private static final TagKey<Biome> PLAINS = biomeTag("forge", "is_plains");
    private static final TagKey<Biome> MOUNTAIN = biomeTag("forge", "is_mountain");
    private static final TagKey<Biome> HILLS = biomeTag("forge", "is_hill");
    private static final TagKey<Biome> SWAMP = biomeTag("forge", "is_swamp");

    public NaturaTreeFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    /**
     * The group checks are separate ifs, not else-ifs. A biome whose path holds both "forest" and
     * "hill" runs both groups and draws more randomness.
     */
    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();
        Holder<Biome> biome = level.m_204166_(origin);
        boolean placed = false;

        // Here each tree is given a fixed or rolled height range. Bloodwood is always tried at y
        // 72. Darkwood (1 in 10) and fusewood (1 in 50) use 32 to 95.
        if (biome.m_203656_(NETHER)) {
            placed |= tryPlace(level, random, origin, NaturaTreeType.BLOODWOOD, 14, 72, 72);
            placed |= tryPlace(level, random, origin, NaturaTreeType.DARKWOOD, 10, 32, 95);
            placed |= tryPlace(level, random, origin, NaturaTreeType.FUSEWOOD, 50, 32, 95);
            // A 1-in-10 chunk gets three ghostwood tries, each in its own column.
            if (random.m_188503_(10) == 0) {
                for (int i = 0; i < 3; i++) {
                    placed |= placeTree(level, random, origin, NaturaTreeType.GHOSTWOOD, 16, 95);
                }
            }
            return placed;
        }

        if (!biome.m_203656_(OVERWORLD) && !level.m_6042_().f_223549_()) {
            return false;
        }

        if (biome.m_203656_(FOREST) || biome.m_203656_(FORGE_FOREST) || pathContains(biome, "forest")
                || pathContains(biome, "woods") || pathContains(biome, "woodland")) {
            if (random.m_188503_(50) == 0) {
                // Each of the three calls draws its own column in the chunk.
                for (int i = 0; i < 3; i++) {
                    placed |= placeTree(level, random, origin, NaturaTreeType.SAKURA, 64, 95);
                }
            }
            placed |= tryPlace(level, random, origin, NaturaTreeType.EUCALYPTUS, 25, 64, 95);
            placed |= tryPlace(level, random, origin, NaturaTreeType.MAPLE, 10, 112, 112);
            placed |= tryPlace(level, random, origin, NaturaTreeType.SILVERBELL, 70, 112, 112);
            placed |= tryPlace(level, random, origin, NaturaTreeType.TIGER, 30, 112, 112);
        }

        if (biome.m_203656_(PLAINS) || pathContains(biome, "plains") || pathContains(biome, "meadow")) {
            placed |= tryPlace(level, random, origin, NaturaTreeType.EUCALYPTUS, 37, 64, 95);
        }

        if (biome.m_203656_(MOUNTAIN) || biome.m_203656_(HILLS) || pathContains(biome, "mountain")
                || pathContains(biome, "hill") || pathContains(biome, "peak") || pathContains(biome, "slope")) {
            placed |= tryPlace(level, random, origin, NaturaTreeType.HOPSEED, 10, 64, 83);
            // A roll under 10 of 25 gives a 40% chance of an extra eucalyptus, on top of the
            // forest or plains tries.
            if (random.m_188503_(25) < 10) {
                placed |= placeTree(level, random, origin, NaturaTreeType.EUCALYPTUS, 64, 95);
            }
        }

        if (biome.m_203656_(RIVER)) {
            if (random.m_188503_(10) == 0) {
                for (int i = 0; i < 3; i++) {
                    placed |= placeTree(level, random, origin, NaturaTreeType.SAKURA, 64, 95);
                }
            }
            placed |= tryPlace(level, random, origin, NaturaTreeType.WILLOW, 10, 80, 80);
        }

        if (biome.m_203656_(JUNGLE) || biome.m_203656_(FORGE_JUNGLE) || pathContains(biome, "jungle")) {
            // A rarity of 1 always rolls 0, so jungle biomes try amaranth in every chunk.
            placed |= tryPlace(level, random, origin, NaturaTreeType.AMARANTH, 1, 112, 112);
        }

        if (biome.m_203656_(SWAMP) || pathContains(biome, "swamp")) {
            if (random.m_188503_(10) == 0) {
                for (int i = 0; i < 3; i++) {
                    placed |= placeTree(level, random, origin, NaturaTreeType.WILLOW, 80, 80);
                }
            }
        }
        return placed;
    }

    /**
     * The && short-circuits, so placeTree and its rolls run only after the 1-in-rarity roll
     * succeeds. For example a rarity of 10 attempts a tree about one chunk in ten.
     */
    private static boolean tryPlace(WorldGenLevel level, RandomSource random, BlockPos origin, NaturaTreeType type,
            int rarity, int minY, int maxY) {
        return random.m_188503_(rarity) == 0 && placeTree(level, random, origin, type, minY, maxY);
    }

    private static boolean placeTree(WorldGenLevel level, RandomSource random, BlockPos origin, NaturaTreeType type,
            int minY, int maxY) {
        // Keeps the tree's base column inside the origin's chunk by rounding down to the chunk
        // start and adding 0 to 15.
        int x = (origin.m_123341_() & ~0xF) + random.m_188503_(16);
        int z = (origin.m_123343_() & ~0xF) + random.m_188503_(16);
        // Equal bounds skip the roll and use that height. Otherwise it rolls inclusively, so 64
        // and 95 give 64 to 95. The roll is drawn even when the next step replaces the height.
        int y = minY == maxY ? minY : minY + random.m_188503_(maxY - minY + 1);
        // Outside the Nether the tree is planted on the surface instead of the rolled height
        if (!level.m_6042_().f_63857_()) {
            // The heightmap gives the first free cell above the highest motion-blocking block,
            // ignoring leaves, so trees stand on the ground rather than on canopies.
            y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
        }
        return NaturaTreeGenerator.generate(level, new BlockPos(x, y, z), type, random);
    }

    private static boolean pathContains(Holder<Biome> biome, String text) {
        // Matches on the biome key's path only, ignoring the namespace. A holder without a key
        // counts as no match.
        return biome.m_203543_().map(key -> key.m_135782_().m_135815_().contains(text)).orElse(false);
    }

    private static TagKey<Biome> biomeTag(String namespace, String path) {
        return TagKey.m_203882_(Registries.f_256952_, new ResourceLocation(namespace, path));
    }
}
