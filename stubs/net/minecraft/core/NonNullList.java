// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.ArrayList;

public class NonNullList<E> extends ArrayList<E> {
    /**
     * This list can grow and accepts null, unlike Minecraft's, which has a fixed size and rejects
     * null.
     */
    public static <E> NonNullList<E> m_122780_(int size, E fill) {
        NonNullList<E> list = new NonNullList<>();
        for (int i = 0; i < size; i++) {
            list.add(fill);
        }
        return list;
    }
}
