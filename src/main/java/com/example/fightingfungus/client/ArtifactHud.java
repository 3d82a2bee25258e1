package com.example.fightingfungus.client;

import com.example.fightingfungus.artifact.ArtifactSlots;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.ForgeGui;

public class ArtifactHud {

    /**
     * Три ячейки артефактов столбцом в правом нижнем углу экрана.
     */
    public static void render(ForgeGui gui, GuiGraphics g, float partialTick, int width, int height) {
        Minecraft mc = Minecraft.m_91087_();
        // Нет игрока или интерфейс скрыт (F1) — ничего не рисуем.
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_) {
            return;
        }
        int radius = ArtifactSlotRenderer.RADIUS;
        // With RADIUS 16, the column centre is 25 px from the right edge and the bottom centre is
        // 24 px from the bottom.
        int rightX = width - 8 - radius - 1; // центр столбца ячеек
        int bottomCy = height - 8 - radius;  // центр нижней ячейки
        for (int i = 0; i < ArtifactSlots.COUNT; i++) {
            // Slot 0 is on top. With three slots, the centres sit 68, 34 and 0 px above the bottom
            // one.
            int cy = bottomCy - (ArtifactSlots.COUNT - 1 - i) * ArtifactSlotRenderer.SPACING;
            ArtifactSlotRenderer.drawSlot(g, mc.f_91062_, rightX, cy, ClientArtifactData.get(i), false, i,
                    ClientKeys.label(i), !ClientArtifactData.isUnlocked(i));
        }
    }
}
