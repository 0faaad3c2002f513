/*
 * Declares every block of the "natura" namespace and queues it on a Forge DeferredRegister, mostly
 * one static field per block built through small factory helpers. Almost every helper funnels into
 * registerBlock, which queues the block, records it in CREATIVE_TAB_BLOCKS and queues a same-named
 * item on ModItems.ITEMS. The exceptions are crop() and pottedFlower(), which register the block
 * alone, so those blocks get no item and no tab entry. Blocks are not built when the fields
 * initialize; each field holds a RegistryObject whose supplier runs later, during the registry
 * event. Some suppliers call get() on other fields (stairs on planks, glowshrooms on stems and
 * heads, pots on their plants), so the field declaration order is also the registration order
 * these lookups depend on.
 */
package com.rentalix.natura.registry;

import com.rentalix.natura.block.CloudBlock;
import com.rentalix.natura.block.FusewoodLogBlock;
import com.rentalix.natura.block.GlowshroomBlock;
import com.rentalix.natura.block.NaturaBookshelfBlock;
import com.rentalix.natura.block.NaturaCropBlock;
import com.rentalix.natura.block.NaturaSaplingBlock;
import com.rentalix.natura.block.NaturaWorkbenchBlock;
import com.rentalix.natura.block.NetherrackFurnaceBlock;
import com.rentalix.natura.block.NonFlammableBlock;
import com.rentalix.natura.block.NonFlammableLeavesBlock;
import com.rentalix.natura.block.NonFlammableRotatedPillarBlock;
import com.rentalix.natura.block.RedwoodLeavesBlock;
import com.rentalix.natura.block.RoseBlock;
import com.rentalix.natura.block.ShrubBlock;
import com.rentalix.natura.block.ThornVinesBlock;
import com.rentalix.natura.world.tree.NaturaTreeType;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state; all registration happens as a side effect of class initialization, in
 * the textual order of the fields below.
 */
public final class ModBlocks {
    /**
     * Queues blocks under the "natura" namespace, so a name such as "maple_planks" becomes the id
     * natura:maple_planks. register() only stores the supplier; the block object is built later,
     * when Forge fires the block registry event, which is why every helper passes a lambda rather
     * than an instance. This field must stay above every registering field: static fields
     * initialize top to bottom, and a helper running first would see BLOCKS as null and throw
     * NullPointerException.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "natura");
    /**
     * Filled as a side effect of registerBlock, so its order matches the declaration order of the
     * fields below. Crops and potted plants go straight to BLOCKS and never appear here. Like
     * BLOCKS, it must be declared above the first registering field, or the first add() would hit
     * a null list.
     */
    public static final List<RegistryObject<? extends Block>> CREATIVE_TAB_BLOCKS = new ArrayList<>();

    /**
     * Overworld planks. The argument is a wood prefix: "maple" registers natura:maple_planks plus
     * a block item with the same name.
     */
    public static final RegistryObject<Block> MAPLE_PLANKS = planks("maple");
    public static final RegistryObject<Block> SILVERBELL_PLANKS = planks("silverbell");
    public static final RegistryObject<Block> AMARANTH_PLANKS = planks("amaranth");
    public static final RegistryObject<Block> TIGER_PLANKS = planks("tiger");
    public static final RegistryObject<Block> WILLOW_PLANKS = planks("willow");
    public static final RegistryObject<Block> EUCALYPTUS_PLANKS = planks("eucalyptus");
    public static final RegistryObject<Block> HOPSEED_PLANKS = planks("hopseed");
    public static final RegistryObject<Block> SAKURA_PLANKS = planks("sakura");
    public static final RegistryObject<Block> REDWOOD_PLANKS = planks("redwood");

    /**
     * Nether planks use the same properties as the overworld ones and the same "_planks" suffix,
     * but the block class is NonFlammableBlock.
     */
    public static final RegistryObject<Block> GHOSTWOOD_PLANKS = netherPlanks("ghostwood");
    public static final RegistryObject<Block> BLOODWOOD_PLANKS = netherPlanks("bloodwood");
    public static final RegistryObject<Block> DARKWOOD_PLANKS = netherPlanks("darkwood");
    public static final RegistryObject<Block> FUSEWOOD_PLANKS = netherPlanks("fusewood");

    /**
     * Plain RotatedPillarBlock logs; "sakura" becomes sakura_log.
     */
    public static final RegistryObject<RotatedPillarBlock> MAPLE_LOG = log("maple");
    public static final RegistryObject<RotatedPillarBlock> SILVERBELL_LOG = log("silverbell");
    public static final RegistryObject<RotatedPillarBlock> AMARANTH_LOG = log("amaranth");
    public static final RegistryObject<RotatedPillarBlock> TIGER_LOG = log("tiger");
    public static final RegistryObject<RotatedPillarBlock> WILLOW_LOG = log("willow");
    public static final RegistryObject<RotatedPillarBlock> EUCALYPTUS_LOG = log("eucalyptus");
    public static final RegistryObject<RotatedPillarBlock> HOPSEED_LOG = log("hopseed");
    public static final RegistryObject<RotatedPillarBlock> SAKURA_LOG = log("sakura");
    /**
     * bark() takes the full registry name rather than a prefix, so these register exactly as
     * written: redwood_bark, redwood_heart and redwood_root.
     */
    public static final RegistryObject<Block> REDWOOD_BARK = bark("redwood_bark");
    public static final RegistryObject<Block> REDWOOD_HEART = bark("redwood_heart");
    public static final RegistryObject<Block> REDWOOD_ROOT = bark("redwood_root");

    /**
     * Ghostwood and darkwood use the NonFlammableRotatedPillarBlock log class, bloodwood gets a
     * non-flammable bark block registered under its full name, and fusewood has its own helper and
     * block class.
     */
    public static final RegistryObject<RotatedPillarBlock> GHOSTWOOD_LOG = netherLog("ghostwood");
    public static final RegistryObject<Block> BLOODWOOD_BARK = netherBark("bloodwood_bark");
    public static final RegistryObject<RotatedPillarBlock> DARKWOOD_LOG = netherLog("darkwood");
    public static final RegistryObject<RotatedPillarBlock> FUSEWOOD_LOG = fusewoodLog();

