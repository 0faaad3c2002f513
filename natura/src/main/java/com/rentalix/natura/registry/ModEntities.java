/*
 * Declares the two custom mob types in a deferred register under the natura namespace. Natura
 * gives each of them attributes in a separate event.
 */
package com.rentalix.natura.registry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Spider;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Both mobs are built on their vanilla classes, at the vanilla sizes.
 */
public final class ModEntities {
    /**
     * Until Natura attaches this register to the mod bus, neither RegistryObject can resolve.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "natura");

    /**
     * Built with Spider::new in the MONSTER category, so the heatscar spider is a vanilla spider
     * under its own id.
     */
    public static final RegistryObject<EntityType<Spider>> HEATSCAR_SPIDER = ENTITY_TYPES.register("heatscar_spider",
            () -> EntityType.Builder.<Spider>m_20704_(Spider::new, MobCategory.MONSTER).m_20699_(1.4F, 0.9F).m_20712_("natura:heatscar_spider"));
    /**
     * Built with Creeper::new, so it behaves as a vanilla creeper, including its explosion.
     */
    public static final RegistryObject<EntityType<Creeper>> NITRO_CREEPER = ENTITY_TYPES.register("nitro_creeper",
            () -> EntityType.Builder.<Creeper>m_20704_(Creeper::new, MobCategory.MONSTER).m_20699_(0.6F, 1.7F).m_20712_("natura:nitro_creeper"));

    private ModEntities() {
    }
}
