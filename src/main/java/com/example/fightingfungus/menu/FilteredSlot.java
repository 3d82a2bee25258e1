/*
 * A Slot that admits only stacks passing its predicate and caps the count it holds at maxSize, so
 * that each crafter input can have its own item rule and limit.
 */
package com.example.fightingfungus.menu;

import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class FilteredSlot extends Slot {

    private final Predicate<ItemStack> filter;
    private final int maxSize;

    public FilteredSlot(Container container, int index, int x, int y,
                        Predicate<ItemStack> filter, int maxSize) {
        super(container, index, x, y);
        this.filter = filter;
        this.maxSize = maxSize;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return filter.test(stack);
    }

    @Override
    public int m_6641_() {
        return maxSize;
    }
}
