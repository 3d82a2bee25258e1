// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

// Values are Integer, Boolean, String, ListTag or CompoundTag.
public class CompoundTag implements Tag {
    public final Map<String, Object> tags = new LinkedHashMap<>();

    public boolean m_128425_(String key, int type) {
        Object value = tags.get(key);
        // Type 99 matches nothing here; in Minecraft it means any number.
        int id = value instanceof Boolean ? 1 : value instanceof Integer ? 3 : value instanceof String ? 8
                : value instanceof ListTag ? 9 : value instanceof CompoundTag ? 10 : 0;
        return id == type;
    }

    public ListTag m_128437_(String key, int type) {
        // The element type is ignored; Minecraft gives an empty list for elements of another type.
        return tags.get(key) instanceof ListTag list ? list : new ListTag();
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public void m_128365_(String key, Tag tag) { tags.put(key, tag); }

    public int m_128451_(String key) { return tags.get(key) instanceof Integer value ? value : 0; }

    public void m_128405_(String key, int value) { tags.put(key, value); }

    public String m_128461_(String key) { return tags.get(key) instanceof String value ? value : ""; }

    public void m_128359_(String key, String value) { tags.put(key, value); }

    public boolean m_128471_(String key) { return tags.get(key) instanceof Boolean value && value; }

    public void m_128379_(String key, boolean value) { tags.put(key, value); }

    @Override
    public boolean equals(Object other) { return other instanceof CompoundTag tag && tag.tags.equals(tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }
}