    /**
     * Each stair takes the planks RegistryObject of its wood, and its supplier calls get() on it.
     * The planks field is declared above, so its entry is queued earlier, and the stair supplier
     * only runs after the plank block exists. Moving a stair field above its planks would not
     * break class initialization, but the lookup would then run against a block that is not
     * registered yet.
     */
    public static final RegistryObject<StairBlock> MAPLE_STAIRS = stairs("maple", MAPLE_PLANKS);
    public static final RegistryObject<StairBlock> SILVERBELL_STAIRS = stairs("silverbell", SILVERBELL_PLANKS);
    public static final RegistryObject<StairBlock> AMARANTH_STAIRS = stairs("amaranth", AMARANTH_PLANKS);
    public static final RegistryObject<StairBlock> TIGER_STAIRS = stairs("tiger", TIGER_PLANKS);
    public static final RegistryObject<StairBlock> WILLOW_STAIRS = stairs("willow", WILLOW_PLANKS);
    public static final RegistryObject<StairBlock> EUCALYPTUS_STAIRS = stairs("eucalyptus", EUCALYPTUS_PLANKS);
    public static final RegistryObject<StairBlock> HOPSEED_STAIRS = stairs("hopseed", HOPSEED_PLANKS);
    public static final RegistryObject<StairBlock> SAKURA_STAIRS = stairs("sakura", SAKURA_PLANKS);
    public static final RegistryObject<StairBlock> REDWOOD_STAIRS = stairs("redwood", REDWOOD_PLANKS);
    public static final RegistryObject<StairBlock> GHOSTWOOD_STAIRS = stairs("ghostwood", GHOSTWOOD_PLANKS);
    public static final RegistryObject<StairBlock> BLOODWOOD_STAIRS = stairs("bloodwood", BLOODWOOD_PLANKS);
    public static final RegistryObject<StairBlock> DARKWOOD_STAIRS = stairs("darkwood", DARKWOOD_PLANKS);
    public static final RegistryObject<StairBlock> FUSEWOOD_STAIRS = stairs("fusewood", FUSEWOOD_PLANKS);

    /**
     * Slabs take only a name, so every wood's slab copies the same vanilla block's properties,
     * unlike stairs, which copy from their own planks.
     */
    public static final RegistryObject<SlabBlock> MAPLE_SLAB = slab("maple");
    public static final RegistryObject<SlabBlock> SILVERBELL_SLAB = slab("silverbell");
    public static final RegistryObject<SlabBlock> AMARANTH_SLAB = slab("amaranth");
    public static final RegistryObject<SlabBlock> TIGER_SLAB = slab("tiger");
    public static final RegistryObject<SlabBlock> WILLOW_SLAB = slab("willow");
    public static final RegistryObject<SlabBlock> EUCALYPTUS_SLAB = slab("eucalyptus");
    public static final RegistryObject<SlabBlock> HOPSEED_SLAB = slab("hopseed");
    public static final RegistryObject<SlabBlock> SAKURA_SLAB = slab("sakura");
    public static final RegistryObject<SlabBlock> REDWOOD_SLAB = slab("redwood");
    public static final RegistryObject<SlabBlock> GHOSTWOOD_SLAB = slab("ghostwood");
    public static final RegistryObject<SlabBlock> BLOODWOOD_SLAB = slab("bloodwood");
    public static final RegistryObject<SlabBlock> DARKWOOD_SLAB = slab("darkwood");
    public static final RegistryObject<SlabBlock> FUSEWOOD_SLAB = slab("fusewood");

    /**
     * Doors go through the three-argument registerBlock so their item is a DoubleHighBlockItem
     * instead of a plain BlockItem.
     */
    public static final RegistryObject<DoorBlock> MAPLE_DOOR = door("maple");
    public static final RegistryObject<DoorBlock> SILVERBELL_DOOR = door("silverbell");
    public static final RegistryObject<DoorBlock> AMARANTH_DOOR = door("amaranth");
    public static final RegistryObject<DoorBlock> TIGER_DOOR = door("tiger");
    public static final RegistryObject<DoorBlock> WILLOW_DOOR = door("willow");
    public static final RegistryObject<DoorBlock> EUCALYPTUS_DOOR = door("eucalyptus");
    public static final RegistryObject<DoorBlock> HOPSEED_DOOR = door("hopseed");
    public static final RegistryObject<DoorBlock> SAKURA_DOOR = door("sakura");
    public static final RegistryObject<DoorBlock> REDWOOD_DOOR = door("redwood");
    /**
     * The prefix "redwood_bark" yields the id redwood_bark_door, next to the plain redwood_door
     * above.
     */
    public static final RegistryObject<DoorBlock> REDWOOD_BARK_DOOR = door("redwood_bark");
    public static final RegistryObject<DoorBlock> GHOSTWOOD_DOOR = door("ghostwood");
    public static final RegistryObject<DoorBlock> BLOODWOOD_DOOR = door("bloodwood");
    public static final RegistryObject<DoorBlock> DARKWOOD_DOOR = door("darkwood");
    public static final RegistryObject<DoorBlock> FUSEWOOD_DOOR = door("fusewood");

    /**
     * Trapdoors all share one vanilla base block and the same BlockSetType as the wooden doors,
     * buttons and pressure plates.
     */
    public static final RegistryObject<TrapDoorBlock> MAPLE_TRAPDOOR = trapdoor("maple");
    public static final RegistryObject<TrapDoorBlock> SILVERBELL_TRAPDOOR = trapdoor("silverbell");
    public static final RegistryObject<TrapDoorBlock> AMARANTH_TRAPDOOR = trapdoor("amaranth");
    public static final RegistryObject<TrapDoorBlock> TIGER_TRAPDOOR = trapdoor("tiger");
    public static final RegistryObject<TrapDoorBlock> WILLOW_TRAPDOOR = trapdoor("willow");
    public static final RegistryObject<TrapDoorBlock> EUCALYPTUS_TRAPDOOR = trapdoor("eucalyptus");
    public static final RegistryObject<TrapDoorBlock> HOPSEED_TRAPDOOR = trapdoor("hopseed");
    public static final RegistryObject<TrapDoorBlock> SAKURA_TRAPDOOR = trapdoor("sakura");
    public static final RegistryObject<TrapDoorBlock> REDWOOD_TRAPDOOR = trapdoor("redwood");
    public static final RegistryObject<TrapDoorBlock> GHOSTWOOD_TRAPDOOR = trapdoor("ghostwood");
    public static final RegistryObject<TrapDoorBlock> BLOODWOOD_TRAPDOOR = trapdoor("bloodwood");
    public static final RegistryObject<TrapDoorBlock> DARKWOOD_TRAPDOOR = trapdoor("darkwood");
    public static final RegistryObject<TrapDoorBlock> FUSEWOOD_TRAPDOOR = trapdoor("fusewood");

