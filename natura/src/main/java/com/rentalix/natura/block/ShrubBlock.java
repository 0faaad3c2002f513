/*
 * Low bush block with a fixed outline shape. When broken, it drops one seed item that randomSeed
 * picks at random from four choices.
 */
package com.rentalix.natura.block;

import com.rentalix.natura.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ShrubBlock extends BushBlock {
    /**
     * Box spanning 2 to 14 on x and z and 0 to 13 on y, which m_5940_ returns for every state and
     * position.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 13.0D, 14.0D);

    public ShrubBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    /**
     * There is no super call, so the only effect of this override is the single drop below.
     */
    @Override
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
        // A broken shrub drops the one seed randomSeed picks.
        Block.m_49840_(level, pos, new ItemStack(randomSeed(level.m_213780_())));
    }

    /**
     * Maps m_188503_(4) to four items, with case 3 and any other value falling to default, so each
     * call returns exactly one of the four.
     */
    public static Item randomSeed(RandomSource random) {
        return switch (random.m_188503_(4)) {
            case 0 -> ModItems.BARLEY_SEEDS.get();
            case 1 -> ModItems.COTTON_SEEDS.get();
            case 2 -> Items.f_42404_;
            default -> Items.f_42578_;
        };
    }
}
