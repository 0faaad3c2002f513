/*
 * Registers four world-generation features under the natura namespace, each built with the
 * NoneFeatureConfiguration codec, so none of them reads settings from configuration data. Each
 * supplier creates its feature only when the deferred register fires, and the RegistryObject
 * fields resolve to those instances afterwards. The string passed to register becomes the path of
 * each feature's id in that namespace.
 */
package com.rentalix.natura.registry;

import com.rentalix.natura.world.feature.NaturaCloudFeature;
import com.rentalix.natura.world.feature.NaturaGlowshroomFeature;
import com.rentalix.natura.world.feature.NaturaTreeFeature;
import com.rentalix.natura.world.feature.ThornVineFeature;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "natura");

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> NATURA_CLOUDS =
            FEATURES.register("natura_clouds", () -> new NaturaCloudFeature(NoneFeatureConfiguration.f_67815_));
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> GLOWSHROOMS =
            FEATURES.register("glowshrooms", () -> new NaturaGlowshroomFeature(NoneFeatureConfiguration.f_67815_));
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> NATURA_TREES =
            FEATURES.register("natura_trees", () -> new NaturaTreeFeature(NoneFeatureConfiguration.f_67815_));
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> THORN_VINES =
            FEATURES.register("thorn_vines", () -> new ThornVineFeature(NoneFeatureConfiguration.f_67815_));

    /**
     * Private constructor, since the class only holds static registry entries.
     */
    private ModFeatures() {
    }
}
