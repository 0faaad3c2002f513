/*
 * Declares the mod's one block entity type in a deferred register under the natura namespace.
 * Natura attaches the register to the mod bus.
 */
package com.rentalix.natura.registry;

import com.rentalix.natura.block.entity.NetherrackFurnaceBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Vanilla's furnace type lists only vanilla furnaces, so the netherrack furnace needs its own.
 */
public final class ModBlockEntities {
    /**
     * Natura attaches this register to the mod bus. Until then NETHERRACK_FURNACE.get() has
     * nothing to return.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "natura");

    /**
     * The supplier runs during registration and reads ModBlocks.NETHERRACK_FURNACE, so that block
     * is the only one listed for this type.
     */
    public static final RegistryObject<BlockEntityType<NetherrackFurnaceBlockEntity>> NETHERRACK_FURNACE =
            BLOCK_ENTITY_TYPES.register("netherrack_furnace", () -> BlockEntityType.Builder
                    .m_155273_(NetherrackFurnaceBlockEntity::new, ModBlocks.NETHERRACK_FURNACE.get()).m_58966_(null));

    /**
     * Only static fields are used, so the class has no instances.
     */
    private ModBlockEntities() {
    }
}
