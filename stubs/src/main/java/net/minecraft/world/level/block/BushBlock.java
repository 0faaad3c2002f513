// Stand-in for Minecraft's BushBlock: a plant that survives on dirt-like ground (the dirt tag).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BushBlock extends Block {
    public BushBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Only the dirt tag counts here; Minecraft also accepts farmland.
     */
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_204336_(BlockTags.f_144274_);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.m_7495_();
        return m_6266_(level.m_8055_(below), level, below);
    }
}
