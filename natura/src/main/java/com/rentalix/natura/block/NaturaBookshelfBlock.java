/*
 * A block that adds enchanting power the way a bookshelf does.
 */
package com.rentalix.natura.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Powers an enchanting table as the vanilla bookshelf does.
 */
public class NaturaBookshelfBlock extends Block {
    public NaturaBookshelfBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public float getEnchantPowerBonus(BlockState state, LevelReader level, BlockPos pos) {
        // The bonus is 1 for every state and position.
        return 1;
    }
}
