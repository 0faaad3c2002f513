/*
 * JUnit tests that check the mod's registrations, creative tab contents and config against fixed
 * expectations. Each test first calls TestWorlds.start(), then reads the Forge registries, the
 * Natura tab or NaturaConfig. The natura helper narrows a registry to entries under the natura
 * namespace, and the counts compare against it. The last test also shows that turning off one
 * config flag makes a tree feature return false.
 */
package com.rentalix.natura;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentalix.natura.registry.ModBlocks;
import com.rentalix.natura.registry.ModCreativeModeTabs;
import com.rentalix.natura.registry.ModItems;
import com.rentalix.natura.world.feature.NaturaTreeFeature;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startRegistersEveryEntry() {
        TestWorlds.start();
        // Blocks whose registry key also names an item are counted as having items. With 246
        // blocks and 224 of those, 22 blocks lack a matching item.
        List<net.minecraft.world.level.block.Block> blocks = natura(ForgeRegistries.BLOCKS);
        long withItems = blocks.stream().filter(block -> ForgeRegistries.ITEMS.containsKey(ForgeRegistries.BLOCKS.getKey(block))).count();
        assertEquals(246, blocks.size());
        assertEquals(224, withItems);
        assertEquals(20, blocks.stream().filter(block -> block instanceof FlowerPotBlock).count());
        assertEquals(241, natura(ForgeRegistries.ITEMS).size());
        assertEquals(4, natura(ForgeRegistries.FEATURES).size());
        assertEquals(2, natura(ForgeRegistries.ENTITY_TYPES).size());
        assertTrue(ModCreativeModeTabs.NATURA.isPresent());
        // The flag must sit under the worldgen section, and the path is compared as its separate
        // segments.
        assertEquals(List.of("worldgen", "generateOverworldTrees"), NaturaConfig.GENERATE_OVERWORLD_TREES.getPath());
    }

    @Test
    void creativeTabListsBlocksThenItemsInDeclarationOrder() {
        TestWorlds.start();
        CreativeModeTab tab = ModCreativeModeTabs.NATURA.get();
        // m_269498_ is called with fresh display parameters before any stack is read from the tab.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters());
        List<Item> expected = new ArrayList<>();
        // The expected order is every creative-tab block's item, followed by every creative-tab
        // item. So the first entry is a block's item and the last is a spawn egg.
        ModBlocks.CREATIVE_TAB_BLOCKS.forEach(block -> expected.add(block.get().m_5456_()));
        ModItems.CREATIVE_TAB_ITEMS.forEach(item -> expected.add(item.get()));

        assertEquals("itemGroup.natura", tab.m_40786_().m_214077_().m_237508_());
        assertEquals(ModBlocks.REDWOOD_SAPLING.get().m_5456_(), tab.m_40787_().m_41720_());
        // Only the items are compared, not stack counts, and the order must match exactly.
        assertEquals(expected, tab.m_260957_().stream().map(ItemStack::m_41720_).toList());
        assertEquals(ModBlocks.MAPLE_PLANKS.get().m_5456_(), expected.get(0));
        assertEquals(ModItems.NITRO_CREEPER_SPAWN_EGG.get(), expected.get(expected.size() - 1));
    }

    @Test
    void configHasItsSectionsAndDefaultsAndAChangeReachesItsReader() {
        TestWorlds.start();
        List<String> paths = NaturaConfig.SPEC.getValues().stream().map(value -> String.join(".", value.getPath())).toList();
        // Values are joined with dots. The list fixes both the names and their order, and the next
        // assertion's defaults line up with it by position.
        assertEquals(List.of("worldgen.generateOverworldTrees", "worldgen.generateNetherTrees",
                "worldgen.treeSpawnChanceMultiplier", "worldgen.generateRedwoodInPlainsSavanna",
                "compat.redwoodFastLeafDecayCompat"), paths);
        assertEquals(List.of(true, true, 1.2D, true, false),
                NaturaConfig.SPEC.getValues().stream().map(ForgeConfigSpec.ConfigValue::get).toList());

        ServerLevel level = TestWorlds.world(Level.f_46428_, "minecraft:forest");
        // The filled layer spans -8 to 24 on x and z at height 63, just below the feature origin
        // at y 64.
        TestWorlds.fill(level, new BlockPos(-8, 63, -8), new BlockPos(24, 63, 24), Blocks.f_50440_);
        NaturaTreeFeature feature = new NaturaTreeFeature(NoneFeatureConfiguration.f_67815_);
        FeaturePlaceContext<NoneFeatureConfiguration> context =
                new FeaturePlaceContext<>(level, TestWorlds.fixed(0), new BlockPos(0, 64, 0), NoneFeatureConfiguration.f_67816_);
        NaturaConfig.GENERATE_OVERWORLD_TREES.set(false);
        try {
            assertFalse(feature.m_142674_(context));
        } finally {
            NaturaConfig.GENERATE_OVERWORLD_TREES.set(true);
        }
        assertTrue(feature.m_142674_(context));
    }

    private static <T> List<T> natura(IForgeRegistry<T> registry) {
        // Keeps the values whose key's m_135827_ equals natura. The returned list cannot be
        // modified.
        return registry.getValues().stream().filter(value -> registry.getKey(value).m_135827_().equals("natura")).toList();
    }

}
