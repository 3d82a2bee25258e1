// Stand-in for Minecraft.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.ForgeRegistries;

// Draws one frame into an image with java.awt, and keeps the text it drew.
public class GuiGraphics {
    public final BufferedImage image;
    public final List<String> text = new ArrayList<>();
    private final Graphics2D graphics;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10));
    }

    public PoseStack m_280168_() { return pose; }

    private Graphics2D posed(int argb) {
        graphics.setTransform(pose.last());
        graphics.setColor(new Color(argb, true));
        return graphics;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        posed(argb).fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        m_280163_(texture, x, y, u, v, width, height, 256, 256);
    }

    // Draws the texture's region where the file exists; a missing texture draws nothing.
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {
        String path = "/assets/" + texture.namespace() + "/" + texture.path();
        try (InputStream in = GuiGraphics.class.getResourceAsStream(path)) {
            if (in != null) {
                // Texture width and height are ignored here: the region is copied pixel for pixel,
                // where Minecraft scales u and v by the texture size.
                posed(0).drawImage(ImageIO.read(in), x, y, x + width, y + height,
                        (int) u, (int) v, (int) u + width, (int) v + height, null);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        this.text.add(text);
        int argb = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
        if (shadow) { posed((argb & 0xFF000000) | (argb & 0xFCFCFC) >> 2).drawString(text, x + 1, y + 9); }
        posed(argb).drawString(text, x, y + 8);
        return x + font.m_92895_(text);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    // An item is a plain square in a colour of its own.
    public void m_280480_(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) {
            int color = String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_())).hashCode();
            m_280509_(x, y, x + 16, y + 16, 0xFF000000 | color);
        }
    }

    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        // Only the count is drawn here; Minecraft also draws the durability bar and the cooldown
        // overlay.
        if (stack.m_41613_() > 1) {
            String count = String.valueOf(stack.m_41613_());
            m_280056_(font, count, x + 17 - font.m_92895_(count), y + 9, 0xFFFFFF, true);
        }
    }

    public void m_280153_(Font font, ItemStack stack, int x, int y) {
        m_280666_(font, stack.m_41651_(Minecraft.m_91087_().f_91074_, TooltipFlag.f_256752_), x, y);
    }

    public void m_280557_(Font font, Component text, int x, int y) { m_280666_(font, List.of(text), x, y); }

    // A dark box beside the mouse with one line of text per component, in its colour.
    public void m_280666_(Font font, List<Component> lines, int x, int y) {
        int width = lines.stream().mapToInt(line -> font.m_92895_(line.getString())).max().orElse(0);
        // The box is not kept on screen here; Minecraft moves it when it would run off an edge.
        int left = x + 12;
        int top = y - 12;
        m_280509_(left - 3, top - 3, left + width + 3, top + lines.size() * 10 + 1, 0xF0100010);
        for (int i = 0; i < lines.size(); i++) {
            Component line = lines.get(i);
            int color = line instanceof MutableComponent c && c.style != null ? c.style.color : 0xFFFFFF;
            m_280056_(font, line.getString(), left, top + i * 10, color, true);
        }
    }
}
