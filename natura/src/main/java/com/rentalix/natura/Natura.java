/*
 * Runs when Forge builds the mod class. It attaches all six deferred registers to the mod event
 * bus, registers the common config, and adds two listeners that fire later in loading. Everything
 * is attached in the constructor so the registers are on the bus before it fires its registry
 * events. The listeners then set up biome regions and give the custom mobs their attributes.
 */
package com.rentalix.natura;

import com.rentalix.natura.registry.ModBlockEntities;
import com.rentalix.natura.registry.ModBlocks;
import com.rentalix.natura.registry.ModCreativeModeTabs;
import com.rentalix.natura.registry.ModEntities;
import com.rentalix.natura.registry.ModFeatures;
import com.rentalix.natura.registry.ModItems;
import com.rentalix.natura.world.biome.NaturaBiomes;

import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Spider;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The class Forge constructs. ClientModEvents reaches the mod bus through its own annotation.
 */
@Mod("natura")
public class Natura {
    public Natura() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Registers are only attached here. Their suppliers run during the registry events, which
        // is when ModBlockEntities reads the registered netherrack furnace block.
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModCreativeModeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        ModFeatures.FEATURES.register(modEventBus);
        ModEntities.ENTITY_TYPES.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITY_TYPES.register(modEventBus);
        // NaturaConfig.SPEC is registered as a COMMON config, and its values are what Main prints.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, NaturaConfig.SPEC);
        // Both listeners are method references on this instance, so the bus keeps the instance
        // reachable.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::entityAttributes);
    }

    /**
     * Every call builds a new NaturaBiomes and runs its region setup as queued work.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        // TerraBlender regions are registered off the parallel setup thread.
        event.enqueueWork(() -> new NaturaBiomes().onTerraBlenderInitialized());
    }

    /**
     * Both get() calls depend on the entity types having been registered before this event fires.
     */
    private void entityAttributes(EntityAttributeCreationEvent event) {
        // The host refuses a living entity type without attributes, so each takes its vanilla base's.
        event.put(ModEntities.HEATSCAR_SPIDER.get(), Spider.m_33815_().m_22265_());
        event.put(ModEntities.NITRO_CREEPER.get(), Creeper.m_32318_().m_22265_());
    }
}
