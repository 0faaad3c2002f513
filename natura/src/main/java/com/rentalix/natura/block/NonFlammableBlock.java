/*
 * A plain block that tells fire it is not flammable, with zero burn and zero spread values,
 * whatever the state, position or face.
 */
package com.rentalix.natura.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A nether wood: fire neither burns nor spreads on it.
 */
public class NonFlammableBlock extends Block {
    public NonFlammableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Because this returns false, fire placed next to the block does not take hold on it.
        return false;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // A value of 0 means fire never destroys the block.
        return 0;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // A value of 0 means fire never spreads from this block to its neighbours.
        return 0;
    }
}
