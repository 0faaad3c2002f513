// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, registered under their
// vanilla ids so that tags and registry look-ups find them.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    public static final Block f_50016_ = register("air", new AirBlock(Properties.m_284310_().m_60910_()));
    /**
     * Water and lava are plain blocks here, not liquid blocks as in Minecraft, so they carry no
     * fluid state.
     */
    public static final Block f_49990_ = register("water", new Block(Properties.m_284310_().m_60910_()));
    public static final Block f_49991_ = register("lava", new Block(Properties.m_284310_().m_60910_().m_60953_(state -> 15)));
    public static final Block f_50440_ = register("grass_block", new Block(Properties.m_284310_().m_60977_().m_60978_(0.6F)));
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_50546_ = register("coarse_dirt", new Block(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_50599_ = register("podzol", new Block(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_152549_ = register("rooted_dirt", new Block(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_50093_ = register("farmland", new Block(Properties.m_284310_().m_60977_().m_60978_(0.6F)));
    public static final Block f_49992_ = register("sand", new FallingBlock(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_49994_ = register("gravel", new FallingBlock(Properties.m_284310_().m_60978_(0.6F)));
    public static final Block f_50058_ = register("glass", new GlassBlock(Properties.m_284310_().m_60978_(0.3F).m_60955_()));
    public static final Block f_50134_ = register("netherrack", new Block(Properties.m_284310_().m_60978_(0.4F)));
    public static final Block f_50135_ = register("soul_sand", new Block(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_50136_ = register("soul_soil", new Block(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_50137_ = register("basalt", new RotatedPillarBlock(Properties.m_284310_().m_60978_(1.25F)));
    public static final Block f_50138_ = register("polished_basalt", new RotatedPillarBlock(Properties.m_284310_().m_60978_(1.25F)));
    public static final Block f_152597_ = register("smooth_basalt", new Block(Properties.m_284310_().m_60978_(1.25F)));
    public static final Block f_50450_ = register("magma_block", new Block(Properties.m_284310_().m_60977_().m_60978_(0.5F).m_60953_(state -> 3)));
    public static final Block f_50699_ = register("crimson_nylium", new Block(Properties.m_284310_().m_60977_().m_60978_(0.4F)));
    public static final Block f_50690_ = register("warped_nylium", new Block(Properties.m_284310_().m_60977_().m_60978_(0.4F)));
    public static final Block f_50730_ = register("blackstone", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_50197_ = register("nether_bricks", new Block(Properties.m_284310_().m_60978_(2.0F)));
    public static final Block f_50452_ = register("nether_wart_block", new Block(Properties.m_284310_().m_60978_(1.0F)));
    public static final Block f_49999_ = register("oak_log", new RotatedPillarBlock(Properties.m_284310_().m_60978_(2.0F)));
    public static final Block f_50011_ = register("oak_wood", new RotatedPillarBlock(Properties.m_284310_().m_60978_(2.0F)));
    public static final Block f_50705_ = register("oak_planks", new Block(Properties.m_284310_().m_60978_(2.0F)));
    public static final Block f_50050_ = register("oak_leaves", new LeavesBlock(Properties.m_284310_().m_60978_(0.2F).m_60977_().m_60955_()));
    /**
     * A bush here, not Minecraft's sapling class, so it never grows into a tree.
     */
    public static final Block f_50746_ = register("oak_sapling", new BushBlock(Properties.m_284310_().m_60910_().m_60977_().m_60966_()));
    /**
     * Doors, trapdoors, buttons and plates get a null block set type where Minecraft passes the
     * oak set.
     */
    public static final Block f_50154_ = register("oak_door", new DoorBlock(Properties.m_284310_().m_60978_(3.0F).m_60955_(), null));
    public static final Block f_50216_ = register("oak_trapdoor", new TrapDoorBlock(Properties.m_284310_().m_60978_(3.0F).m_60955_(), null));
    public static final Block f_50132_ = register("oak_fence", new FenceBlock(Properties.m_284310_().m_60978_(2.0F)));
    public static final Block f_50192_ = register("oak_fence_gate", new FenceGateBlock(Properties.m_284310_().m_60978_(2.0F), null));
    /**
     * Sensitivity is null for both plates, where Minecraft uses EVERYTHING for oak and MOBS for
     * stone.
     */
    public static final Block f_50167_ = register("oak_pressure_plate", new PressurePlateBlock(null, Properties.m_284310_().m_60910_().m_60978_(0.5F), null));
    public static final Block f_50251_ = register("oak_button", new ButtonBlock(Properties.m_284310_().m_60910_().m_60978_(0.5F), null, 30, true));
    public static final Block f_50398_ = register("oak_slab", new SlabBlock(Properties.m_284310_().m_60978_(2.0F)));
    public static final Block f_50165_ = register("stone_pressure_plate", new PressurePlateBlock(null, Properties.m_284310_().m_60910_().m_60978_(0.5F), null));
    public static final Block f_50094_ = register("furnace", new FurnaceBlock(Properties.m_284310_().m_60978_(3.5F)));
    public static final Block f_50091_ = register("crafting_table", new CraftingTableBlock(Properties.m_284310_().m_60978_(2.5F)));
    public static final Block f_50078_ = register("bookshelf", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_50041_ = register("white_wool", new Block(Properties.m_284310_().m_60978_(0.8F)));
    public static final Block f_50036_ = register("dead_bush", new BushBlock(Properties.m_284310_().m_60910_().m_60966_()));
    /**
     * No effect is passed, where Minecraft gives the poppy night vision.
     */
    public static final Block f_50112_ = register("poppy", new FlowerBlock(null, 5, Properties.m_284310_().m_60910_().m_60966_()));
    public static final Block f_50191_ = register("vine", new VineBlock(Properties.m_284310_().m_60910_().m_60977_().m_60978_(0.2F)));
    public static final Block f_50092_ = register("wheat", new CropBlock(Properties.m_284310_().m_60910_().m_60977_().m_60966_()));
    /**
     * Brown mushroom is a bush here and the mushroom blocks are plain blocks, unlike Minecraft's
     * mushroom classes.
     */
    public static final Block f_50073_ = register("brown_mushroom", new BushBlock(Properties.m_284310_().m_60910_().m_60977_().m_60966_().m_60953_(state -> 1)));
    public static final Block f_50181_ = register("red_mushroom_block", new Block(Properties.m_284310_().m_60978_(0.2F)));
    public static final Block f_50182_ = register("mushroom_stem", new Block(Properties.m_284310_().m_60978_(0.2F)));

    private Blocks() {
    }

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
