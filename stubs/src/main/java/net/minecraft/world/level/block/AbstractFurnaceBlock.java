// Stand-in for Minecraft's AbstractFurnaceBlock: using it opens its container; its block entity
// ticks through the furnace's server tick.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Unlike vanilla, this furnace block keeps no facing or lit state and drops no contents when it is
 * removed.
 */
public abstract class AbstractFurnaceBlock extends BaseEntityBlock {
    protected AbstractFurnaceBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
            BlockHitResult hit) {
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        m_7137_(level, pos, player);
        return InteractionResult.CONSUME;
    }

    protected abstract void m_7137_(Level level, BlockPos pos, Player player);

    protected static <T extends BlockEntity> BlockEntityTicker<T> m_151987_(Level level, BlockEntityType<T> type,
            BlockEntityType<? extends AbstractFurnaceBlockEntity> expected) {
        return level.f_46443_ ? null : m_152132_(type, expected, AbstractFurnaceBlockEntity::m_155013_);
    }
}
