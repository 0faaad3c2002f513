// Stand-in for TerraBlender's Region: a named, weighted region that maps biomes to climate points.
// The vanilla overworld's own parameter table is not rebuilt: a few vanilla overworld biomes are
// mapped across the whole climate space instead.
package terrablender.api;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

public abstract class Region {
    private static final String[] VANILLA_OVERWORLD = {"plains", "forest", "river", "swamp", "savanna", "jungle", "taiga", "desert"};

    private final ResourceLocation name;
    private final RegionType type;
    private final int weight;

    public Region(ResourceLocation name, RegionType type, int weight) {
        this.name = name;
        this.type = type;
        this.weight = weight;
    }

    public ResourceLocation getName() {
        return name;
    }

    public RegionType getType() {
        return type;
    }

    public int getWeight() {
        return weight;
    }

    public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
    }

    protected void addBiome(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper, Climate.Parameter temperature,
            Climate.Parameter humidity, Climate.Parameter continentalness, Climate.Parameter erosion, Climate.Parameter depth,
            Climate.Parameter weirdness, float offset, ResourceKey<Biome> biome) {
        mapper.accept(Pair.of(Climate.m_186798_(temperature, humidity, continentalness, erosion, depth, weirdness, offset), biome));
    }

    protected void addModifiedVanillaOverworldBiomes(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper,
            Consumer<ModifiedVanillaOverworldBuilder> onModify) {
        // Whatever the callback asks of the builder has no effect here; TerraBlender applies its
        // biome swaps to the vanilla points.
        onModify.accept(new ModifiedVanillaOverworldBuilder());
        Climate.Parameter full = Climate.Parameter.m_186822_(-1.0F, 1.0F);
        for (String path : VANILLA_OVERWORLD) {
            addBiome(mapper, full, full, full, full, full, full, 0.0F, ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation(path)));
        }
    }
}
