// Stand-in for Minecraft's BiomeColors: the biome's foliage colour, not blended with neighbours.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;

public class BiomeColors {
    public static int m_108804_(BlockAndTintGetter level, BlockPos pos) {
        return level.m_204166_(pos).m_203334_().m_47542_();
    }
}
