// Stand-in for Minecraft's ServerLevel: the world the mod's features and blocks act on.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;

public class ServerLevel extends Level implements WorldGenLevel {
    public ServerLevel(ResourceKey<Level> dimension, ResourceKey<Biome> biome) {
        super(dimension, biome);
    }

    public Iterable<Entity> m_8583_() {
        return entities;
    }
}
