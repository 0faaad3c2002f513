/*
 * Opens the vanilla crafting menu from a custom table block. The block builds a menu provider each
 * time it is opened. The inner menu class keeps the access and the block, so its check on whether
 * the menu may stay open tests against this block.
 */
package com.rentalix.natura.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CraftingTableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A crafting table whose menu stays open beside this block; vanilla's crafting menu is valid only
 * beside the vanilla table.
 */
public class NaturaWorkbenchBlock extends CraftingTableBlock {
    public NaturaWorkbenchBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
        // Each opening builds a new WorkbenchMenu bound to this level and position, with the
        // vanilla crafting title key.
        return new SimpleMenuProvider((id, inventory, player) -> new WorkbenchMenu(id, inventory, ContainerLevelAccess.m_39289_(level, pos), this),
                Component.m_237115_("container.crafting"));
    }

    /**
     * The base menu's check tests against the vanilla table, so this subclass replaces that check.
     */
    private static class WorkbenchMenu extends CraftingMenu {
        private final ContainerLevelAccess access;
        private final NaturaWorkbenchBlock workbench;

        /**
         * The access is kept here as well as in the superclass, because the overridden check needs
         * it.
         */
        WorkbenchMenu(int id, Inventory inventory, ContainerLevelAccess access, NaturaWorkbenchBlock workbench) {
            super(id, inventory, access);
            this.access = access;
            this.workbench = workbench;
        }

        @Override
        public boolean m_6875_(Player player) {
            // Passes the workbench in place of the vanilla table, so the inherited helper compares
            // the block at the access position with this one.
            return m_38889_(access, player, workbench);
        }
    }
}
