/*
 * Ties the furnace block to NetherrackFurnaceBlockEntity. It creates that entity at its position,
 * hands out a ticker built for the mod's furnace type, and opens the entity's menu for the player.
 * ModBlockEntities.NETHERRACK_FURNACE must be registered before any of these run.
 */
package com.rentalix.natura.block;

import com.rentalix.natura.block.entity.NetherrackFurnaceBlockEntity;
import com.rentalix.natura.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A furnace whose block entity is the mod's own type, since vanilla's furnace type refuses it.
 */
public class NetherrackFurnaceBlock extends AbstractFurnaceBlock {
    public NetherrackFurnaceBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // A new entity is built for each position, and its constructor reads the registered type.
        return new NetherrackFurnaceBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The inherited helper is given the mod's type, so the ticker matches only entities of
        // that type.
        return m_151987_(level, type, ModBlockEntities.NETHERRACK_FURNACE.get());
    }

    @Override
    protected void m_7137_(Level level, BlockPos pos, Player player) {
        // Opens nothing when the block entity at pos is missing or of another class.
        if (level.m_7702_(pos) instanceof NetherrackFurnaceBlockEntity furnace) {
            player.m_5893_(furnace);
        }
    }
}
