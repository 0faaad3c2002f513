/*
 * A pillar log that reports itself flammable for every state, position and face. It gives the same
 * burn and spread values everywhere, so fire treats it the same on all sides and axes.
 */
package com.rentalix.natura.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The one nether log that burns, at the odds vanilla gives its logs.
 */
public class FusewoodLogBlock extends RotatedPillarBlock {
    public FusewoodLogBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Never depends on its arguments. Without this override the log would not catch fire.
        return true;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // The burn value and the spread value are both 5 and do not vary by face.
        return 5;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Matches the value returned by getFlammability above.
        return 5;
    }
}
