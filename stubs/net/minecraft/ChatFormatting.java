// Stand-in for Minecraft.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only four formats here, unlike Minecraft's full set.
     */
    GOLD(0xFFAA00), GRAY(0xAAAAAA), DARK_GRAY(0x555555), RED(0xFF5555);

    public final int color;

    ChatFormatting(int color) { this.color = color; }
}
