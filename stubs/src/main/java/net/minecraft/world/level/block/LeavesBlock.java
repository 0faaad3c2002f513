// Stand-in for Minecraft's LeavesBlock: distance 1 to 7 (7 by default) and persistence. A random
// tick removes a leaf that is not persistent and lies at distance 7, as the host's decay does.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LeavesBlock extends Block {
    public static final IntegerProperty f_54418_ = IntegerProperty.m_61631_("distance", 1, 7);
    public static final BooleanProperty f_54419_ = BooleanProperty.m_61465_("persistent");

    public LeavesBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_54418_, 7).m_61124_(f_54419_, false));
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (m_221385_(state)) {
            level.m_7471_(pos, false);
        }
    }

    protected boolean m_221385_(BlockState state) {
        return !state.m_61143_(f_54419_) && state.m_61143_(f_54418_) == 7;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54418_, f_54419_);
    }
}