    /**
     * Bookshelves use the mod's NaturaBookshelfBlock class; "tiger" registers tiger_bookshelf.
     */
    public static final RegistryObject<NaturaBookshelfBlock> MAPLE_BOOKSHELF = bookshelf("maple");
    public static final RegistryObject<NaturaBookshelfBlock> SILVERBELL_BOOKSHELF = bookshelf("silverbell");
    public static final RegistryObject<NaturaBookshelfBlock> AMARANTH_BOOKSHELF = bookshelf("amaranth");
    public static final RegistryObject<NaturaBookshelfBlock> TIGER_BOOKSHELF = bookshelf("tiger");
    public static final RegistryObject<NaturaBookshelfBlock> WILLOW_BOOKSHELF = bookshelf("willow");
    public static final RegistryObject<NaturaBookshelfBlock> EUCALYPTUS_BOOKSHELF = bookshelf("eucalyptus");
    public static final RegistryObject<NaturaBookshelfBlock> HOPSEED_BOOKSHELF = bookshelf("hopseed");
    public static final RegistryObject<NaturaBookshelfBlock> SAKURA_BOOKSHELF = bookshelf("sakura");
    public static final RegistryObject<NaturaBookshelfBlock> REDWOOD_BOOKSHELF = bookshelf("redwood");
    public static final RegistryObject<NaturaBookshelfBlock> GHOSTWOOD_BOOKSHELF = bookshelf("ghostwood");
    public static final RegistryObject<NaturaBookshelfBlock> BLOODWOOD_BOOKSHELF = bookshelf("bloodwood");
    public static final RegistryObject<NaturaBookshelfBlock> DARKWOOD_BOOKSHELF = bookshelf("darkwood");
    public static final RegistryObject<NaturaBookshelfBlock> FUSEWOOD_BOOKSHELF = bookshelf("fusewood");

    /**
     * Workbenches use NaturaWorkbenchBlock; registry names follow the "<wood>_workbench" pattern.
     */
    public static final RegistryObject<NaturaWorkbenchBlock> MAPLE_WORKBENCH = workbench("maple");
    public static final RegistryObject<NaturaWorkbenchBlock> SILVERBELL_WORKBENCH = workbench("silverbell");
    public static final RegistryObject<NaturaWorkbenchBlock> AMARANTH_WORKBENCH = workbench("amaranth");
    public static final RegistryObject<NaturaWorkbenchBlock> TIGER_WORKBENCH = workbench("tiger");
    public static final RegistryObject<NaturaWorkbenchBlock> WILLOW_WORKBENCH = workbench("willow");
    public static final RegistryObject<NaturaWorkbenchBlock> EUCALYPTUS_WORKBENCH = workbench("eucalyptus");
    public static final RegistryObject<NaturaWorkbenchBlock> HOPSEED_WORKBENCH = workbench("hopseed");
    public static final RegistryObject<NaturaWorkbenchBlock> SAKURA_WORKBENCH = workbench("sakura");
    public static final RegistryObject<NaturaWorkbenchBlock> REDWOOD_WORKBENCH = workbench("redwood");
    public static final RegistryObject<NaturaWorkbenchBlock> GHOSTWOOD_WORKBENCH = workbench("ghostwood");
    public static final RegistryObject<NaturaWorkbenchBlock> BLOODWOOD_WORKBENCH = workbench("bloodwood");
    public static final RegistryObject<NaturaWorkbenchBlock> DARKWOOD_WORKBENCH = workbench("darkwood");
    public static final RegistryObject<NaturaWorkbenchBlock> FUSEWOOD_WORKBENCH = workbench("fusewood");

    /**
     * cloud() takes the full name, so these four are registered as written, all with the same
     * CloudBlock properties.
     */
    public static final RegistryObject<Block> WHITE_CLOUD = cloud("white_cloud");
    public static final RegistryObject<Block> DARK_CLOUD = cloud("dark_cloud");
    public static final RegistryObject<Block> ASH_CLOUD = cloud("ash_cloud");
    public static final RegistryObject<Block> SULFUR_CLOUD = cloud("sulfur_cloud");

    /**
     * Heat sand is a vanilla FallingBlock built from copied properties; the two glass blocks share
     * one glass() helper.
     */
    public static final RegistryObject<FallingBlock> HEAT_SAND = heatSand();
    public static final RegistryObject<GlassBlock> SOUL_GLASS = glass("soul_glass");
    public static final RegistryObject<GlassBlock> HEAT_GLASS = glass("heat_glass");

    /**
     * All three soil entries are plain Block instances with identical copied properties; only the
     * registry name differs between them.
     */
    public static final RegistryObject<Block> TAINTED_SOIL = soil("tainted_soil");
    public static final RegistryObject<Block> TAINTED_FARMLAND_DRY = soil("tainted_farmland_dry");
    public static final RegistryObject<Block> TAINTED_FARMLAND_HEATED = soil("tainted_farmland_heated");

    /**
     * vine() takes the full name, so this registers natura:thorn_vines with a ThornVinesBlock.
     */
    public static final RegistryObject<ThornVinesBlock> THORN_VINES = vine("thorn_vines");

    /**
     * Single-instance netherrack blocks, each with a dedicated helper and a fixed name.
     */
    public static final RegistryObject<NetherrackFurnaceBlock> NETHERRACK_FURNACE = netherrackFurnace();
    public static final RegistryObject<PressurePlateBlock> NETHERRACK_PRESSURE_PLATE = netherrackPressurePlate();

