// Stand-in for Forge's IForgeBlock: the fire and enchanting hooks the mod overrides. The host's fire
// table is not rebuilt, so a block burns only where it says so itself.
package net.minecraftforge.common.extensions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public interface IForgeBlock {
    default boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return state.m_60734_().getFlammability(state, level, pos, direction) > 0;
    }

    default int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }

    default int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }

    default float getEnchantPowerBonus(BlockState state, LevelReader level, BlockPos pos) {
        return state.m_60713_(Blocks.f_50078_) ? 1 : 0;
    }
}
