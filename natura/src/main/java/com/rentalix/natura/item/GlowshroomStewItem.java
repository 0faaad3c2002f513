/*
 * Defines a single-stack edible item whose construction attaches four timed effects, each built
 * fresh by its supplier with a shared duration and a chance of 1.0F. The finish-use override calls
 * the superclass first so its normal handling runs, then gives a Player whose m_150110_().f_35937_
 * flag is false a new stack, passing it to m_36176_ when m_36054_ returns false.
 */
package com.rentalix.natura.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class GlowshroomStewItem extends Item {
    /**
     * Shared by all four effects; effect durations count ticks, so 300 is 15 seconds at 20 ticks
     * per second.
     */
    private static final int DURATION = 300;

    public GlowshroomStewItem() {
        super(new Properties()
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(8)
                        .m_38758_(0.6F)
                        .effect(() -> new MobEffectInstance(MobEffects.f_19619_, DURATION, 0), 1.0F)
                        .effect(() -> new MobEffectInstance(MobEffects.f_19603_, DURATION, 1), 1.0F)
                        .effect(() -> new MobEffectInstance(MobEffects.f_19605_, DURATION, 0), 1.0F)
                        .effect(() -> new MobEffectInstance(MobEffects.f_19611_, DURATION, 0), 1.0F)
                        .m_38767_())
                .m_41487_(1));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The superclass result is returned unchanged; the extra stack is given on top of it.
        ItemStack result = super.m_5922_(stack, level, entity);
        // Hand the bowl back unless the player is in creative mode; a full inventory drops it
        if (entity instanceof Player player && !player.m_150110_().f_35937_) {
            // A new stack is made on each call, so no stack object is shared between uses.
            ItemStack bowl = new ItemStack(Items.f_42399_);
            if (!player.m_150109_().m_36054_(bowl)) {
                player.m_36176_(bowl, false);
            }
        }
        return result;
    }
}
