// Stand-in for Minecraft's Item. Finishing use of a food eats it.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public static final Map<Block, Item> f_41373_ = new HashMap<>();

    private final FoodProperties foodProperties;
    private final int maxStackSize;

    public Item(Properties properties) {
        this.foodProperties = properties.foodProperties;
        this.maxStackSize = properties.maxStackSize;
    }

    public boolean m_41472_() {
        return foodProperties != null;
    }

    public FoodProperties m_41473_() {
        return foodProperties;
    }

    public int m_41459_() {
        return maxStackSize;
    }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return m_41472_() ? entity.m_5584_(level, stack) : stack;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    @Override
    public String toString() {
        return "Item{" + ForgeRegistries.ITEMS.getKey(this) + "}";
    }

    /**
     * Holds only food and stack size; Minecraft's Properties also covers durability, rarity and
     * more.
     */
    public static class Properties {
        FoodProperties foodProperties;
        int maxStackSize = 64;

        public Properties m_41489_(FoodProperties food) {
            foodProperties = food;
            return this;
        }

        public Properties m_41487_(int size) {
            maxStackSize = size;
            return this;
        }
    }
}
