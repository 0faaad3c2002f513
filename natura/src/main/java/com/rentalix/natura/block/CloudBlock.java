package com.rentalix.natura.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Entities pass through clouds (their properties have no collision) and land in them softly.
 */
public class CloudBlock extends Block {
    public CloudBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Falling into a cloud does no fall damage.
        entity.m_183634_();
    }
}
