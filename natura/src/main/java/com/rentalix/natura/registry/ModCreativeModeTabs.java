/*
 * Registers one creative tab under the natura namespace through a deferred register, with a
 * translation key as its title. The icon and contents lambdas call get() on registry objects from
 * ModBlocks and ModItems, so they must run only after those entries exist. Blocks are listed
 * before items, each in the insertion order of its list.
 */
package com.rentalix.natura.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "natura");

    public static final RegistryObject<CreativeModeTab> NATURA = CREATIVE_MODE_TABS.register("natura", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.natura"))
            .m_257737_(() -> new ItemStack(ModBlocks.REDWOOD_SAPLING.get()))
            .m_257501_((parameters, output) -> {
                ModBlocks.CREATIVE_TAB_BLOCKS.forEach(block -> output.m_246326_(block.get()));
                ModItems.CREATIVE_TAB_ITEMS.forEach(item -> output.m_246326_(item.get()));
            })
            .m_257652_());

    /**
     * Private constructor, since the class only holds static registry entries.
     */
    private ModCreativeModeTabs() {
    }
}
