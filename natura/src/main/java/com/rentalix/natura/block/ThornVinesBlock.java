/*
 * Vines that keep VineBlock's placement and growth but hurt each entity found inside them.
 */
package com.rentalix.natura.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Vines that hurt what moves into them, as a cactus does.
 */
public class ThornVinesBlock extends VineBlock {
    public ThornVinesBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Each call deals 1.0 damage, half a heart, from a source taken from the level's damage
        // sources. The call repeats while the entity stays inside, so it keeps taking damage.
        entity.m_6469_(level.m_269111_().m_269325_(), 1.0F);
    }
}
