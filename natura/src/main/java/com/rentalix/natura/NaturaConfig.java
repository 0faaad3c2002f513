/*
 * Declares the mod's config spec. A static initializer builds one ForgeConfigSpec with two
 * sections: a worldgen section holding two tree toggles, a spawn-chance multiplier and a
 * redwood-in-plains toggle, and a compat section holding the redwood leaf decay switch. Each
 * public field is a handle into that spec, and other code reads it through get(), as
 * RedwoodLeavesBlock does with REDWOOD_FAST_LEAF_DECAY_COMPAT before deciding whether to run its
 * log scan.
 */
package com.rentalix.natura;

import net.minecraftforge.common.ForgeConfigSpec;

public final class NaturaConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue GENERATE_OVERWORLD_TREES;
    public static final ForgeConfigSpec.BooleanValue GENERATE_NETHER_TREES;
    /**
     * defineInRange below bounds this to 0.0 through 100.0 with a default of 1.2, so 0.0 is an
     * accepted value.
     */
    public static final ForgeConfigSpec.DoubleValue TREE_SPAWN_CHANCE_MULTIPLIER;
    public static final ForgeConfigSpec.BooleanValue GENERATE_REDWOOD_IN_PLAINS_SAVANNA;
    public static final ForgeConfigSpec.BooleanValue REDWOOD_FAST_LEAF_DECAY_COMPAT;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // push and pop scope the following keys under the worldgen section, and the pop before the
        // compat push keeps compat from nesting inside worldgen.
        builder.push("worldgen");
        GENERATE_OVERWORLD_TREES = builder
                .comment("Enable Natura overworld tree generation.")
                .define("generateOverworldTrees", true);
        GENERATE_NETHER_TREES = builder
                .comment("Enable Natura nether tree generation.")
                .define("generateNetherTrees", true);
        TREE_SPAWN_CHANCE_MULTIPLIER = builder
                .comment("Multiplier applied to Natura natural tree spawn chances. 1.2 means trees are about 20% more common than the old Natura defaults.")
                .defineInRange("treeSpawnChanceMultiplier", 1.2D, 0.0D, 100.0D);
        GENERATE_REDWOOD_IN_PLAINS_SAVANNA = builder
                .comment("Allow redwood trees to rarely spawn (~1% chance per chunk feature attempt) in plains and savanna biomes.")
                .define("generateRedwoodInPlainsSavanna", true);
        builder.pop();

        builder.push("compat");
        REDWOOD_FAST_LEAF_DECAY_COMPAT = builder
                .comment("Use vanilla distance-based leaf decay for redwood leaves instead of the custom log-scan. "
                        + "Enable this for compatibility with Fast Leaf Decay. "
                        + "Note: with very large redwoods some outer leaves may decay prematurely since they can exceed vanilla's max distance of 7.")
                .define("redwoodFastLeafDecayCompat", false);
        builder.pop();

        // Every handle above is defined before this build call, and because the fields are final
        // they can only be assigned here in the static block.
        SPEC = builder.build();
    }

    private NaturaConfig() {
    }
}