    /**
     * Each sapling receives its NaturaTreeType alongside the name; the enum constant is what the
     * sapling block gets, so pairing a name with the wrong constant would register a sapling that
     * carries another tree's type.
     */
    public static final RegistryObject<NaturaSaplingBlock> MAPLE_SAPLING = sapling("maple", NaturaTreeType.MAPLE);
    public static final RegistryObject<NaturaSaplingBlock> SILVERBELL_SAPLING = sapling("silverbell", NaturaTreeType.SILVERBELL);
    public static final RegistryObject<NaturaSaplingBlock> AMARANTH_SAPLING = sapling("amaranth", NaturaTreeType.AMARANTH);
    public static final RegistryObject<NaturaSaplingBlock> TIGER_SAPLING = sapling("tiger", NaturaTreeType.TIGER);
    public static final RegistryObject<NaturaSaplingBlock> WILLOW_SAPLING = sapling("willow", NaturaTreeType.WILLOW);
    public static final RegistryObject<NaturaSaplingBlock> EUCALYPTUS_SAPLING = sapling("eucalyptus", NaturaTreeType.EUCALYPTUS);
    public static final RegistryObject<NaturaSaplingBlock> HOPSEED_SAPLING = sapling("hopseed", NaturaTreeType.HOPSEED);
    public static final RegistryObject<NaturaSaplingBlock> SAKURA_SAPLING = sapling("sakura", NaturaTreeType.SAKURA);
    public static final RegistryObject<NaturaSaplingBlock> REDWOOD_SAPLING = sapling("redwood", NaturaTreeType.REDWOOD);
    public static final RegistryObject<NaturaSaplingBlock> GHOSTWOOD_SAPLING = sapling("ghostwood", NaturaTreeType.GHOSTWOOD);
    public static final RegistryObject<NaturaSaplingBlock> BLOODWOOD_SAPLING = sapling("bloodwood", NaturaTreeType.BLOODWOOD);
    public static final RegistryObject<NaturaSaplingBlock> DARKWOOD_SAPLING = sapling("darkwood", NaturaTreeType.DARKWOOD);
    public static final RegistryObject<NaturaSaplingBlock> FUSEWOOD_SAPLING = sapling("fusewood", NaturaTreeType.FUSEWOOD);

    // Seeds are looked up lazily, since ModItems may not be initialized yet
    public static final RegistryObject<NaturaCropBlock> BARLEY_CROP = crop("barley", () -> ModItems.BARLEY_SEEDS.get());
    /**
     * The lambda also keeps ModItems.COTTON_SEEDS from being read during this class's static
     * initialization; it is only read inside the supplier passed to crop(), and that supplier is
     * handed to NaturaCropBlock.
     */
    public static final RegistryObject<NaturaCropBlock> COTTON_CROP = crop("cotton", () -> ModItems.COTTON_SEEDS.get());

    /**
     * Overworld "_wood" blocks copy the same base properties as bark() and override the map colour
     * with the same constant; redwood and bloodwood have no entry in this group.
     */
    public static final RegistryObject<Block> MAPLE_WOOD = wood("maple");
    public static final RegistryObject<Block> SILVERBELL_WOOD = wood("silverbell");
    public static final RegistryObject<Block> AMARANTH_WOOD = wood("amaranth");
    public static final RegistryObject<Block> TIGER_WOOD = wood("tiger");
    public static final RegistryObject<Block> WILLOW_WOOD = wood("willow");
    public static final RegistryObject<Block> EUCALYPTUS_WOOD = wood("eucalyptus");
    public static final RegistryObject<Block> HOPSEED_WOOD = wood("hopseed");
    public static final RegistryObject<Block> SAKURA_WOOD = wood("sakura");
    /**
     * The nether variants differ from the overworld ones only in using NonFlammableBlock.
     */
    public static final RegistryObject<Block> GHOSTWOOD_WOOD = netherWood("ghostwood");
    public static final RegistryObject<Block> DARKWOOD_WOOD = netherWood("darkwood");
    public static final RegistryObject<Block> FUSEWOOD_WOOD = netherWood("fusewood");

    /**
     * Leaves for the overworld woods use the vanilla LeavesBlock class directly.
     */
    public static final RegistryObject<LeavesBlock> MAPLE_LEAVES = leaves("maple");
    public static final RegistryObject<LeavesBlock> SILVERBELL_LEAVES = leaves("silverbell");
    public static final RegistryObject<LeavesBlock> AMARANTH_LEAVES = leaves("amaranth");
    public static final RegistryObject<LeavesBlock> TIGER_LEAVES = leaves("tiger");
    public static final RegistryObject<LeavesBlock> WILLOW_LEAVES = leaves("willow");
    public static final RegistryObject<LeavesBlock> EUCALYPTUS_LEAVES = leaves("eucalyptus");
    public static final RegistryObject<LeavesBlock> HOPSEED_LEAVES = leaves("hopseed");
    public static final RegistryObject<LeavesBlock> SAKURA_LEAVES = leaves("sakura");
    /**
     * Redwood leaves reuse the common leaves properties but are built as RedwoodLeavesBlock.
     */
    public static final RegistryObject<LeavesBlock> REDWOOD_LEAVES = redwoodLeaves("redwood");
    /**
     * Nether leaves are NonFlammableLeavesBlock instances; the two flowering darkwood variants
     * below register as white_flowering_darkwood_leaves and green_flowering_darkwood_leaves.
     */
    public static final RegistryObject<LeavesBlock> GHOSTWOOD_LEAVES = netherLeaves("ghostwood");
    public static final RegistryObject<LeavesBlock> BLOODWOOD_LEAVES = netherLeaves("bloodwood");
    public static final RegistryObject<LeavesBlock> DARKWOOD_LEAVES = netherLeaves("darkwood");
    public static final RegistryObject<LeavesBlock> FUSEWOOD_LEAVES = netherLeaves("fusewood");
    public static final RegistryObject<LeavesBlock> WHITE_FLOWERING_DARKWOOD_LEAVES = netherLeaves("white_flowering_darkwood");
    public static final RegistryObject<LeavesBlock> GREEN_FLOWERING_DARKWOOD_LEAVES = netherLeaves("green_flowering_darkwood");

    /**
     * Stems and heads are declared before the glowshrooms because each glowshroom field receives
     * these RegistryObjects, which must already be assigned (non-null) when glowshroom() captures
     * them.
     */
    public static final RegistryObject<RotatedPillarBlock> GREEN_GLOWSHROOM_STEM = glowshroomStem("green");
    public static final RegistryObject<RotatedPillarBlock> BLUE_GLOWSHROOM_STEM = glowshroomStem("blue");
    public static final RegistryObject<RotatedPillarBlock> PURPLE_GLOWSHROOM_STEM = glowshroomStem("purple");
    public static final RegistryObject<Block> GREEN_GLOWSHROOM_HEAD = glowshroomHead("green");
    public static final RegistryObject<Block> BLUE_GLOWSHROOM_HEAD = glowshroomHead("blue");
    public static final RegistryObject<Block> PURPLE_GLOWSHROOM_HEAD = glowshroomHead("purple");
    /**
     * Each glowshroom receives its own colour's stem and head RegistryObjects as suppliers;
     * GlowshroomBlock gets the suppliers, not the blocks, so nothing is resolved when the
     * glowshroom is constructed.
     */
    public static final RegistryObject<GlowshroomBlock> GREEN_GLOWSHROOM = glowshroom(
            "green", GREEN_GLOWSHROOM_STEM, GREEN_GLOWSHROOM_HEAD
    );
    public static final RegistryObject<GlowshroomBlock> BLUE_GLOWSHROOM = glowshroom(
            "blue", BLUE_GLOWSHROOM_STEM, BLUE_GLOWSHROOM_HEAD
    );
    public static final RegistryObject<GlowshroomBlock> PURPLE_GLOWSHROOM = glowshroom(
            "purple", PURPLE_GLOWSHROOM_STEM, PURPLE_GLOWSHROOM_HEAD
    );

