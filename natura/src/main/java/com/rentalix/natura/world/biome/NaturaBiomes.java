/*
 * Holds the resource key for the desolate grotto biome and registers two TerraBlender regions, one
 * overworld and one nether, each with weight 2. onTerraBlenderInitialized is an instance method,
 * so it needs a NaturaBiomes instance to run.
 */
package com.rentalix.natura.world.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

import terrablender.api.Regions;

public final class NaturaBiomes {
    public static final ResourceKey<Biome> DESOLATE_GROTTO =
            ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("natura", "desolate_grotto"));

    public void onTerraBlenderInitialized() {
        Regions.register(new NaturaOverworldRegion(new ResourceLocation("natura", "overworld"), 2));
        Regions.register(new NaturaNetherRegion(new ResourceLocation("natura", "nether"), 2));
    }
}
