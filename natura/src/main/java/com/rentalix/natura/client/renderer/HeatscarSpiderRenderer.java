/*
 * Draws spiders with the vanilla spider renderer but swaps in a natura texture.
 */
package com.rentalix.natura.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SpiderRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Spider;

public class HeatscarSpiderRenderer extends SpiderRenderer<Spider> {
    /**
     * The texture is built once and shared by every spider this renderer draws.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("natura", "textures/entity/heatscar_spider.png");

    public HeatscarSpiderRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Spider entity) {
        // Gives the same texture whatever the spider's state.
        return TEXTURE;
    }
}
