/*
 * Declares the three artifact key mappings under one category. label turns
 * ARTIFACT_KEYS[slot].m_90863_() into the text shown on that slot, so slot must be 0 to 2.
 */
package com.example.fightingfungus.client;

import net.minecraft.client.KeyMapping;

public class ClientKeys {
    public static final String CATEGORY = "key.categories.asim";

    // GLFW key codes: 72 = H, 74 = J, 75 = K
    public static final KeyMapping[] ARTIFACT_KEYS = new KeyMapping[] {
            new KeyMapping("key.asim.artifact_1", 72, CATEGORY),
            new KeyMapping("key.asim.artifact_2", 74, CATEGORY),
            new KeyMapping("key.asim.artifact_3", 75, CATEGORY)
    };

    public static String label(int slot) {
        return ARTIFACT_KEYS[slot].m_90863_().getString();
    }
}
