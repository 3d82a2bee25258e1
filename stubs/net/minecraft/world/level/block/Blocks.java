// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    /**
     * Not put in ForgeRegistries.BLOCKS here.
     */
    public static final Block f_50091_ = new Block(new BlockBehaviour.Properties()); // crafting_table
}
