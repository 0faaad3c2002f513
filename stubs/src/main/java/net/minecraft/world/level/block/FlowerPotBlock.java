// Stand-in for Minecraft's FlowerPotBlock: a pot holding one plant.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class FlowerPotBlock extends Block {
    private final Block content;

    public FlowerPotBlock(Block content, BlockBehaviour.Properties properties) {
        super(properties);
        this.content = content;
    }

    public Block m_53560_() {
        return content;
    }
}
