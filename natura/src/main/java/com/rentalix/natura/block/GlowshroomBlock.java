/*
 * A small mushroom that stands only on the soil NaturaGlowshroomFeature accepts. Bone meal may
 * grow it, through generateLarge, into a large glowshroom. The stem and head are passed in as
 * suppliers and read only when it grows, so those blocks need not exist when this block is built.
 */
package com.rentalix.natura.block;

import com.rentalix.natura.world.feature.NaturaGlowshroomFeature;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The small glowshroom. It stands where NaturaGlowshroomFeature would place one, and bone meal
 * grows it into a giant of its own stem and head.
 */
public class GlowshroomBlock extends BushBlock implements BonemealableBlock {
    /**
     * Only the default state of this block is used, and it is then forced upright by
     * generateLarge.
     */
    private final Supplier<? extends RotatedPillarBlock> stem;
    private final Supplier<? extends Block> head;

    public GlowshroomBlock(BlockBehaviour.Properties properties, Supplier<? extends RotatedPillarBlock> stem, Supplier<? extends Block> head) {
        super(properties);
        this.stem = stem;
        this.head = head;
    }

    /**
     * Uses the same soil test as world generation, so anywhere this block stands also passes
     * generateLarge's check on the block below.
     */
    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        return NaturaGlowshroomFeature.validNetherSoil(state);
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean clientSide) {
        // Returns true for every position, and on both client and server.
        return true;
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        // Always succeeds where the dimension-type flag holds. Elsewhere it succeeds when a float
        // roll is under 0.45, so about 45 tries in 100 succeed.
        return level.m_6042_().f_63857_() || random.m_188501_() < 0.45F;
    }

    /**
     * The stem is 4 to 6 tall, with cap radii 3 then 2. For example, a roll of 1 gives a stem of 5
     * and cap layers at heights 4 and 5. The small glowshroom itself passes the clearance check
     * and is overwritten by the first stem block.
     */
    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // generateLarge writes nothing when it fails, so the small glowshroom then stays.
        NaturaGlowshroomFeature.generateLarge(level, random, pos, stem.get().m_49966_(), head.get().m_49966_(),
                4 + random.m_188503_(3), 3, 2);
    }
}
