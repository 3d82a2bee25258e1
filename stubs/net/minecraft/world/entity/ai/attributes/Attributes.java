// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22283_ = new Attribute(4.0); // ATTACK_SPEED
}
