// Stand-in for Minecraft.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public record ItemParticleOption(ParticleType type, ItemStack stack) implements ParticleOptions {
}
