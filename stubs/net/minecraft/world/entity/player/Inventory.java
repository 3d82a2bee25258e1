// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.stream.IntStream;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

// 0-8 the hotbar, 9-35 the main inventory.
public class Inventory extends SimpleContainer {
    public Inventory() { super(36); }

    // placeItemBackInInventory
    public void m_150079_(ItemStack stack) {
        // Leftovers stay in the stack; Minecraft drops them.
        Slot.insert(stack, IntStream.range(0, m_6643_()).mapToObj(i -> new Slot(this, i, 0, 0)).toList());
    }
}
