/*
 * Exercises block behaviour in small worlds built by TestWorlds: which nether woods burn, what
 * clouds and thorns do to a player, bone-meal growth of a glowshroom, enchanting power and the
 * workbench menu, the netherrack furnace's block entity, crop growth and seeds, and the shrub's
 * shape and drops. Tests either call TestWorlds.start directly or go through TestWorlds.world,
 * which calls it before building a fresh level, so the mod is loaded before any registry entry is
 * read. Randomness comes from TestWorlds.fixed, where a roll of n gives min(n, bound - 1) and
 * floats give 0, so every growth outcome here is repeatable.
 */
package com.rentalix.natura.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentalix.natura.TestWorlds;
import com.rentalix.natura.registry.ModBlockEntities;
import com.rentalix.natura.registry.ModBlocks;
import com.rentalix.natura.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;

import org.junit.jupiter.api.Test;

class BlockBehaviourTest {
    /**
     * Shared spot for placed blocks; tests that need ground put it at y 63, one below.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @Test
    void netherWoodsDoNotBurnButFusewoodDoes() {
        TestWorlds.start();
        // All five of these must report not flammable with a fire spread of 0, including
        // fusewood's wood block, which differs from its log below.
        for (Block block : List.of(ModBlocks.GHOSTWOOD_PLANKS.get(), ModBlocks.DARKWOOD_LOG.get(), ModBlocks.BLOODWOOD_LEAVES.get(),
                ModBlocks.REDWOOD_LEAVES.get(), ModBlocks.FUSEWOOD_WOOD.get())) {
            // The block's own string is the failure message, so a broken entry names itself.
            assertFalse(block.isFlammable(block.m_49966_(), null, POS, Direction.UP), block.toString());
            assertEquals(0, block.getFireSpreadSpeed(block.m_49966_(), null, POS, Direction.UP));
        }
        // Only the fusewood log is expected to burn, with flammability and spread both at 5.
        Block fusewood = ModBlocks.FUSEWOOD_LOG.get();
        assertTrue(fusewood.isFlammable(fusewood.m_49966_(), null, POS, Direction.UP));
        assertEquals(5, fusewood.getFlammability(fusewood.m_49966_(), null, POS, Direction.UP));
        assertEquals(5, fusewood.getFireSpreadSpeed(fusewood.m_49966_(), null, POS, Direction.UP));
    }

    @Test
    void cloudsCatchAFallAndThornsHurt() {
        ServerLevel level = TestWorlds.world(Level.f_46428_, "minecraft:plains");
        Player player = new Player(level);
        // A fall distance of 12 is set first so that touching the cloud visibly resets it to 0.
        player.f_19789_ = 12.0F;
        level.m_7731_(POS, ModBlocks.WHITE_CLOUD.get().m_49966_(), 2);
        level.m_8055_(POS).m_60682_(level, POS, player);
        assertEquals(0.0F, player.f_19789_);

        // The same player then touches thorn vines: the assertions expect health of 19 and a
        // damage source whose id is "cactus".
        level.m_7731_(POS, ModBlocks.THORN_VINES.get().m_49966_(), 2);
        level.m_8055_(POS).m_60682_(level, POS, player);
        assertEquals(19.0F, player.m_21223_());
        assertEquals("cactus", player.m_21225_().m_19385_());
    }

    @Test
    void boneMealGrowsAGlowshroomIntoAGiantOnlyOnNetherGroundWithRoom() {
        ServerLevel level = TestWorlds.world(Level.f_46429_, "minecraft:nether_wastes");
        // A 9x9 netherrack floor one below POS, giving the glowshroom nether ground with room on
        // every side.
        TestWorlds.fill(level, POS.m_7918_(-4, -1, -4), POS.m_7918_(4, -1, 4), Blocks.f_50134_);
        GlowshroomBlock glowshroom = ModBlocks.BLUE_GLOWSHROOM.get();
        level.m_7731_(POS, glowshroom.m_49966_(), 2);
        // Checked before growing so a failed placement rule shows up here rather than as a missing
        // giant.
        assertTrue(level.m_8055_(POS).m_60710_(level, POS));
        // With fixed(0) the giant is the same each run: a stem at POS and a head five blocks up.
        glowshroom.m_214148_(level, TestWorlds.fixed(0), POS, level.m_8055_(POS));
        assertTrue(level.m_8055_(POS).m_60713_(ModBlocks.BLUE_GLOWSHROOM_STEM.get()));
        assertTrue(level.m_8055_(POS.m_6630_(5)).m_60713_(ModBlocks.BLUE_GLOWSHROOM_HEAD.get()));

        // Second level with only the block under the glowshroom as ground and a block two above
        // it, leaving no room; growth must leave the glowshroom in place.
        ServerLevel cramped = TestWorlds.world(Level.f_46429_, "minecraft:nether_wastes");
        cramped.m_7731_(POS.m_7495_(), Blocks.f_50134_.m_49966_(), 2);
        cramped.m_7731_(POS.m_6630_(2), Blocks.f_50134_.m_49966_(), 2);
        cramped.m_7731_(POS, glowshroom.m_49966_(), 2);
        glowshroom.m_214148_(cramped, TestWorlds.fixed(0), POS, cramped.m_8055_(POS));
        assertTrue(cramped.m_8055_(POS).m_60713_(glowshroom));

        // Swapping the ground under it for another vanilla block must make the glowshroom unable
        // to stay there.
        cramped.m_7731_(POS.m_7495_(), Blocks.f_50450_.m_49966_(), 2);
        assertFalse(cramped.m_8055_(POS).m_60710_(cramped, POS));
    }

    @Test
    void bookshelvesPowerEnchantingAndWorkbenchesOpenACraftingMenuThatStaysOpenBesideThem() {
        ServerLevel level = TestWorlds.world(Level.f_46428_, "minecraft:plains");
        Block shelf = ModBlocks.SAKURA_BOOKSHELF.get();
        // The bookshelf adds 1.0 enchanting power while its plain planks add 0.
        assertEquals(1.0F, shelf.getEnchantPowerBonus(shelf.m_49966_(), level, POS));
        assertEquals(0.0F, ModBlocks.SAKURA_PLANKS.get().getEnchantPowerBonus(ModBlocks.SAKURA_PLANKS.get().m_49966_(), level, POS));

        Player player = new Player(level);
        // The player stands two blocks from the workbench's centre so the menu starts out valid.
        player.m_6034_(0.5D, 65.0D, 2.5D);
        level.m_7731_(POS, ModBlocks.WILLOW_WORKBENCH.get().m_49966_(), 2);
        level.m_8055_(POS).m_60664_(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(POS));
        assertInstanceOf(CraftingMenu.class, player.f_36096_);
        assertTrue(player.f_36096_.m_6875_(player));
        // Removing the workbench must invalidate the open menu, which shows the menu checks for
        // the block itself.
        level.m_7471_(POS, false);
        assertFalse(player.f_36096_.m_6875_(player));
    }

    @Test
    void netherrackFurnaceOpensTheFurnaceMenuOnItsOwnBlockEntityType() {
        ServerLevel level = TestWorlds.world(Level.f_46429_, "minecraft:nether_wastes");
        BlockState furnace = ModBlocks.NETHERRACK_FURNACE.get().m_49966_();
        level.m_7731_(POS, furnace, 2);
        // The cast holds only if placing the furnace creates a furnace block entity at POS.
        AbstractFurnaceBlockEntity entity = (AbstractFurnaceBlockEntity) level.m_7702_(POS);
        assertEquals(ModBlockEntities.NETHERRACK_FURNACE.get(), entity.m_58903_());
        // The block entity type must accept the furnace's own state, and it must report the recipe
        // type and non-null ticker asserted below.
        assertTrue(entity.m_58903_().m_155262_(furnace));
        assertEquals(RecipeType.f_44108_, entity.recipeType());
        assertNotNull(ModBlocks.NETHERRACK_FURNACE.get().m_142354_(level, furnace, ModBlockEntities.NETHERRACK_FURNACE.get()));

        Player player = new Player(level);
        furnace.m_60664_(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(POS));
        assertInstanceOf(FurnaceMenu.class, player.f_36096_);
    }

    @Test
    void cropsGrowInLightAndGiveTheirOwnSeeds() {
        ServerLevel level = TestWorlds.world(Level.f_46428_, "minecraft:plains");
        NaturaCropBlock barley = ModBlocks.BARLEY_CROP.get();
        // The seed item comes from the block, not the state: cotton is given barley's state and
        // still returns cotton seeds.
        assertEquals(ModItems.BARLEY_SEEDS.get(), barley.m_7397_(level, POS, barley.m_49966_()).m_41720_());
        assertEquals(ModItems.COTTON_SEEDS.get(), ModBlocks.COTTON_CROP.get().m_7397_(level, POS, barley.m_49966_()).m_41720_());
        level.m_7731_(POS, barley.m_49966_(), 2);
        // One random tick with fixed(0) in the open plains level moves the crop from age 0 to 1.
        barley.m_213898_(barley.m_49966_(), level, POS, TestWorlds.fixed(0));
        assertEquals(1, level.m_8055_(POS).m_61143_(CropBlock.f_52244_));
        // With a block three above shading it, a second tick with the same roll leaves the age at
        // 1.
        level.m_7731_(POS.m_6630_(3), Blocks.f_50134_.m_49966_(), 2);
        barley.m_213898_(level.m_8055_(POS), level, POS, TestWorlds.fixed(0));
        assertEquals(1, level.m_8055_(POS).m_61143_(CropBlock.f_52244_));
        // The seed item places the barley crop, closing the loop from crop to seed and back.
        assertEquals(ModBlocks.BARLEY_CROP.get(), ((BlockItem) ModItems.BARLEY_SEEDS.get()).m_40614_());
    }

    @Test
    void shrubHasItsShapeAndDropsOneOfItsFourSeeds() {
        ServerLevel level = TestWorlds.world(Level.f_46428_, "minecraft:plains");
        ShrubBlock shrub = ModBlocks.SHRUB.get();
        // Expected shape in sixteenths of a block: 2 to 14 across both horizontal axes and 0 to 13
        // high.
        assertEquals(Block.m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 13.0D, 14.0D),
                shrub.m_5940_(shrub.m_49966_(), level, POS, CollisionContext.m_82749_()));
        List<Item> seeds = List.of(ModItems.BARLEY_SEEDS.get(), ModItems.COTTON_SEEDS.get(), Items.f_42404_, Items.f_42578_);
        // fixed(roll) returns roll whenever the bound exceeds it, so rolls 0 to 3 pick the seeds
        // in list order; this needs a bound of at least 4.
        for (int roll = 0; roll < 4; roll++) {
            assertEquals(seeds.get(roll), ShrubBlock.randomSeed(TestWorlds.fixed(roll)));
        }
        // Breaking with an empty hand must leave exactly one item entity in the level, holding one
        // of the four seeds.
        shrub.m_6240_(level, new Player(level), POS, shrub.m_49966_(), null, new ItemStack(Items.f_41852_));
        List<Entity> dropped = new ArrayList<>();
        level.m_8583_().forEach(dropped::add);
        assertEquals(1, dropped.size());
        assertTrue(seeds.contains(((ItemEntity) dropped.get(0)).m_32055_().m_41720_()));
    }
}
