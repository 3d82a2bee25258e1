// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Container container;
    private final int slot;
    public final int f_40220_;
    public final int f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    public boolean m_5857_(ItemStack stack) { return true; }

    /**
     * Fixed at 64; Minecraft asks the container, whose default is 64.
     */
    public int m_6641_() { return 64; }

    public int m_5866_(ItemStack stack) { return Math.min(m_6641_(), stack.m_41741_()); }

    public boolean m_6657_() { return !m_7993_().m_41619_(); }

    public ItemStack m_7993_() { return container.m_8020_(slot); }

    public void m_269060_(ItemStack stack) {
        container.m_6836_(slot, stack);
        m_6654_();
    }

    public void m_6654_() { container.m_6596_(); }

    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }

    public ItemStack m_6201_(int amount) { return container.m_7407_(slot, amount); }

    // Moves the stack onto stacks of the same item first, then into empty slots; true when any moved.
    public static boolean insert(ItemStack stack, List<Slot> slots) {
        int before = stack.m_41613_();
        for (int pass = 0; pass < 2; pass++) {
            for (Slot slot : slots) {
                if (slot.m_7993_().m_41619_() == (pass == 1)) { slot.m_150656_(stack, stack.m_41613_()); }
            }
        }
        return stack.m_41613_() != before;
    }

    // safeInsert: moves up to increment items of the stack in, as far as the slot takes them.
    public ItemStack m_150656_(ItemStack stack, int increment) {
        ItemStack here = m_7993_();
        if (stack.m_41619_() || !m_5857_(stack) || !here.m_41619_() && !ItemStack.m_150942_(here, stack)) {
            return stack;
        }
        int moved = Math.min(Math.min(increment, stack.m_41613_()), m_5866_(stack) - here.m_41613_());
        if (moved > 0 && here.m_41619_()) {
            m_269060_(stack.m_41620_(moved));
        } else if (moved > 0) {
            stack.m_41774_(moved);
            here.m_41769_(moved);
            m_269060_(here);
        }
        return stack;
    }
}