    /**
     * Bluebells and paeonia are vanilla FlowerBlock instances; rose and shrub use mod classes.
     */
    public static final RegistryObject<FlowerBlock> BLUEBELLS = bluebells();
    public static final RegistryObject<FlowerBlock> PAEONIA = paeonia();
    public static final RegistryObject<RoseBlock> ROSE = rose();
    public static final RegistryObject<ShrubBlock> SHRUB = shrub();

    /**
     * Pot fields must come after the plant they hold: the RegistryObject must be non-null when
     * passed in, and its get() runs inside the pot supplier, so the plant has to be queued before
     * the pot.
     */
    public static final RegistryObject<FlowerPotBlock> POTTED_BLUEBELLS = pottedFlower("potted_bluebells", BLUEBELLS);
    public static final RegistryObject<FlowerPotBlock> POTTED_PAEONIA = pottedFlower("potted_paeonia", PAEONIA);
    public static final RegistryObject<FlowerPotBlock> POTTED_ROSE = pottedFlower("potted_rose", ROSE);
    public static final RegistryObject<FlowerPotBlock> POTTED_SHRUB = pottedFlower("potted_shrub", SHRUB);
    public static final RegistryObject<FlowerPotBlock> POTTED_GREEN_GLOWSHROOM = pottedFlower("potted_green_glowshroom", GREEN_GLOWSHROOM);
    public static final RegistryObject<FlowerPotBlock> POTTED_BLUE_GLOWSHROOM = pottedFlower("potted_blue_glowshroom", BLUE_GLOWSHROOM);
    public static final RegistryObject<FlowerPotBlock> POTTED_PURPLE_GLOWSHROOM = pottedFlower("potted_purple_glowshroom", PURPLE_GLOWSHROOM);
    /**
     * Potted saplings follow the same pattern, each pointing at the sapling field of the same wood
     * declared above.
     */
    public static final RegistryObject<FlowerPotBlock> POTTED_MAPLE_SAPLING = pottedFlower("potted_maple_sapling", MAPLE_SAPLING);
    public static final RegistryObject<FlowerPotBlock> POTTED_SILVERBELL_SAPLING = pottedFlower("potted_silverbell_sapling", SILVERBELL_SAPLING);
    public static final RegistryObject<FlowerPotBlock> POTTED_AMARANTH_SAPLING = pottedFlower("potted_amaranth_sapling", AMARANTH_SAPLING);
    public static final RegistryObject<FlowerPotBlock> POTTED_TIGER_SAPLING = pottedFlower("potted_tiger_sapling", TIGER_SAPLING);
    public static final RegistryObject<FlowerPotBlock> POTTED_WILLOW_SAPLING = pottedFlower("potted_willow_sapling", WILLOW_SAPLING);
    public static final RegistryObject<FlowerPotBlock> POTTED_EUCALYPTUS_SAPLING = pottedFlower("potted_eucalyptus_sapling", EUCALYPTUS_SAPLING);
    public static final RegistryObject<FlowerPotBlock> POTTED_HOPSEED_SAPLING = pottedFlower("potted_hopseed_sapling", HOPSEED_SAPLING);
    public static final RegistryObject<FlowerPotBlock> POTTED_SAKURA_SAPLING = pottedFlower("potted_sakura_sapling", SAKURA_SAPLING);
    public static final RegistryObject<FlowerPotBlock> POTTED_REDWOOD_SAPLING = pottedFlower("potted_redwood_sapling", REDWOOD_SAPLING);
    public static final RegistryObject<FlowerPotBlock> POTTED_GHOSTWOOD_SAPLING = pottedFlower("potted_ghostwood_sapling", GHOSTWOOD_SAPLING);
    public static final RegistryObject<FlowerPotBlock> POTTED_BLOODWOOD_SAPLING = pottedFlower("potted_bloodwood_sapling", BLOODWOOD_SAPLING);
    public static final RegistryObject<FlowerPotBlock> POTTED_DARKWOOD_SAPLING = pottedFlower("potted_darkwood_sapling", DARKWOOD_SAPLING);
    public static final RegistryObject<FlowerPotBlock> POTTED_FUSEWOOD_SAPLING = pottedFlower("potted_fusewood_sapling", FUSEWOOD_SAPLING);

    /**
     * Fences share one vanilla base block; "willow" registers willow_fence.
     */
    public static final RegistryObject<FenceBlock> MAPLE_FENCE = fence("maple");
    public static final RegistryObject<FenceBlock> SILVERBELL_FENCE = fence("silverbell");
    public static final RegistryObject<FenceBlock> AMARANTH_FENCE = fence("amaranth");
    public static final RegistryObject<FenceBlock> TIGER_FENCE = fence("tiger");
    public static final RegistryObject<FenceBlock> WILLOW_FENCE = fence("willow");
    public static final RegistryObject<FenceBlock> EUCALYPTUS_FENCE = fence("eucalyptus");
    public static final RegistryObject<FenceBlock> HOPSEED_FENCE = fence("hopseed");
    public static final RegistryObject<FenceBlock> SAKURA_FENCE = fence("sakura");
    public static final RegistryObject<FenceBlock> REDWOOD_FENCE = fence("redwood");
    public static final RegistryObject<FenceBlock> GHOSTWOOD_FENCE = fence("ghostwood");
    public static final RegistryObject<FenceBlock> BLOODWOOD_FENCE = fence("bloodwood");
    public static final RegistryObject<FenceBlock> DARKWOOD_FENCE = fence("darkwood");
    public static final RegistryObject<FenceBlock> FUSEWOOD_FENCE = fence("fusewood");

