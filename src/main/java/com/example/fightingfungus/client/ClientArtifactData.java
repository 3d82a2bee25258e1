/*
 * Keeps the client's copy of the artifact slot stacks and unlock bitmask. set replaces both as a
 * whole and clear puts back the defaults. The class also times an unlock animation for each slot,
 * which unlockProgress reports.
 */
package com.example.fightingfungus.client;

import com.example.fightingfungus.artifact.ArtifactSlots;

import java.util.Arrays;

import net.minecraft.Util;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class ClientArtifactData {
    public static final long UNLOCK_ANIM_MS = 1400;

    private static NonNullList<ItemStack> stacks = NonNullList.m_122780_(ArtifactSlots.COUNT, ItemStack.f_41583_);
    /**
     * Bit i marks slot i as unlocked, and set always keeps bit 0 on.
     */
    private static int unlockedMask = 0b001;
    private static boolean synced = false;
    private static final long[] animStart = new long[ArtifactSlots.COUNT];

    public static ItemStack get(int i) {
        return stacks.get(i);
    }

    public static boolean isUnlocked(int i) {
        // Slot 0 counts as unlocked whatever the mask holds, so mask 0b100 unlocks slots 0 and 2.
        return i == 0 || (unlockedMask & (1 << i)) != 0;
    }

    public static float unlockProgress(int i) {
        // Returns -1 when no animation is running, otherwise elapsed time divided by
        // UNLOCK_ANIM_MS, so 700 elapsed gives 0.5. Once the animation is finished the start time
        // is zeroed.
        if (animStart[i] == 0L) return -1f;
        long elapsed = Util.m_137550_() - animStart[i];
        if (elapsed >= UNLOCK_ANIM_MS) {
            animStart[i] = 0L;
            return -1f;
        }
        return elapsed / (float) UNLOCK_ANIM_MS;
    }

    public static void set(NonNullList<ItemStack> newStacks, int newUnlockedMask) {
        int mask = newUnlockedMask | 0b001;
        // Animations start only after a first sync, so slots that are already open when data first
        // arrives play none.
        if (synced) {
            for (int i = 1; i < ArtifactSlots.COUNT; i++) {
                boolean was = (unlockedMask & (1 << i)) != 0;
                boolean now = (mask & (1 << i)) != 0;
                if (!was && now) animStart[i] = Util.m_137550_();
            }
        }
        stacks = newStacks;
        unlockedMask = mask;
        synced = true;
    }

    public static void clear() {
        stacks = NonNullList.m_122780_(ArtifactSlots.COUNT, ItemStack.f_41583_);
        unlockedMask = 0b001;
        synced = false;
        Arrays.fill(animStart, 0L);
    }
}
