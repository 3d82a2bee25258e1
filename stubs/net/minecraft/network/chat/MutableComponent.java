// Stand-in for Minecraft.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final boolean literal;
    private final Object[] args;
    public ChatFormatting style;

    MutableComponent(String text, boolean literal, Object... args) {
        this.text = text;
        this.literal = literal;
        this.args = args;
    }

    /**
     * Replaces the earlier format, while Minecraft merges them and keeps a colour alongside bold.
     */
    public MutableComponent m_130940_(ChatFormatting format) {
        style = format;
        return this;
    }

    @Override
    public String getString() { return literal ? text : String.format(LANGUAGE.getOrDefault(text, text), args); }
}
