/*
 * Loads the natura mod through the mod loader, then prints a count for each of five registries,
 * the natura creative tab's title, entry count and first and last items, and every common config
 * value. Loading has to come first. The registries, the tab and the config spec are only read
 * after the mod has registered into them.
 */
package com.rentalix.natura.example;

import com.rentalix.natura.Natura;
import com.rentalix.natura.NaturaConfig;
import com.rentalix.natura.registry.ModCreativeModeTabs;

import java.util.List;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Plays the host: starts the mod through the stand-in's mod loading and prints what it registered.
 */
public final class Main {
    private Main() {
    }

    /**
     * Only the first registry argument matters here, so args is ignored.
     */
    public static void main(String[] args) {
        StandInModLoader.load(Natura.class);
        System.out.println("blocks: " + count(ForgeRegistries.BLOCKS));
        System.out.println("items: " + count(ForgeRegistries.ITEMS));
        System.out.println("features: " + count(ForgeRegistries.FEATURES));
        System.out.println("entity types: " + count(ForgeRegistries.ENTITY_TYPES));
        System.out.println("block entity types: " + count(ForgeRegistries.BLOCK_ENTITY_TYPES));

        CreativeModeTab tab = ModCreativeModeTabs.NATURA.get();
        // The tab is handed fresh display parameters before its entries are read on the next line.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters());
        List<ItemStack> entries = List.copyOf(tab.m_260957_());
        // This line needs at least one entry, because get(0) and get(size - 1) both index the
        // list.
        System.out.println("creative tab " + tab.m_40786_().getString() + ": " + entries.size() + " entries, first "
                + entries.get(0).m_41720_() + ", last " + entries.get(entries.size() - 1).m_41720_());

        // Each value is printed under its dotted path, for example a path of two names joined as
        // "a.b".
        for (ForgeConfigSpec.ConfigValue<?> value : NaturaConfig.SPEC.getValues()) {
            System.out.println("config " + String.join(".", value.getPath()) + " = " + value.get());
        }
    }

    private static <T> long count(IForgeRegistry<T> registry) {
        // Only values whose registry key has the namespace "natura" are counted, so vanilla
        // entries in the same registry are left out.
        return registry.getValues().stream().filter(value -> registry.getKey(value).m_135827_().equals("natura")).count();
    }
}