    /**
     * Fence gates copy one vanilla gate's properties and all pass the same WoodType constant,
     * whatever the wood prefix.
     */
    public static final RegistryObject<FenceGateBlock> MAPLE_FENCE_GATE = fenceGate("maple");
    public static final RegistryObject<FenceGateBlock> SILVERBELL_FENCE_GATE = fenceGate("silverbell");
    public static final RegistryObject<FenceGateBlock> AMARANTH_FENCE_GATE = fenceGate("amaranth");
    public static final RegistryObject<FenceGateBlock> TIGER_FENCE_GATE = fenceGate("tiger");
    public static final RegistryObject<FenceGateBlock> WILLOW_FENCE_GATE = fenceGate("willow");
    public static final RegistryObject<FenceGateBlock> EUCALYPTUS_FENCE_GATE = fenceGate("eucalyptus");
    public static final RegistryObject<FenceGateBlock> HOPSEED_FENCE_GATE = fenceGate("hopseed");
    public static final RegistryObject<FenceGateBlock> SAKURA_FENCE_GATE = fenceGate("sakura");
    public static final RegistryObject<FenceGateBlock> REDWOOD_FENCE_GATE = fenceGate("redwood");
    public static final RegistryObject<FenceGateBlock> GHOSTWOOD_FENCE_GATE = fenceGate("ghostwood");
    public static final RegistryObject<FenceGateBlock> BLOODWOOD_FENCE_GATE = fenceGate("bloodwood");
    public static final RegistryObject<FenceGateBlock> DARKWOOD_FENCE_GATE = fenceGate("darkwood");
    public static final RegistryObject<FenceGateBlock> FUSEWOOD_FENCE_GATE = fenceGate("fusewood");

    /**
     * Wooden pressure plates use Sensitivity.EVERYTHING, so any entity can press them, and share
     * the wooden BlockSetType used by the doors and trapdoors.
     */
    public static final RegistryObject<PressurePlateBlock> MAPLE_PRESSURE_PLATE = pressurePlate("maple");
    public static final RegistryObject<PressurePlateBlock> SILVERBELL_PRESSURE_PLATE = pressurePlate("silverbell");
    public static final RegistryObject<PressurePlateBlock> AMARANTH_PRESSURE_PLATE = pressurePlate("amaranth");
    public static final RegistryObject<PressurePlateBlock> TIGER_PRESSURE_PLATE = pressurePlate("tiger");
    public static final RegistryObject<PressurePlateBlock> WILLOW_PRESSURE_PLATE = pressurePlate("willow");
    public static final RegistryObject<PressurePlateBlock> EUCALYPTUS_PRESSURE_PLATE = pressurePlate("eucalyptus");
    public static final RegistryObject<PressurePlateBlock> HOPSEED_PRESSURE_PLATE = pressurePlate("hopseed");
    public static final RegistryObject<PressurePlateBlock> SAKURA_PRESSURE_PLATE = pressurePlate("sakura");
    public static final RegistryObject<PressurePlateBlock> REDWOOD_PRESSURE_PLATE = pressurePlate("redwood");
    public static final RegistryObject<PressurePlateBlock> GHOSTWOOD_PRESSURE_PLATE = pressurePlate("ghostwood");
    public static final RegistryObject<PressurePlateBlock> BLOODWOOD_PRESSURE_PLATE = pressurePlate("bloodwood");
    public static final RegistryObject<PressurePlateBlock> DARKWOOD_PRESSURE_PLATE = pressurePlate("darkwood");
    public static final RegistryObject<PressurePlateBlock> FUSEWOOD_PRESSURE_PLATE = pressurePlate("fusewood");

    /**
     * Buttons all share the same base properties, BlockSetType and press settings; only the name
     * changes.
     */
    public static final RegistryObject<ButtonBlock> MAPLE_BUTTON = button("maple");
    public static final RegistryObject<ButtonBlock> SILVERBELL_BUTTON = button("silverbell");
    public static final RegistryObject<ButtonBlock> AMARANTH_BUTTON = button("amaranth");
    public static final RegistryObject<ButtonBlock> TIGER_BUTTON = button("tiger");
    public static final RegistryObject<ButtonBlock> WILLOW_BUTTON = button("willow");
    public static final RegistryObject<ButtonBlock> EUCALYPTUS_BUTTON = button("eucalyptus");
    public static final RegistryObject<ButtonBlock> HOPSEED_BUTTON = button("hopseed");
    public static final RegistryObject<ButtonBlock> SAKURA_BUTTON = button("sakura");
    public static final RegistryObject<ButtonBlock> REDWOOD_BUTTON = button("redwood");
    public static final RegistryObject<ButtonBlock> GHOSTWOOD_BUTTON = button("ghostwood");
    public static final RegistryObject<ButtonBlock> BLOODWOOD_BUTTON = button("bloodwood");
    public static final RegistryObject<ButtonBlock> DARKWOOD_BUTTON = button("darkwood");
    public static final RegistryObject<ButtonBlock> FUSEWOOD_BUTTON = button("fusewood");

    /**
     * The private constructor keeps the class from being instantiated; it exists only for its
     * static fields.
     */
    private ModBlocks() {
    }

