// Stand-in for Minecraft's FlowerPotBlock: only its construction.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class FlowerPotBlock extends Block {
    public FlowerPotBlock(Block content, BlockBehaviour.Properties properties) {
        super(properties);
    }
}
