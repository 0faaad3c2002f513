// Stand-in for Minecraft's Entity: its level, type, position and fall distance.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public abstract class Entity {
    public float f_19789_;
    protected final Level level;
    private final EntityType<?> type;
    protected double x;
    protected double y;
    protected double z;

    protected Entity(EntityType<?> type, Level level) {
        this.level = level;
        this.type = type;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    /**
     * Only stores the coordinates; Minecraft's setPos also moves the bounding box.
     */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20275_(double px, double py, double pz) {
        return (x - px) * (x - px) + (y - py) * (y - py) + (z - pz) * (z - pz);
    }

    public void m_183634_() {
        f_19789_ = 0.0F;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }
}
