/*
 * Checks that the mod's spawn eggs make mobs with the expected attributes and renderer textures,
 * and that blocks and items get their render layers and tint colours. The colour test reads the
 * block and item colour tables from the loader returned by TestWorlds.start, and compares tints
 * both inside a level and with no level at all.
 */
package com.rentalix.natura.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentalix.natura.TestWorlds;
import com.rentalix.natura.registry.ModBlocks;
import com.rentalix.natura.registry.ModEntities;
import com.rentalix.natura.registry.ModItems;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

class EntityAndClientTest {
    @Test
    @SuppressWarnings("unchecked")
    void spawnEggsMakeTheirMobsWithAttributesAndRenderers() {
        ServerLevel level = TestWorlds.world(Level.f_46429_, "minecraft:nether_wastes");
        // A null tag on the egg gives its default entity type, which must be the registered mob.
        EntityType<?> spider = ((SpawnEggItem) ModItems.HEATSCAR_SPIDER_SPAWN_EGG.get()).m_43228_(null);
        EntityType<?> creeper = ((SpawnEggItem) ModItems.NITRO_CREEPER_SPAWN_EGG.get()).m_43228_(null);
        assertEquals(ModEntities.HEATSCAR_SPIDER.get(), spider);
        assertEquals(ModEntities.NITRO_CREEPER.get(), creeper);
        assertEquals(MobCategory.MONSTER, spider.m_20674_());

        // Both mobs are built in a nether level; heatscar starts at 16 health and nitro at a speed
        // attribute of 0.25.
        LivingEntity heatscar = (LivingEntity) spider.m_20615_(level);
        LivingEntity nitro = (LivingEntity) creeper.m_20615_(level);
        assertEquals(16.0F, heatscar.m_21223_());
        assertEquals(0.25D, nitro.m_21133_(Attributes.f_22279_));

        // Renderer texture paths are compared, and the nitro texture must actually be on the
        // classpath.
        assertEquals(new ResourceLocation("natura", "textures/entity/heatscar_spider.png"), texture(spider, heatscar));
        assertEquals(new ResourceLocation("natura", "textures/entity/nitro_creeper.png"), texture(creeper, nitro));
        assertTrue(getClass().getClassLoader().getResource("assets/natura/textures/entity/nitro_creeper.png") != null);
    }

    @Test
    void blocksGetTheirLayersAndLeavesTheirColours() {
        StandInModLoader loader = TestWorlds.start();
        // Door and potted shrub share one layer, the sulfur cloud uses another, and planks a
        // third.
        assertEquals(RenderType.m_110463_(), ItemBlockRenderTypes.m_109282_(ModBlocks.MAPLE_DOOR.get().m_49966_()));
        assertEquals(RenderType.m_110463_(), ItemBlockRenderTypes.m_109282_(ModBlocks.POTTED_SHRUB.get().m_49966_()));
        assertEquals(RenderType.m_110466_(), ItemBlockRenderTypes.m_109282_(ModBlocks.SULFUR_CLOUD.get().m_49966_()));
        assertEquals(RenderType.m_110451_(), ItemBlockRenderTypes.m_109282_(ModBlocks.MAPLE_PLANKS.get().m_49966_()));

        ServerLevel level = TestWorlds.world(Level.f_46428_, "minecraft:plains");
        BlockPos pos = new BlockPos(0, 64, 0);
        // The biome's foliage colour at pos is the base for the tints that follow the biome.
        int foliage = level.m_204166_(pos).m_203334_().m_47542_();
        assertEquals(0xCC5718, loader.blockColors.m_92577_(ModBlocks.MAPLE_LEAVES.get().m_49966_(), level, pos, 0));
        // Amaranth adds 0x222222 to the foliage as a plain integer; a foliage of 0x77AB2F, for
        // instance, would give 0x99CD51.
        assertEquals(foliage + 0x222222, loader.blockColors.m_92577_(ModBlocks.AMARANTH_LEAVES.get().m_49966_(), level, pos, 0));
        // With no level, amaranth falls back to a fixed colour, and hopseed does the same below;
        // redwood uses the foliage unchanged.
        assertEquals(0x99D951, loader.blockColors.m_92577_(ModBlocks.AMARANTH_LEAVES.get().m_49966_(), null, null, 0));
        assertEquals(foliage, loader.blockColors.m_92577_(ModBlocks.REDWOOD_LEAVES.get().m_49966_(), level, pos, 0));
        assertEquals(0x77AA6F, loader.blockColors.m_92577_(ModBlocks.HOPSEED_LEAVES.get().m_49966_(), null, null, 0));

        // Item tints match the block's no-level colours; eucalyptus uses tint index 1 and is
        // expected to give the same value as hopseed.
        assertEquals(0xCC5718, loader.itemColors.m_92676_(new ItemStack(ModBlocks.MAPLE_LEAVES.get()), 0));
        assertEquals(0x99D951, loader.itemColors.m_92676_(new ItemStack(ModBlocks.AMARANTH_LEAVES.get()), 0));
        assertEquals(0x77AA6F, loader.itemColors.m_92676_(new ItemStack(ModBlocks.EUCALYPTUS_LEAVES.get()), 1));
    }

    /**
     * Looks up the registered renderer provider for the type, builds a renderer and asks it for
     * the entity's texture; the unchecked casts hold only if the provider matches the entity.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Entity> ResourceLocation texture(EntityType<?> type, Entity entity) {
        EntityRendererProvider<T> provider = (EntityRendererProvider<T>) EntityRenderers.PROVIDERS.get(type);
        return provider.m_174009_(new EntityRendererProvider.Context()).m_5478_((T) entity);
    }
}
