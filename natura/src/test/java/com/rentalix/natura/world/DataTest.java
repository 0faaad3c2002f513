/*
 * Checks the mod's registries against its data files, and both tests call TestWorlds.start()
 * before reading a registry. The first test ties log status to block names in both directions,
 * then checks that the logs list on the classpath names only registered blocks. The second test
 * requires each registered feature to have a configured feature, a placed feature and a biome
 * modifier file, and each of them must point back at that feature's id.
 */
package com.rentalix.natura.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentalix.natura.TestWorlds;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class DataTest {
    @Test
    void everyNaturaTrunkIsALogAndEveryLoggedIdIsRegistered() {
        TestWorlds.start();
        for (Block block : ForgeRegistries.BLOCKS.getValues()) {
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
            String path = id.m_135815_();
            // For example, natura:maple_log and natura:redwood_heart give true,
            // natura:maple_leaves gives false, and minecraft:oak_log gives false only because of
            // its namespace.
            boolean trunk = id.m_135827_().equals("natura") && (path.endsWith("_log") || path.endsWith("_wood")
                    || path.equals("redwood_bark") || path.equals("redwood_heart") || path.equals("redwood_root") || path.equals("bloodwood_bark"));
            // Outside the natura namespace both sides are false, so other blocks always pass; the
            // id string is the failure message.
            assertEquals(trunk, id.m_135827_().equals("natura") && block.m_49966_().m_204336_(BlockTags.f_13106_), id.toString());
        }
        // read takes the first logs.json on the classpath, and its values must be plain id
        // strings, since an object entry fails getAsString.
        for (JsonElement value : read("data/minecraft/tags/blocks/logs.json").getAsJsonArray("values")) {
            assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation(value.getAsString())), value.getAsString());
        }
        assertTrue(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("natura", "maple_log")) instanceof RotatedPillarBlock);
    }

    @Test
    void everyFeatureIsConfiguredPlacedAndAddedToBiomes() {
        TestWorlds.start();
        assertFalse(ForgeRegistries.FEATURES.getValues().isEmpty());
        for (var feature : ForgeRegistries.FEATURES.getValues()) {
            ResourceLocation id = ForgeRegistries.FEATURES.getKey(feature);
            JsonObject configured = read("data/natura/worldgen/configured_feature/" + id.m_135815_() + ".json");
            assertEquals(id.toString(), configured.get("type").getAsString());
            JsonObject placed = read("data/natura/worldgen/placed_feature/" + id.m_135815_() + ".json");
            assertEquals(id.toString(), placed.get("feature").getAsString());
            JsonObject modifier = read("data/natura/forge/biome_modifier/" + id.m_135815_() + ".json");
            assertEquals("forge:add_features", modifier.get("type").getAsString());
            assertEquals(id.toString(), modifier.get("features").getAsString());
            assertNotNull(modifier.get("biomes"));
        }
    }

    /**
     * A missing file fails the test with its path as the message, and content that is not a JSON
     * object throws from getAsJsonObject.
     */
    static JsonObject read(String file) {
        InputStream stream = DataTest.class.getClassLoader().getResourceAsStream(file);
        assertNotNull(stream, file);
        try (InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
