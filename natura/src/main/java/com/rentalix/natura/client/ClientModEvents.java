/*
 * Client-only handlers on the mod event bus that set up how blocks, entities and tints render.
 * Client setup queues render-layer assignments through the cutout and translucent helpers: doors,
 * trapdoors, saplings, crops, leaves, plants and pots go to one layer, and glass and clouds go to
 * the other. Entity renderers are bound for two entity types. Color handlers give maple, amaranth
 * and three biome-tinted leaf blocks their tints, and the item handlers reuse the block fallback
 * colors because item stacks carry no level or position.
 */
package com.rentalix.natura.client;

import com.rentalix.natura.client.renderer.HeatscarSpiderRenderer;
import com.rentalix.natura.client.renderer.NitroCreeperRenderer;
import com.rentalix.natura.registry.ModBlocks;
import com.rentalix.natura.registry.ModEntities;

import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.RegistryObject;

/**
 * modid must match the mod's id, and value limits subscription to the client distribution, so none
 * of these handlers is registered on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "natura", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientModEvents {
    private ClientModEvents() {
    }

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the lambda on the main thread after the parallel setup event, so the
        // render-layer calls happen there rather than on a worker thread.
        event.enqueueWork(() -> {
            cutout(ModBlocks.MAPLE_DOOR, ModBlocks.SILVERBELL_DOOR, ModBlocks.AMARANTH_DOOR, ModBlocks.TIGER_DOOR,
                    ModBlocks.WILLOW_DOOR, ModBlocks.EUCALYPTUS_DOOR, ModBlocks.HOPSEED_DOOR, ModBlocks.SAKURA_DOOR,
                    ModBlocks.REDWOOD_DOOR, ModBlocks.REDWOOD_BARK_DOOR, ModBlocks.GHOSTWOOD_DOOR,
                    ModBlocks.BLOODWOOD_DOOR, ModBlocks.DARKWOOD_DOOR, ModBlocks.FUSEWOOD_DOOR,
                    ModBlocks.MAPLE_TRAPDOOR, ModBlocks.SILVERBELL_TRAPDOOR, ModBlocks.AMARANTH_TRAPDOOR,
                    ModBlocks.TIGER_TRAPDOOR, ModBlocks.WILLOW_TRAPDOOR, ModBlocks.EUCALYPTUS_TRAPDOOR,
                    ModBlocks.HOPSEED_TRAPDOOR, ModBlocks.SAKURA_TRAPDOOR, ModBlocks.REDWOOD_TRAPDOOR,
                    ModBlocks.GHOSTWOOD_TRAPDOOR, ModBlocks.BLOODWOOD_TRAPDOOR, ModBlocks.DARKWOOD_TRAPDOOR,
                    ModBlocks.FUSEWOOD_TRAPDOOR, ModBlocks.THORN_VINES,
                    ModBlocks.MAPLE_SAPLING, ModBlocks.SILVERBELL_SAPLING, ModBlocks.AMARANTH_SAPLING,
                    ModBlocks.TIGER_SAPLING, ModBlocks.WILLOW_SAPLING, ModBlocks.EUCALYPTUS_SAPLING,
                    ModBlocks.HOPSEED_SAPLING, ModBlocks.SAKURA_SAPLING, ModBlocks.REDWOOD_SAPLING,
                    ModBlocks.GHOSTWOOD_SAPLING, ModBlocks.BLOODWOOD_SAPLING, ModBlocks.DARKWOOD_SAPLING,
                    ModBlocks.FUSEWOOD_SAPLING,
                    ModBlocks.BARLEY_CROP, ModBlocks.COTTON_CROP);
            cutout(ModBlocks.MAPLE_LEAVES, ModBlocks.SILVERBELL_LEAVES, ModBlocks.AMARANTH_LEAVES,
                    ModBlocks.TIGER_LEAVES, ModBlocks.WILLOW_LEAVES, ModBlocks.EUCALYPTUS_LEAVES,
                    ModBlocks.HOPSEED_LEAVES, ModBlocks.SAKURA_LEAVES, ModBlocks.REDWOOD_LEAVES,
                    ModBlocks.GHOSTWOOD_LEAVES, ModBlocks.BLOODWOOD_LEAVES, ModBlocks.DARKWOOD_LEAVES,
                    ModBlocks.FUSEWOOD_LEAVES, ModBlocks.WHITE_FLOWERING_DARKWOOD_LEAVES,
                    ModBlocks.GREEN_FLOWERING_DARKWOOD_LEAVES,
                    ModBlocks.GREEN_GLOWSHROOM, ModBlocks.BLUE_GLOWSHROOM, ModBlocks.PURPLE_GLOWSHROOM,
                    ModBlocks.GREEN_GLOWSHROOM_STEM, ModBlocks.BLUE_GLOWSHROOM_STEM, ModBlocks.PURPLE_GLOWSHROOM_STEM,
                    ModBlocks.GREEN_GLOWSHROOM_HEAD, ModBlocks.BLUE_GLOWSHROOM_HEAD, ModBlocks.PURPLE_GLOWSHROOM_HEAD,
                    ModBlocks.BLUEBELLS, ModBlocks.PAEONIA, ModBlocks.ROSE, ModBlocks.SHRUB,
                    ModBlocks.POTTED_BLUEBELLS, ModBlocks.POTTED_PAEONIA, ModBlocks.POTTED_ROSE, ModBlocks.POTTED_SHRUB,
                    ModBlocks.POTTED_GREEN_GLOWSHROOM, ModBlocks.POTTED_BLUE_GLOWSHROOM, ModBlocks.POTTED_PURPLE_GLOWSHROOM);
            // Glass and cloud blocks go to the translucent helper instead of cutout.
            translucent(ModBlocks.SOUL_GLASS, ModBlocks.HEAT_GLASS,
                    ModBlocks.WHITE_CLOUD, ModBlocks.DARK_CLOUD, ModBlocks.ASH_CLOUD, ModBlocks.SULFUR_CLOUD);
        });
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // HeatscarSpiderRenderer::new and NitroCreeperRenderer::new are passed as factories, not
        // instances, and each renderer is built later from its context.
        event.registerEntityRenderer(ModEntities.HEATSCAR_SPIDER.get(), HeatscarSpiderRenderer::new);
        event.registerEntityRenderer(ModEntities.NITRO_CREEPER.get(), NitroCreeperRenderer::new);
    }

    @SubscribeEvent
    public static void registerBlockColors(RegisterColorHandlersEvent.Block event) {
        // Maple leaves: fixed orange — 0xCC5718
        event.register((state, level, pos, tintIndex) -> 0xCC5718,
                ModBlocks.MAPLE_LEAVES.get());

        // Amaranth leaves: biome foliage color brightened by 0x222222, default 0x99D951
        event.register((state, level, pos, tintIndex) -> {
            // Both level and pos must be non-null to sample the biome; otherwise the fixed
            // fallback below is returned.
            if (level != null && pos != null) {
                // The channels are lightened one by one below. For example, a biome color of
                // 0x66AA30 becomes 0x88CC52, while a channel of 0xF0 would reach 0x112 and be
                // clamped to 0xFF.
                int base = BiomeColors.m_108804_(level, pos);
                // Lighten each channel of the biome foliage color, capped at 0xFF so that none
                // carries into the next
                int red = Math.min((base >> 16 & 0xFF) + 0x22, 0xFF);
                int green = Math.min((base >> 8 & 0xFF) + 0x22, 0xFF);
                int blue = Math.min((base & 0xFF) + 0x22, 0xFF);
                // Repacks the three channels as 0xRRGGBB with no alpha bits, the same form the
                // other handlers return.
                return red << 16 | green << 8 | blue;
            }
            return 0x99D951;
        }, ModBlocks.AMARANTH_LEAVES.get());

        // Biome-tinted leaves: eucalyptus, hopseed, redwood
        event.register((state, level, pos, tintIndex) -> {
            if (level != null && pos != null) {
                // These leaves take the biome foliage color unchanged. tintIndex is ignored here,
                // as in the other handlers, so every tinted face gets the same color.
                return BiomeColors.m_108804_(level, pos);
            }
            return 0x77AA6F; // default green
        }, ModBlocks.EUCALYPTUS_LEAVES.get(),
                ModBlocks.HOPSEED_LEAVES.get(),
                ModBlocks.REDWOOD_LEAVES.get());
    }

    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // Item forms have no level or position, so each handler returns the same constant that the
        // matching block handler uses as its fixed color or fallback.
        event.register((stack, tintIndex) -> 0xCC5718, ModBlocks.MAPLE_LEAVES.get());
        event.register((stack, tintIndex) -> 0x99D951, ModBlocks.AMARANTH_LEAVES.get());
        event.register((stack, tintIndex) -> 0x77AA6F,
                ModBlocks.EUCALYPTUS_LEAVES.get(),
                ModBlocks.HOPSEED_LEAVES.get(),
                ModBlocks.REDWOOD_LEAVES.get());
    }

    @SafeVarargs
    private static void cutout(RegistryObject<? extends Block>... blocks) {
        for (RegistryObject<? extends Block> block : blocks) {
            // block.get() needs the registry entry to be present, which holds by the time client
            // setup runs.
            ItemBlockRenderTypes.setRenderLayer(block.get(), RenderType.m_110463_());
        }
    }

    @SafeVarargs
    private static void translucent(RegistryObject<? extends Block>... blocks) {
        for (RegistryObject<? extends Block> block : blocks) {
            ItemBlockRenderTypes.setRenderLayer(block.get(), RenderType.m_110466_());
        }
    }
}
