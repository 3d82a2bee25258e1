// Stand-in for Minecraft.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;

    public SimpleContainer(int size) { items = NonNullList.m_122780_(size, ItemStack.f_41583_); }

    @Override
    public int m_6643_() { return items.size(); }

    @Override
    public ItemStack m_8020_(int slot) { return items.get(slot); }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack taken = items.get(slot).m_41620_(amount);
        if (!taken.m_41619_()) { m_6596_(); }
        return taken;
    }

    @Override
    public ItemStack m_8016_(int slot) { return items.set(slot, ItemStack.f_41583_); }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        m_6596_();
    }

    /**
     * Empty here; Minecraft's SimpleContainer notifies its listeners.
     */
    @Override
    public void m_6596_() {
    }
}
