// Stand-in for Minecraft's Biome: only its foliage colour.
package net.minecraft.world.level.biome;

public class Biome {
    private final int foliageColor;

    public Biome(int foliageColor) {
        this.foliageColor = foliageColor;
    }

    public int m_47542_() {
        return foliageColor;
    }
}
