// Stand-in for Minecraft's Climate: parameter ranges, quantized as the host does.
package net.minecraft.world.level.biome;

public class Climate {
    public static ParameterPoint m_186798_(Parameter temperature, Parameter humidity, Parameter continentalness,
            Parameter erosion, Parameter depth, Parameter weirdness, float offset) {
        return new ParameterPoint(temperature, humidity, continentalness, erosion, depth, weirdness, (long) (offset * 10000.0F));
    }

    public record Parameter(long f_186813_, long f_186814_) {
        public static Parameter m_186820_(float value) {
            return m_186822_(value, value);
        }

        public static Parameter m_186822_(float min, float max) {
            if (min > max) {
                throw new IllegalArgumentException("min > max: " + min + " " + max);
            }
            return new Parameter((long) (min * 10000.0F), (long) (max * 10000.0F));
        }
    }

    public record ParameterPoint(Parameter f_186863_, Parameter f_186864_, Parameter f_186865_, Parameter f_186866_,
            Parameter f_186867_, Parameter f_186868_, long f_186869_) {
    }
}
