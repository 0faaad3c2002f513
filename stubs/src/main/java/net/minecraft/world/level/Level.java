// Stand-in for Minecraft's Level: block states kept in a map (an unset position is air), one
// biome, and the entities and block entities added to it. Build height and the dimension flags
// come from the dimension it is made for.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = dimension("overworld");
    public static final ResourceKey<Level> f_46429_ = dimension("the_nether");
    public static final ResourceKey<Level> f_46430_ = dimension("the_end");

    public final boolean f_46443_ = false;
    /**
     * Seeded with zero, so draws repeat from run to run; Minecraft's level random is not fixed.
     */
    public final RandomSource f_46441_ = RandomSource.m_216335_(0L);
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final DimensionType dimensionType;
    private final Holder<Biome> biome;
    private final DamageSources damageSources = new DamageSources();

    protected Level(ResourceKey<Level> dimension, ResourceKey<Biome> biome) {
        this.dimensionType = dimension == f_46429_
                ? new DimensionType(false, true, true, 0, 256, new ResourceLocation("the_nether"))
                : dimension == f_46430_
                ? new DimensionType(false, false, false, 0, 256, new ResourceLocation("the_end"))
                : new DimensionType(true, false, false, -64, 384, new ResourceLocation("overworld"));
        this.biome = new Holder.Reference<>(biome, new Biome(0x59AE30));
    }

    private static ResourceKey<Level> dimension(String name) {
        ResourceKey<Registry<Level>> registry = ResourceKey.m_135788_(new ResourceLocation("dimension"));
        return ResourceKey.m_135785_(registry, new ResourceLocation(name));
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and no neighbours are told; Minecraft also returns false outside the
        // build height or when nothing changes.
        if (state.m_60795_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        blockEntities.remove(pos);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
            if (blockEntity != null) {
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    public boolean m_7471_(BlockPos pos, boolean moved) {
        // Always leaves air; Minecraft leaves the fluid's block, such as water.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    /** Full light where nothing stands above the position, none under a roof. */
    @Override
    public int m_46803_(BlockPos pos) {
        // Any stored block above, glass included, gives darkness; Minecraft lets light through
        // such blocks.
        for (BlockPos other : blocks.keySet()) {
            if (other.m_123341_() == pos.m_123341_() && other.m_123343_() == pos.m_123343_() && other.m_123342_() > pos.m_123342_()) {
                return 0;
            }
        }
        return 15;
    }

    public int m_45524_(BlockPos pos, int darkening) {
        return Math.max(0, m_46803_(pos) - darkening);
    }

    /** One above the highest block that is neither air nor leaves. */
    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored; Minecraft's types differ, for example in whether leaves
        // or fluids count.
        int height = m_141937_();
        for (Map.Entry<BlockPos, BlockState> entry : blocks.entrySet()) {
            BlockPos pos = entry.getKey();
            if (pos.m_123341_() == x && pos.m_123343_() == z && pos.m_123342_() >= height
                    && !entry.getValue().m_204336_(BlockTags.f_13035_)) {
                height = pos.m_123342_() + 1;
            }
        }
        return height;
    }

    @Override
    public Holder<Biome> m_204166_(BlockPos pos) {
        return biome;
    }

    @Override
    public DimensionType m_6042_() {
        return dimensionType;
    }

    @Override
    public int m_141937_() {
        return dimensionType.f_156647_();
    }

    @Override
    public int m_151558_() {
        return dimensionType.f_156647_() + dimensionType.f_156648_();
    }

    public RandomSource m_213780_() {
        return f_46441_;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }
}
