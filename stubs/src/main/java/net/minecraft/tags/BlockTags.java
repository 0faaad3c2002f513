// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public final class BlockTags {
    public static final TagKey<Block> f_13106_ = create("logs");
    public static final TagKey<Block> f_13035_ = create("leaves");
    public static final TagKey<Block> f_278411_ = create("replaceable_by_trees");
    public static final TagKey<Block> f_144274_ = create("dirt");

    private BlockTags() {
    }

    private static TagKey<Block> create(String path) {
        return TagKey.m_203882_(ForgeRegistries.Keys.BLOCKS, new ResourceLocation(path));
    }
}
