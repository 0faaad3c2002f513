// Stand-in for Minecraft's Inventory: keeps what is added.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>();

    /**
     * Appends without merging or a size limit, so it never fails, unlike Minecraft's inventory.
     */
    public boolean m_36054_(ItemStack stack) {
        return f_35974_.add(stack);
    }

    public boolean m_36063_(ItemStack stack) {
        return f_35974_.stream().anyMatch(held -> !held.m_41619_() && held.m_150930_(stack.m_41720_()));
    }
}
