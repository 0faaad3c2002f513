// Stand-in for Minecraft's AbstractFurnaceBlockEntity: a menu provider that smelts by its recipe
// type. Recipes are not rebuilt here, so the server tick has nothing to smelt.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractFurnaceBlockEntity extends BlockEntity implements Container, MenuProvider {
    protected final ContainerData f_58311_ = new ContainerData() {
    };
    private final RecipeType<?> recipeType;

    protected AbstractFurnaceBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, RecipeType<?> recipeType) {
        super(type, pos, state);
        this.recipeType = recipeType;
    }

    public static void m_155013_(Level level, BlockPos pos, BlockState state, AbstractFurnaceBlockEntity furnace) {
    }

    public RecipeType<?> recipeType() {
        return recipeType;
    }

    protected abstract Component m_6820_();

    protected abstract AbstractContainerMenu m_6555_(int containerId, Inventory inventory);

    /**
     * Always the default name here, while Minecraft's container block entity gives a set custom
     * name first.
     */
    @Override
    public Component m_5446_() {
        return m_6820_();
    }

    /**
     * No lock check here, while Minecraft gives null for a player who cannot open the container.
     */
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
        return m_6555_(containerId, inventory);
    }
}
