// Stand-in for Minecraft's Registry: TerraBlender hands one to Region.addBiomes.
package net.minecraft.core;

public interface Registry<T> {
}
