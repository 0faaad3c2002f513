// Stand-in for Minecraft's LevelReader.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockAndTintGetter {
    int m_46803_(BlockPos pos);

    DimensionType m_6042_();

    int m_141937_();

    int m_151558_();

    int m_6924_(Heightmap.Types type, int x, int z);
}
