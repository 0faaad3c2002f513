// Stand-in for Minecraft's DimensionType, with only the flags and heights the mod reads.
package net.minecraft.world.level.dimension;

import net.minecraft.resources.ResourceLocation;

public record DimensionType(boolean f_223549_, boolean f_63856_, boolean f_63857_, int f_156647_, int f_156648_,
        ResourceLocation f_63837_) {
}
