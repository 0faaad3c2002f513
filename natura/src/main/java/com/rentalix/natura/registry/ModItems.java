/*
 * Declares the mod's items through a deferred register and appends each one to CREATIVE_TAB_ITEMS,
 * which the creative tab reads to fill its contents. Every field goes through the private register
 * helper, so the list order follows field declaration order, from the seeds to the two spawn eggs.
 * Constructors sit inside suppliers, so lookups such as ModBlocks.BARLEY_CROP.get() happen when
 * the register builds the items, not while this class initialises.
 */
package com.rentalix.natura.registry;

import com.rentalix.natura.item.GlowshroomStewItem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "natura");
    /**
     * Static initialisers run in textual order, and this list is declared before the item fields,
     * so it already exists when their initialisers call register. Moved below them, it would still
     * be null at that point and the add would throw.
     */
    public static final List<RegistryObject<? extends Item>> CREATIVE_TAB_ITEMS = new ArrayList<>();

    /**
     * The crop block is fetched inside the supplier, so its get() runs when the item is built
     * rather than while this class loads.
     */
    public static final RegistryObject<Item> BARLEY_SEEDS = register("barley_seeds", () -> new ItemNameBlockItem(ModBlocks.BARLEY_CROP.get(), new Item.Properties()));
    public static final RegistryObject<Item> COTTON_SEEDS = register("cotton_seeds", () -> new ItemNameBlockItem(ModBlocks.COTTON_CROP.get(), new Item.Properties()));
    public static final RegistryObject<Item> BARLEY = register("barley", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> BARLEY_FLOUR = register("barley_flour", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> WHEAT_FLOUR = register("wheat_flour", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> COTTON = register("cotton", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> GHOSTWOOD_FLETCHING = register("ghostwood_fletching", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SULFUR = register("sulfur", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> FLAMESTRING = register("flamestring", () -> new Item(new Item.Properties()));
    /**
     * Built inline rather than through berryFood because it uses different values and adds one
     * effect: 100 ticks, amplifier 0, chance 1.0F.
     */
    public static final RegistryObject<Item> POTASH_APPLE = register("potash_apple", () -> new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder()
                    .m_38760_(6)
                    .m_38758_(0.3F)
                    .effect(() -> new MobEffectInstance(MobEffects.f_19614_, 100, 0), 1.0F)
                    .m_38767_())));
    /**
     * berryFood is called once per supplier, so each of the four berries gets its own
     * FoodProperties instance holding identical values.
     */
    public static final RegistryObject<Item> BLIGHTBERRY = register("blightberry", () -> new Item(new Item.Properties().m_41489_(berryFood())));
    public static final RegistryObject<Item> DUSKBERRY = register("duskberry", () -> new Item(new Item.Properties().m_41489_(berryFood())));
    public static final RegistryObject<Item> SKYBERRY = register("skyberry", () -> new Item(new Item.Properties().m_41489_(berryFood())));
    public static final RegistryObject<Item> STINGBERRY = register("stingberry", () -> new Item(new Item.Properties().m_41489_(berryFood())));
    /**
     * The stew's food values and effects live in its own class; the constructor reference serves
     * as the supplier.
     */
    public static final RegistryObject<Item> GLOWSHROOM_STEW = register("glowshroom_stew", GlowshroomStewItem::new);
    /**
     * The entity type is passed as its RegistryObject rather than resolved here; the two ints are
     * the egg's two colours in 0xRRGGBB form.
     */
    public static final RegistryObject<Item> HEATSCAR_SPIDER_SPAWN_EGG =
            register("heatscar_spider_spawn_egg", () -> new ForgeSpawnEggItem(
                    ModEntities.HEATSCAR_SPIDER,
                    0xD9868C,
                    0xE6994C,
                    new Item.Properties()));
    public static final RegistryObject<Item> NITRO_CREEPER_SPAWN_EGG =
            register("nitro_creeper_spawn_egg", () -> new ForgeSpawnEggItem(
                    ModEntities.NITRO_CREEPER,
                    0x0B2D3A,
                    0xFA8002,
                    new Item.Properties()));

    private ModItems() {
    }

    // Registers the item and lists it for the creative tab
    private static <T extends Item> RegistryObject<T> register(String name, Supplier<T> item) {
        // Returns the same RegistryObject that goes into the list, so the field and the tab entry
        // refer to one object.
        RegistryObject<T> registeredItem = ITEMS.register(name, item);
        CREATIVE_TAB_ITEMS.add(registeredItem);
        return registeredItem;
    }

    /**
     * Returns a new FoodProperties on each call, with 2 for m_38760_, 0.1F for m_38758_, the flag
     * set by m_38766_, and no effects.
     */
    private static FoodProperties berryFood() {
        return new FoodProperties.Builder()
                .m_38760_(2)
                .m_38758_(0.1F)
                .m_38766_()
                .m_38767_();
    }
}
