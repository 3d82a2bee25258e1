// Stand-in for Minecraft.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12507_ = new SoundEvent("entity.villager.no");
    public static final SoundEvent f_12088_ = new SoundEvent("block.lever.click");
    public static final SoundEvent f_11887_ = new SoundEvent("block.enchantment_table.use");
    public static final SoundEvent f_12637_ = new SoundEvent("ui.button.click");
    public static final SoundEvent f_11912_ = new SoundEvent("entity.generic.eat");
    public static final SoundEvent f_144243_ = new SoundEvent("block.amethyst_block.chime");
}
