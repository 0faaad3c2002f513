// Stand-in for Minecraft's VoxelShape: one box, in block units.
package net.minecraft.world.phys.shapes;

import java.util.Arrays;

import net.minecraft.core.Direction;

public class VoxelShape {
    private final double[] min;
    private final double[] max;

    public VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.min = new double[] {minX, minY, minZ};
        this.max = new double[] {maxX, maxY, maxZ};
    }

    public double m_83288_(Direction.Axis axis) {
        return min[axis.ordinal()];
    }

    public double m_83297_(Direction.Axis axis) {
        return max[axis.ordinal()];
    }

    /**
     * Equal by bounds here, while Minecraft's shapes keep Object's equals, so there only the same
     * object is equal.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof VoxelShape shape && Arrays.equals(min, shape.min) && Arrays.equals(max, shape.max);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(min) * 31 + Arrays.hashCode(max);
    }
}
