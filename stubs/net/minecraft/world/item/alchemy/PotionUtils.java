// Stand-in for Minecraft.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.item.ItemStack;

public class PotionUtils {
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        stack.m_41784_().m_128359_("Potion", "minecraft:" + potion.name());
        return stack;
    }

    public static Potion m_43579_(ItemStack stack) {
        String id = stack.m_41783_() == null ? "" : stack.m_41783_().m_128461_("Potion");
        // Only these three are known, and any other gives null, not the game's empty potion.
        for (Potion potion : new Potion[] {Potions.f_43612_, Potions.f_43613_, Potions.f_43614_}) {
            if (id.equals("minecraft:" + potion.name())) { return potion; }
        }
        return null;
    }
}
