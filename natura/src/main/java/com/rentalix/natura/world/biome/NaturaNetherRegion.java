/*
 * Adds one biome, the desolate grotto, to TerraBlender's nether regions by mapping it to a single
 * climate parameter point.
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

public class NaturaNetherRegion extends Region {
    /**
     * The region type is fixed to NETHER; only the name and the weight come from the caller.
     */
    public NaturaNetherRegion(ResourceLocation name, int weight) {
        super(name, RegionType.NETHER, weight);
    }

    @Override
    public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
        // The arguments follow the order addBiome expects: temperature 0.7 to 1.0, humidity -1.0
        // to -0.4, continentalness and erosion 0.0 to 1.0, depth as the single point 0.0,
        // weirdness 0.2 to 0.55, then an offset of 0.0F and the biome key.
        this.addBiome(mapper,
                Climate.Parameter.m_186822_(0.7F, 1.0F),
                Climate.Parameter.m_186822_(-1.0F, -0.4F),
                Climate.Parameter.m_186822_(0.0F, 1.0F),
                Climate.Parameter.m_186822_(0.0F, 1.0F),
                Climate.Parameter.m_186820_(0.0F),
                Climate.Parameter.m_186822_(0.2F, 0.55F),
                0.0F,
                NaturaBiomes.DESOLATE_GROTTO);
    }
}
