/*
 * Flower block whose constructor passes MobEffects.f_19605_ and a duration of 5 to FlowerBlock,
 * along with the given properties.
 */
package com.rentalix.natura.block;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class RoseBlock extends FlowerBlock {
    public RoseBlock(BlockBehaviour.Properties properties) {
        super(MobEffects.f_19605_, 5, properties);
    }
}
