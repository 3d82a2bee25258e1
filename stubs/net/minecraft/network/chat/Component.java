// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.*;

public interface Component {
    // en_us: the host adds the mod's lang file to the one game string that the mod draws.
    Map<String, String> LANGUAGE = new HashMap<>(Map.of("container.inventory", "Inventory"));

    static MutableComponent m_237115_(String key) { return new MutableComponent(key, false); }

    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, false, args); }

    static MutableComponent m_237119_() { return m_237113_(""); }

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, true); }

    String getString();
}
