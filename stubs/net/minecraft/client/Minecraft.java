// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    // The GUI-scaled window: 1920x1080 at scale 3.
    public final int width = 640;
    public final int height = 360;

    public static Minecraft m_91087_() { return INSTANCE; }

    public float m_91296_() { return 0.0F; }

    /**
     * Unlike Minecraft, the replaced screen is not told it was removed.
     */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) { screen.init(this, width, height); }
    }
}
