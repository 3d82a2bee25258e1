// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private final RandomSource random = new RandomSource();
    public double x;
    public double y;
    public double z;

    public Entity(Level level) { this.level = level; }

    public Level m_9236_() { return level; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    /**
     * Fixed at a standing player's eye height; Minecraft varies it by entity type and pose.
     */
    public double m_20188_() { return y + 1.62; }

    public float m_20206_() { return 1.8F; }

    public RandomSource m_217043_() { return random; }

    public CompoundTag getPersistentData() { return persistentData; }
}
