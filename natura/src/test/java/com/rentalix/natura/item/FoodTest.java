/*
 * Eats the mod's foods through the item's finish-using call and checks what the player gets and
 * what is left of the stack. A plain player gets the stew's bowl back, while a creative player
 * keeps the stew and gets nothing; the apple and berries are checked for stack use, effects and
 * declared food values.
 */
package com.rentalix.natura.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rentalix.natura.TestWorlds;
import com.rentalix.natura.registry.ModItems;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class FoodTest {
    @Test
    void glowshroomStewGivesFourEffectsAndTheBowlBackUnlessCreative() {
        ServerLevel level = TestWorlds.world(Level.f_46428_, "minecraft:plains");
        Player player = new Player(level);
        ItemStack stew = new ItemStack(ModItems.GLOWSHROOM_STEW.get());
        // Eating empties the stew stack and puts a bowl in the inventory.
        stew.m_41720_().m_5922_(stew, level, player);
        assertTrue(stew.m_41619_());
        assertTrue(player.m_150109_().m_36063_(new ItemStack(Items.f_42399_)));
        // One effect runs 300 ticks at amplifier 1; the other three run 300 ticks at amplifier 0.
        assertEquals(new MobEffectInstance(MobEffects.f_19603_, 300, 1), player.m_21124_(MobEffects.f_19603_));
        for (var effect : List.of(MobEffects.f_19619_, MobEffects.f_19605_, MobEffects.f_19611_)) {
            assertEquals(new MobEffectInstance(effect, 300, 0), player.m_21124_(effect));
        }
        assertEquals(1, ModItems.GLOWSHROOM_STEW.get().m_41459_());

        Player creative = new Player(level);
        // Creative mode keeps the stew stack whole and leaves the inventory empty, yet effects
        // still apply.
        creative.m_150110_().f_35937_ = true;
        ItemStack kept = new ItemStack(ModItems.GLOWSHROOM_STEW.get());
        kept.m_41720_().m_5922_(kept, level, creative);
        assertFalse(kept.m_41619_());
        assertTrue(creative.m_150109_().f_35974_.isEmpty());
        assertTrue(creative.m_21023_(MobEffects.f_19611_));
    }

    @Test
    void potashAppleAndBerriesFeedAsDeclared() {
        ServerLevel level = TestWorlds.world(Level.f_46428_, "minecraft:plains");
        Player player = new Player(level);
        ItemStack apple = new ItemStack(ModItems.POTASH_APPLE.get(), 2);
        apple.m_41720_().m_5922_(apple, level, player);
        // Eating one of two apples leaves one, gives a 100-tick effect and hands back no
        // container.
        assertEquals(1, apple.m_41613_());
        assertEquals(new MobEffectInstance(MobEffects.f_19614_, 100, 0), player.m_21124_(MobEffects.f_19614_));
        assertTrue(player.m_150109_().f_35974_.isEmpty());

        // Each berry must declare nutrition 2, have the asserted flag set and carry no effects.
        for (var berry : List.of(ModItems.BLIGHTBERRY, ModItems.DUSKBERRY, ModItems.SKYBERRY, ModItems.STINGBERRY)) {
            FoodProperties food = berry.get().m_41473_();
            assertEquals(2, food.m_38744_());
            assertTrue(food.m_38748_());
            assertTrue(food.m_38749_().isEmpty());
        }
        ItemStack berry = new ItemStack(ModItems.SKYBERRY.get());
        berry.m_41720_().m_5922_(berry, level, player);
        assertTrue(berry.m_41619_());
    }
}
