// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    // The host's part: whether Shift is held.
    public static boolean shiftDown;

    protected final Component f_96539_;
    protected Font f_96547_;
    protected int width;
    protected int height;
    private final List<Button> widgets = new ArrayList<>();

    protected Screen(Component title) { f_96539_ = title; }

    public void init(Minecraft minecraft, int width, int height) {
        f_96547_ = minecraft.f_91062_;
        this.width = width;
        this.height = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends Button> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (Button widget : widgets) { widget.render(g, mouseX, mouseY); }
    }

    /**
     * A flat fill, where Minecraft draws a gradient from this colour to a darker one inside a
     * world.
     */
    public void m_280273_(GuiGraphics g) { g.m_280509_(0, 0, width, height, 0xC0101010); }

    public static boolean m_96638_() { return shiftDown; }

    // mouseClicked: a left click presses the button under the mouse.
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (Button widget : widgets) {
            if (button == 0 && widget.isMouseOver(mouseX, mouseY)) {
                widget.onPress();
                return true;
            }
        }
        return false;
    }
}
