// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

// 0-8 the hotbar, 9-35 the main inventory.
public class Inventory extends SimpleContainer {
    public Inventory() { super(36); }

    // placeItemBackInInventory: onto stacks of the same item first, then into empty slots.
    public void m_150079_(ItemStack stack) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < m_6643_(); i++) {
                if (m_8020_(i).m_41619_() == (pass == 1)) {
                    new Slot(this, i, 0, 0).m_150656_(stack, stack.m_41613_());
                }
            }
        }
    }
}
