/*
 * A TerraBlender overworld region that adds back the vanilla overworld biomes, changing none of
 * them.
 */
package com.rentalix.natura.world.biome;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

import terrablender.api.Region;
import terrablender.api.RegionType;

public class NaturaOverworldRegion extends Region {
    /**
     * The weight is passed to TerraBlender unchanged and sets how often this region is picked
     * against the others.
     */
    public NaturaOverworldRegion(ResourceLocation name, int weight) {
        super(name, RegionType.OVERWORLD, weight);
    }

    /**
     * The empty builder lambda makes no replacements, so every vanilla overworld biome keeps its
     * own climate points.
     */
    @Override
    public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
        // The mod has no overworld biome of its own, so the vanilla ones stay, none swapped.
        this.addModifiedVanillaOverworldBiomes(mapper, builder -> {
        });
    }
}
