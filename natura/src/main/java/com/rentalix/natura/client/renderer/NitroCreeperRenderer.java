/*
 * Draws creepers with the vanilla creeper renderer but swaps in a natura texture.
 */
package com.rentalix.natura.client.renderer;

import net.minecraft.client.renderer.entity.CreeperRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Creeper;

public class NitroCreeperRenderer extends CreeperRenderer {
    /**
     * The texture is built once and shared by every creeper this renderer draws.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("natura", "textures/entity/nitro_creeper.png");

    public NitroCreeperRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Creeper entity) {
        // Gives the same texture whatever the creeper's state.
        return TEXTURE;
    }
}
