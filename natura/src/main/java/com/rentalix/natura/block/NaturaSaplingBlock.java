/*
 * Sapling block for one NaturaTreeType that decides where it may stand and when it grows, then
 * hands growth to NaturaTreeGenerator.generate. The nether types accept extra ground blocks
 * through m_6266_. Bloodwood is checked in m_7898_ against the block at pos.m_7494_() as well as
 * the one at pos.m_7495_(). Random ticks and the bonemeal path both end in grow, which writes the
 * sapling state back when generation fails.
 */
package com.rentalix.natura.block;

import com.rentalix.natura.registry.ModBlocks;
import com.rentalix.natura.world.tree.NaturaTreeGenerator;
import com.rentalix.natura.world.tree.NaturaTreeType;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class NaturaSaplingBlock extends BushBlock implements BonemealableBlock {
    private final NaturaTreeType treeType;

    public NaturaSaplingBlock(NaturaTreeType treeType, BlockBehaviour.Properties properties) {
        super(properties.m_60977_());
        this.treeType = treeType;
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        // Only the four types listed in isNetherTree take this branch, and each of them still
        // falls back to the parent test.
        if (isNetherTree()) {
            return state.m_60713_(Blocks.f_50134_)
                    || state.m_60713_(Blocks.f_50135_)
                    || state.m_60713_(ModBlocks.TAINTED_SOIL.get())
                    || super.m_6266_(state, level, pos);
        }
        return super.m_6266_(state, level, pos);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Bloodwood passes when the block at pos.m_7494_() is one of the three listed. Otherwise
        // it passes when m_6266_ accepts the block at pos.m_7495_(), and since bloodwood counts as
        // a nether tree, that second check also takes the nether branch.
        if (treeType == NaturaTreeType.BLOODWOOD) {
            BlockState above = level.m_8055_(pos.m_7494_());
            return above.m_60713_(Blocks.f_50134_)
                    || above.m_60713_(Blocks.f_50135_)
                    || above.m_60713_(ModBlocks.TAINTED_SOIL.get())
                    || m_6266_(level.m_8055_(pos.m_7495_()), level, pos.m_7495_());
        }
        return super.m_7898_(state, level, pos);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Redwood needs a light value of at least 4 at pos.m_7494_(), and every other type needs
        // at least 9, so a reading of 6 lets redwood through but blocks the rest.
        boolean enoughLight = treeType == NaturaTreeType.REDWOOD
                ? level.m_46803_(pos.m_7494_()) >= 4
                : level.m_46803_(pos.m_7494_()) >= 9;
        // Even with enough light, growth is tried only when m_188503_(7) returns 0.
        if (enoughLight && random.m_188503_(7) == 0) {
            grow(level, pos, state, random);
        }
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean clientSide) {
        return true;
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        // Returns true outright when the level's f_63857_ flag is set, and otherwise only when the
        // random float is below 0.45.
        return level.m_6042_().f_63857_() || random.m_188501_() < 0.45F;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        grow(level, pos, state, random);
    }

    private void grow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        // When generation fails, the original state is written back with flag 2, so the sapling
        // stays in place.
        if (!NaturaTreeGenerator.generate(level, pos, treeType, random)) {
            level.m_7731_(pos, state, 2);
        }
    }

    private boolean isNetherTree() {
        return treeType == NaturaTreeType.GHOSTWOOD
                || treeType == NaturaTreeType.BLOODWOOD
                || treeType == NaturaTreeType.DARKWOOD
                || treeType == NaturaTreeType.FUSEWOOD;
    }
}
