// Stand-in for Minecraft's FurnaceMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class FurnaceMenu extends AbstractContainerMenu {
    public FurnaceMenu(int containerId, Inventory inventory, Container container, ContainerData data) {
        super(containerId);
    }

    @Override
    public boolean m_6875_(Player player) {
        // Always valid in this stub, while vanilla asks the furnace container whether the player
        // may still use it.
        return true;
    }
}
