/*
 * Loads the mod and checks its biome regions and biome data. The first overworld and nether
 * regions are read back: the overworld region may only add vanilla biomes, and the nether region
 * must map exactly one climate point to the desolate grotto, whose tag membership and JSON file
 * are then checked.
 */
package com.rentalix.natura.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Pair;
import com.rentalix.natura.TestWorlds;
import com.rentalix.natura.world.biome.NaturaBiomes;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

import org.junit.jupiter.api.Test;

import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.Regions;

class BiomeTest {
    @Test
    void regionsRegisterAndTheNetherOneMapsTheDesolateGrotto() throws Exception {
        TestWorlds.start();
        // Index 0 of each region list is taken as the mod's region.
        Region overworld = Regions.get(RegionType.OVERWORLD).get(0);
        Region nether = Regions.get(RegionType.NETHER).get(0);
        assertEquals(new ResourceLocation("natura", "overworld"), overworld.getName());
        assertEquals(2, nether.getWeight());

        List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> vanilla = new ArrayList<>();
        // A null registry is passed, and every biome the overworld region adds must be in the
        // minecraft namespace.
        overworld.addBiomes(null, vanilla::add);
        assertTrue(vanilla.stream().allMatch(pair -> pair.getSecond().m_135782_().m_135827_().equals("minecraft")));

        List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapped = new ArrayList<>();
        nether.addBiomes(null, mapped::add);
        // The exact climate point expected; the list must contain this one pair and nothing else.
        Climate.ParameterPoint point = Climate.m_186798_(Climate.Parameter.m_186822_(0.7F, 1.0F),
                Climate.Parameter.m_186822_(-1.0F, -0.4F), Climate.Parameter.m_186822_(0.0F, 1.0F),
                Climate.Parameter.m_186822_(0.0F, 1.0F), Climate.Parameter.m_186820_(0.0F),
                Climate.Parameter.m_186822_(0.2F, 0.55F), 0.0F);
        assertEquals(List.of(Pair.of(point, NaturaBiomes.DESOLATE_GROTTO)), mapped);

        ResourceLocation grotto = NaturaBiomes.DESOLATE_GROTTO.m_135782_();
        assertTrue(BiomeTags.f_207612_.contains(grotto));
        // The biome's JSON path is built from its id, and the file must have a temperature and
        // exactly 11 features.
        String file = "data/natura/worldgen/biome/" + grotto.m_135815_() + ".json";
        try (InputStreamReader reader = new InputStreamReader(getClass().getClassLoader().getResourceAsStream(file), StandardCharsets.UTF_8)) {
            JsonObject biome = JsonParser.parseReader(reader).getAsJsonObject();
            assertNotNull(biome.get("temperature"));
            assertEquals(11, biome.getAsJsonArray("features").size());
        }
    }
}