    /**
     * Builds a plain Block with properties copied through Properties.m_60926_ from a vanilla
     * Blocks constant; "maple" registers maple_planks.
     */
    private static RegistryObject<Block> planks(String wood) {
        return registerBlock(wood + "_planks", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)));
    }

    /**
     * Same properties and name pattern as planks(); only the class changes to NonFlammableBlock.
     */
    private static RegistryObject<Block> netherPlanks(String wood) {
        return registerBlock(
                wood + "_planks",
                () -> new NonFlammableBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_))
        );
    }

    /**
     * Logs are RotatedPillarBlock, so the block stores an axis; the name is the prefix plus
     * "_log".
     */
    private static RegistryObject<RotatedPillarBlock> log(String wood) {
        return registerBlock(
                wood + "_log",
                () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49999_))
        );
    }

    /**
     * Identical to log() apart from the NonFlammableRotatedPillarBlock class; both helpers copy
     * the same vanilla block's properties.
     */
    private static RegistryObject<RotatedPillarBlock> netherLog(String wood) {
        return registerBlock(
                wood + "_log",
                () -> new NonFlammableRotatedPillarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49999_))
        );
    }

    /**
     * The only log with a dedicated block class; the name is fixed, so calling this twice would
     * queue fusewood_log twice.
     */
    private static RegistryObject<RotatedPillarBlock> fusewoodLog() {
        return registerBlock(
                "fusewood_log",
                () -> new FusewoodLogBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49999_))
        );
    }

    /**
     * Takes a full name, not a wood prefix. The copied properties are then given a map colour with
     * m_284180_, which overrides the colour inherited from the vanilla block.
     */
    private static RegistryObject<Block> bark(String name) {
        return registerBlock(
                name,
                () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50011_).m_284180_(MapColor.f_283825_))
        );
    }

    /**
     * Same properties and colour override as bark(), built as NonFlammableBlock.
     */
    private static RegistryObject<Block> netherBark(String name) {
        return registerBlock(
                name,
                () -> new NonFlammableBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50011_)
                        .m_284180_(MapColor.f_283825_))
        );
    }

    /**
     * Both the base state (m_49966_) and the properties come from baseBlock.get(), which is only
     * called when the supplier runs during registration. The base block must therefore already be
     * registered at that point, which holds here because every planks field is declared before the
     * stairs.
     */
    private static RegistryObject<StairBlock> stairs(String wood, RegistryObject<Block> baseBlock) {
        return registerBlock(
                wood + "_stairs",
                () -> new StairBlock(baseBlock.get().m_49966_(), BlockBehaviour.Properties.m_60926_(baseBlock.get()))
        );
    }

    /**
     * Unlike stairs(), there is no base block parameter; all slabs copy from the same vanilla
     * slab.
     */
    private static RegistryObject<SlabBlock> slab(String wood) {
        return registerBlock(wood + "_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50398_)));
    }

    /**
     * The item function receives the door's RegistryObject and calls get() on it, so the item can
     * only be built after the door block is registered; the Item.Properties are left at their
     * defaults.
     */
    private static RegistryObject<DoorBlock> door(String wood) {
        return registerBlock(
                wood + "_door",
                () -> new DoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50154_), BlockSetType.f_271198_),
                block -> new DoubleHighBlockItem(block.get(), new Item.Properties())
        );
    }

    /**
     * Trapdoors use the default BlockItem from the two-argument registerBlock and the same
     * BlockSetType as door().
     */
    private static RegistryObject<TrapDoorBlock> trapdoor(String wood) {
        return registerBlock(
                wood + "_trapdoor",
                () -> new TrapDoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50216_), BlockSetType.f_271198_)
        );
    }

    /**
     * Copies properties from a single vanilla block for every wood; "redwood" registers
     * redwood_bookshelf.
     */
    private static RegistryObject<NaturaBookshelfBlock> bookshelf(String wood) {
        return registerBlock(
                wood + "_bookshelf",
                () -> new NaturaBookshelfBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50078_))
        );
    }

    /**
     * Same shape as bookshelf(), with the "_workbench" suffix and NaturaWorkbenchBlock.
     */
    private static RegistryObject<NaturaWorkbenchBlock> workbench(String wood) {
        return registerBlock(
                wood + "_workbench",
                () -> new NaturaWorkbenchBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50091_))
        );
    }

    /**
     * Starts from copied vanilla properties, then applies m_60978_ with 0.2F, replaces the sound
     * with a vanilla SoundType constant, and calls two argument-free setters. Each call returns
     * the same Properties builder, so the order only matters if two calls set the same value.
     */
    private static RegistryObject<Block> cloud(String name) {
        return registerBlock(
                name,
                () -> new CloudBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50041_)
                        .m_60978_(0.2F)
                        .m_60918_(SoundType.f_56745_)
                        .m_60910_()
                        .m_60955_())
        );
    }

    /**
     * A single fixed-name FallingBlock; the falling behaviour comes from the vanilla class.
     */
    private static RegistryObject<FallingBlock> heatSand() {
        return registerBlock(
                "heat_sand",
                () -> new FallingBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49992_))
        );
    }

    /**
     * Both glass blocks share this helper; the extra m_60955_ call is applied on top of the copied
     * vanilla properties.
     */
    private static RegistryObject<GlassBlock> glass(String name) {
        return registerBlock(
                name,
                () -> new GlassBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60955_())
        );
    }

    /**
     * Takes a full registry name; the three callers differ only in that name.
     */
    private static RegistryObject<Block> soil(String name) {
        return registerBlock(name, () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50136_)));
    }

    /**
     * The name is used as given, so the caller's "thorn_vines" is the id.
     */
    private static RegistryObject<ThornVinesBlock> vine(String name) {
        return registerBlock(
                name,
                () -> new ThornVinesBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50191_))
        );
    }

    /**
     * Fixed-name helper; the furnace behaviour lives in NetherrackFurnaceBlock, and this method
     * only supplies copied vanilla properties.
     */
    private static RegistryObject<NetherrackFurnaceBlock> netherrackFurnace() {
        return registerBlock(
                "netherrack_furnace",
                () -> new NetherrackFurnaceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50094_))
        );
    }

    /**
     * Same Sensitivity.EVERYTHING as the wooden plates, but a different BlockSetType and a
     * different vanilla base block.
     */
    private static RegistryObject<PressurePlateBlock> netherrackPressurePlate() {
        return registerBlock(
                "netherrack_pressure_plate",
                () -> new PressurePlateBlock(
                        PressurePlateBlock.Sensitivity.EVERYTHING,
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50165_),
                        BlockSetType.f_271479_
                )
        );
    }

    /**
     * The tree type is captured by the lambda and passed to the NaturaSaplingBlock constructor
     * when the block is built.
     */
    private static RegistryObject<NaturaSaplingBlock> sapling(String wood, NaturaTreeType treeType) {
        return registerBlock(
                wood + "_sapling",
                () -> new NaturaSaplingBlock(treeType, BlockBehaviour.Properties.m_60926_(Blocks.f_50746_))
        );
    }

    /**
     * Calls BLOCKS.register directly instead of registerBlock, so no block item is queued and the
     * crop does not appear in CREATIVE_TAB_BLOCKS; the seeds supplier is handed to NaturaCropBlock
     * unresolved.
     */
    private static RegistryObject<NaturaCropBlock> crop(String name, Supplier<? extends ItemLike> seeds) {
        RegistryObject<NaturaCropBlock> registeredBlock = BLOCKS.register(
                name + "_crop",
                () -> new NaturaCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_), seeds)
        );
        return registeredBlock;
    }

    /**
     * Same properties and colour override as bark(), but it takes a wood prefix and appends
     * "_wood".
     */
    private static RegistryObject<Block> wood(String wood) {
        return registerBlock(
                wood + "_wood",
                () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50011_).m_284180_(MapColor.f_283825_))
        );
    }

    /**
     * Non-flammable twin of wood(), with the same map colour override.
     */
    private static RegistryObject<Block> netherWood(String wood) {
        return registerBlock(
                wood + "_wood",
                () -> new NonFlammableBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50011_)
                        .m_284180_(MapColor.f_283825_))
        );
    }

    /**
     * Plain vanilla LeavesBlock with copied leaves properties; "sakura" registers sakura_leaves.
     */
    private static RegistryObject<LeavesBlock> leaves(String wood) {
        return registerBlock(
                wood + "_leaves",
                () -> new LeavesBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50050_))
        );
    }

    /**
     * Same properties as leaves(); the NonFlammableLeavesBlock class is the only difference.
     */
    private static RegistryObject<LeavesBlock> netherLeaves(String wood) {
        return registerBlock(
                wood + "_leaves",
                () -> new NonFlammableLeavesBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50050_))
        );
    }

    /**
     * Takes a prefix like the other leaf helpers; its only caller passes "redwood".
     */
    private static RegistryObject<LeavesBlock> redwoodLeaves(String wood) {
        return registerBlock(
                wood + "_leaves",
                () -> new RedwoodLeavesBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50050_))
        );
    }

    /**
     * Stem and head are kept as suppliers so the glowshroom never needs the stem or head blocks at
     * construction time. The light function returns 8 for every state, the same value the stem
     * uses.
     */
    private static RegistryObject<GlowshroomBlock> glowshroom(
            String color,
            Supplier<? extends RotatedPillarBlock> stem,
            Supplier<? extends Block> head
    ) {
        return registerBlock(
                color + "_glowshroom",
                () -> new GlowshroomBlock(
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50073_).m_60953_(state -> 8).m_60955_(),
                        stem,
                        head
                )
        );
    }

    /**
     * Built as RotatedPillarBlock, so stems keep an axis; properties come from a different vanilla
     * block than the heads.
     */
    private static RegistryObject<RotatedPillarBlock> glowshroomStem(String color) {
        return registerBlock(
                color + "_glowshroom_stem",
                () -> new RotatedPillarBlock(
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50182_).m_60953_(state -> 8).m_60955_()
                )
        );
    }

    /**
     * The light function returns 10 for every state, higher than the 8 given to stems and
     * glowshrooms.
     */
    private static RegistryObject<Block> glowshroomHead(String color) {
        return registerBlock(
                color + "_glowshroom_head",
                () -> new Block(
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50181_).m_60953_(state -> 10).m_60955_()
                )
        );
    }

    /**
     * Uses the FlowerBlock constructor that takes a MobEffect and an int duration; bluebells and
     * paeonia pass the same effect, the same 5 and the same base properties.
     */
    private static RegistryObject<FlowerBlock> bluebells() {
        return registerBlock(
                "bluebells",
                () -> new FlowerBlock(
                        MobEffects.f_19621_,
                        5,
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50112_)
                )
        );
    }

    /**
     * Same effect, duration and properties as bluebells(); only the name differs.
     */
    private static RegistryObject<FlowerBlock> paeonia() {
        return registerBlock(
                "paeonia",
                () -> new FlowerBlock(
                        MobEffects.f_19621_,
                        5,
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50112_)
                )
        );
    }

    /**
     * The rose copies the same vanilla flower properties as bluebells and paeonia, but its
     * behaviour comes from RoseBlock.
     */
    private static RegistryObject<RoseBlock> rose() {
        return registerBlock("rose", () -> new RoseBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50112_)));
    }

    /**
     * Copies a different vanilla block than the flowers, then applies m_60955_.
     */
    private static RegistryObject<ShrubBlock> shrub() {
        return registerBlock(
                "shrub",
                () -> new ShrubBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50036_).m_60955_())
        );
    }

    /**
     * Registers through BLOCKS directly, so pots get no item and no creative tab entry.
     * content.get() runs inside the supplier, so it needs the plant to be registered before the
     * pot is built. Properties start from m_284310_ rather than a copied block, and
     * PushReaction.DESTROY makes a piston break the pot instead of moving it.
     */
    private static RegistryObject<FlowerPotBlock> pottedFlower(String name, Supplier<? extends Block> content) {
        return BLOCKS.register(
                name,
                () -> new FlowerPotBlock(
                        content.get(),
                        BlockBehaviour.Properties.m_284310_()
                                .m_60955_()
                                .m_278166_(PushReaction.DESTROY)
                                .m_60966_()
                )
        );
    }

    /**
     * All fences copy one vanilla fence; "hopseed" registers hopseed_fence.
     */
    private static RegistryObject<FenceBlock> fence(String wood) {
        return registerBlock(
                wood + "_fence",
                () -> new FenceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50132_))
        );
    }

    /**
     * Every gate passes the same WoodType constant, which FenceGateBlock takes together with the
     * properties.
     */
    private static RegistryObject<FenceGateBlock> fenceGate(String wood) {
        return registerBlock(
                wood + "_fence_gate",
                () -> new FenceGateBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50192_), WoodType.f_61830_)
        );
    }

    /**
     * Wooden plates copy a different vanilla plate than netherrackPressurePlate() and use the
     * wooden BlockSetType.
     */
    private static RegistryObject<PressurePlateBlock> pressurePlate(String wood) {
        return registerBlock(
                wood + "_pressure_plate",
                () -> new PressurePlateBlock(
                        PressurePlateBlock.Sensitivity.EVERYTHING,
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50167_),
                        BlockSetType.f_271198_
                )
        );
    }

    /**
     * The ButtonBlock constructor takes ticks to stay pressed (30) and whether arrows can press it
     * (true); every wooden button shares these values.
     */
    private static RegistryObject<ButtonBlock> button(String wood) {
        return registerBlock(
                wood + "_button",
                () -> new ButtonBlock(
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50251_),
                        BlockSetType.f_271198_,
                        30,
                        true
                )
        );
    }

    /**
     * Default path for most blocks: the item is a plain BlockItem with default Item.Properties,
     * built from the registered block when the item registry event runs.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        return registerBlock(name, block, registeredBlock -> new BlockItem(
                registeredBlock.get(),
                new Item.Properties()
        ));
    }

    /**
     * The item function receives the block's RegistryObject instead of the block, so blocks such
     * as doors can pick their own item class while still resolving the block lazily.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(
            String name,
            Supplier<T> block,
            Function<RegistryObject<T>, Item> item
    ) {
        // Registering the same name twice on one DeferredRegister is rejected, and the same name
        // is also used for the item below, so block and item names must stay unique.
        RegistryObject<T> registeredBlock = BLOCKS.register(name, block);
        // Added right after the block is queued, so the list order follows the static field order
        // exactly.
        CREATIVE_TAB_BLOCKS.add(registeredBlock);
        // The item shares the block's name, e.g. natura:maple_planks for both. The lambda delays
        // item.apply until the item registry event, which Forge fires after blocks, so
        // registeredBlock.get() inside the item function finds the block already built.
        ModItems.ITEMS.register(name, () -> item.apply(registeredBlock));
        return registeredBlock;
    }
}
