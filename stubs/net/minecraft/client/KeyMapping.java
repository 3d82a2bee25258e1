// Stand-in for Minecraft.
package net.minecraft.client;

import java.util.*;
import net.minecraft.network.chat.Component;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();

    public final String name;
    private final int key;
    private int clickCount;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
        ALL.add(this);
    }

    public boolean m_90859_() {
        if (clickCount == 0) { return false; }
        clickCount--;
        return true;
    }

    // GLFW codes of letter keys are their capital letters.
    public Component m_90863_() { return Component.m_237113_(String.valueOf((char) key)); }

    // The host's part: the player presses a key (by its GLFW code).
    public static void click(int key) {
        for (KeyMapping mapping : ALL) {
            if (mapping.key == key) { mapping.clickCount++; }
        }
    }
}
