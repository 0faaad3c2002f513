/*
 * A furnace block entity registered under the mod's own type. It supplies the container title and
 * builds the vanilla furnace menu over its own slots and data.
 */
package com.rentalix.natura.block.entity;

import com.rentalix.natura.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A vanilla furnace under the mod's own block entity type: smelting recipes and the furnace menu.
 */
public class NetherrackFurnaceBlockEntity extends AbstractFurnaceBlockEntity {
    public NetherrackFurnaceBlockEntity(BlockPos pos, BlockState state) {
        // Reads the registered type when it is built, so no entity can be made before
        // registration. The recipe type passed here decides which recipes it cooks.
        super(ModBlockEntities.NETHERRACK_FURNACE.get(), pos, state, RecipeType.f_44108_);
    }

    @Override
    protected Component m_6820_() {
        // Uses the vanilla furnace title key, so the screen shows the same title as a vanilla
        // furnace.
        return Component.m_237115_("container.furnace");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
        // Passes this entity as the container together with its inherited data field, so the menu
        // shows these slots and this furnace's progress.
        return new FurnaceMenu(containerId, inventory, this, this.f_58311_);
    }
}
