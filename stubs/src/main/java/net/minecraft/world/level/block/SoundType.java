// Stand-in for Minecraft's SoundType: sound is not played here.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56745_ = new SoundType();
}
