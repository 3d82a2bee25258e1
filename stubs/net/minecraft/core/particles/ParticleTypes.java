// Stand-in for Minecraft.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleType f_123748_ = new ParticleType(); // happy_villager
    public static final ParticleType f_123777_ = new ParticleType(); // campfire_cosy_smoke
    public static final ParticleType f_123752_ = new ParticleType(); // item
}
