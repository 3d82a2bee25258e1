// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    private final OnPress onPress;
    private int x;
    private int y;
    private int width;
    private int height;

    private Button(OnPress onPress) { this.onPress = onPress; }

    /**
     * The message is dropped, so the button has no label; Minecraft's button draws it.
     */
    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(new Button(onPress)); }

    public int m_252754_() { return x; }

    public int m_252907_() { return y; }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public void onPress() { onPress.onPress(this); }

    // A plain grey button.
    public void render(GuiGraphics g, int mouseX, int mouseY) {
        g.m_280509_(x, y, x + width, y + height, isMouseOver(mouseX, mouseY) ? 0xFFA0A0A0 : 0xFF6F6F6F);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Button button;

        private Builder(Button button) { this.button = button; }

        public Builder m_252987_(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        /**
         * The tooltip is ignored, unlike Minecraft, where the button shows it.
         */
        public Builder m_257505_(Tooltip tooltip) { return this; }

        public Button m_253136_() { return button; }
    }
}
