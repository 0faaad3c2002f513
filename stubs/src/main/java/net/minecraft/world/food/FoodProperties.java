// Stand-in for Minecraft's FoodProperties, with Forge's supplier-based effect().
package net.minecraft.world.food;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;

/**
 * Lacks the always-edible and meat flags of Minecraft's FoodProperties.
 */
public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean fastFood;
    private final List<Pair<Supplier<MobEffectInstance>, Float>> effects;

    private FoodProperties(Builder builder) {
        this.nutrition = builder.nutrition;
        this.saturationModifier = builder.saturationModifier;
        this.fastFood = builder.fastFood;
        this.effects = List.copyOf(builder.effects);
    }

    public int m_38744_() {
        return nutrition;
    }

    public float m_38745_() {
        return saturationModifier;
    }

    public boolean m_38748_() {
        return fastFood;
    }

    public List<Pair<MobEffectInstance, Float>> m_38749_() {
        return effects.stream().map(pair -> Pair.of(pair.getFirst().get(), pair.getSecond())).toList();
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean fastFood;
        private final List<Pair<Supplier<MobEffectInstance>, Float>> effects = new ArrayList<>();

        public Builder m_38760_(int value) {
            nutrition = value;
            return this;
        }

        public Builder m_38758_(float value) {
            saturationModifier = value;
            return this;
        }

        public Builder m_38766_() {
            fastFood = true;
            return this;
        }

        public Builder effect(Supplier<MobEffectInstance> effect, float probability) {
            effects.add(Pair.of(effect, probability));
            return this;
        }

        public FoodProperties m_38767_() {
            return new FoodProperties(this);
        }
    }
}
