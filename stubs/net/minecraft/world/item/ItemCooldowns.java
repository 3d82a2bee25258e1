// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>(); // item -> {start tick, end tick}
    private int tickCount;

    public boolean m_41519_(Item item) { return m_41521_(item, 0.0F) > 0.0F; }

    public void m_41524_(Item item, int ticks) {
        cooldowns.put(item, new int[] {tickCount, tickCount + ticks});
    }

    public float m_41521_(Item item, float partialTick) {
        int[] cooldown = cooldowns.get(item);
        if (cooldown == null) { return 0.0F; }
        return Math.max(0.0F, (cooldown[1] - tickCount - partialTick) / (cooldown[1] - cooldown[0]));
    }

    public void tick() {
        tickCount++;
        cooldowns.values().removeIf(cooldown -> cooldown[1] <= tickCount);
    }
}
