package com.rentalix.natura.block;

import java.util.function.Supplier;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Grows as wheat does; its seed is the supplied item, resolved only when asked for.
 */
public class NaturaCropBlock extends CropBlock {
    private final Supplier<? extends ItemLike> seeds;

    public NaturaCropBlock(BlockBehaviour.Properties properties, Supplier<? extends ItemLike> seeds) {
        super(properties);
        this.seeds = seeds;
    }

    @Override
    protected ItemLike m_6404_() {
        return seeds.get();
    }
}
