/*
 * Draws one diamond-shaped artifact cell entirely from fill rectangles. A locked cell gets a dark
 * fill and a padlock. An unlocked cell gets a per-slot palette when filled or grey when empty,
 * then the item, a cooldown countdown, a scaled key label, and an unlock animation while
 * ClientArtifactData reports progress of 0 or more. fillDiamond and outlineDiamond build every
 * shape from one-pixel rows, and withAlpha and lerpColor adjust the colours. The class keeps no
 * state, so every input comes in per call.
 */
package com.example.fightingfungus.client;

import com.example.fightingfungus.artifact.ArtifactItem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

/**
 * Отрисовка одной ячейки артефакта: ромб, предмет, подпись клавиши,
 * счётчик отката и анимация открытия слота.
 */
public class ArtifactSlotRenderer {

    /**
     * Distance from the centre to each tip, so a cell spans 2 * 16 + 1 = 33 px. SPACING of 34
     * leaves a 1-px gap between cells.
     */
    public static final int RADIUS = 16;
    /** Расстояние между центрами соседних ячеек вертикально. */
    public static final int SPACING = 34;

    /**
     * All colours are ARGB with alpha in the top byte.
     */
    private static final int EMPTY_BORDER = 0xFF5A5A5A;
    private static final int EMPTY_INNER = 0xAA000000;
    private static final int LOCKED_BORDER = 0xFF3C3C3C;
    private static final int LOCKED_INNER = 0xDD000000;

    /**
     * Палитра по номеру слота: {внешний ореол, цвет рамки,
     * внутренняя заливка, ядро в центре}.
     */
    private static final int[][] PALETTE = {
            {0x55FFD400, 0xFFFFD43B, 0xCC7A5C00, 0x40FFE680}, // слот 1 — золотой
            {0x5500E5D5, 0xFF2EE6D6, 0xCC005F5A, 0x4080FFF2}, // слот 2 — бирюзовый
            {0x55FF8000, 0xFFFF9A2E, 0xCC7A3300, 0x40FFC48A}, // слот 3 — оранжевый
    };

    /** Попадание курсора в ромб: |dx|+|dy| <= RADIUS. */
    public static boolean isOver(int cx, int cy, double mouseX, double mouseY) {
        // Manhattan distance. With the centre at (100,100), the mouse at (110,106) gives 10 + 6 =
        // 16 and counts as inside, while (110,107) gives 17 and is outside.
        return Math.abs(mouseX - cx) + Math.abs(mouseY - cy) <= RADIUS;
    }

    /** Умножает альфа-канал цвета на alphaMul (обрезанный до 0..1). */
    private static int withAlpha(int argb, float alphaMul) {
        float m = Math.max(0.0F, Math.min(1.0F, alphaMul));
        // Only the alpha byte is scaled and the RGB bits are kept. For example, 0x55FFD400 at 0.5
        // gives 85 * 0.5 = 42, so 0x2AFFD400.
        int a = (int) (((argb >>> 24) & 0xFF) * m);
        return (a << 24) | (argb & 0x00FFFFFF);
    }

    private static int lerpColor(int c1, int c2, float t) {
        float k = Math.max(0.0F, Math.min(1.0F, t));
        // Each channel is interpolated linearly and truncated. For 0xFFC9A227 toward white at k =
        // 0.4, red is 201 * 0.6 + 255 * 0.4 = 222.6, which becomes 222.
        int r = (int) (((c1 >> 16) & 0xFF) * (1.0F - k) + ((c2 >> 16) & 0xFF) * k);
        int gr = (int) (((c1 >> 8) & 0xFF) * (1.0F - k) + ((c2 >> 8) & 0xFF) * k);
        int b = (int) ((c1 & 0xFF) * (1.0F - k) + (c2 & 0xFF) * k);
        // Alpha is always forced to FF, so callers reapply transparency with withAlpha afterwards,
        // as drawPadlock does.
        return 0xFF000000 | (r << 16) | (gr << 8) | b;
    }

    /**
     * Заполненный ромб: |dx|+|dy| <= r, по одной горизонтальной полосе на ряд.
     */
    private static void fillDiamond(GuiGraphics g, int cx, int cy, int r, int color) {
        for (int dy = -r; dy <= r; dy++) {
            // Each row is 2 * halfWidth + 1 px wide: 33 px at dy = 0 and 1 px at the tips. There
            // are 2r + 1 rows in all.
            int halfWidth = r - Math.abs(dy);
            g.m_280509_(cx - halfWidth, cy + dy, cx + halfWidth + 1, cy + dy + 1, color);
        }
    }

    /** Контур ромба толщиной в один пиксель. */
    private static void outlineDiamond(GuiGraphics g, int cx, int cy, int r, int color) {
        for (int dy = -r; dy <= r; dy++) {
            int halfWidth = r - Math.abs(dy);
            // Two edge pixels per row. At the tips halfWidth is 0, so both calls draw the same
            // pixel.
            g.m_280509_(cx - halfWidth, cy + dy, cx - halfWidth + 1, cy + dy + 1, color);
            g.m_280509_(cx + halfWidth, cy + dy, cx + halfWidth + 1, cy + dy + 1, color);
        }
    }

    /** Пиксельный замок — чисто кодом, без ассетов. lift приподнимает дужку. */
    private static void drawPadlock(GuiGraphics g, int cx, int cy, int lift, float alpha, float flash) {
        int shackle = withAlpha(0xFFD8D8D8, alpha);
        // Flash is scaled by 0.8, so even at flash = 1 the body only moves 80% of the way toward
        // its highlight colour.
        int body = withAlpha(lerpColor(0xFFC9A227, 0xFFFFFFFF, flash * 0.8F), alpha);
        int bodyShade = withAlpha(lerpColor(0xFF8A6D10, 0xFFFFE680, flash * 0.8F), alpha);
        int hole = withAlpha(0xFF2A2000, alpha);
        g.m_280509_(cx - 2, cy - 8 - lift, cx + 3, cy - 6 - lift, shackle); // дуга
        // The bottom of this leg does not move with lift, so it grows to 3 + lift px tall while
        // the right leg moves up whole.
        g.m_280509_(cx - 3, cy - 6 - lift, cx - 1, cy - 3, shackle);        // левая нога (остаётся в корпусе)
        g.m_280509_(cx + 2, cy - 6 - lift, cx + 4, cy - 3 - lift, shackle); // правая нога
        g.m_280509_(cx - 4, cy - 3, cx + 5, cy + 5, body);                  // тело
        g.m_280509_(cx - 4, cy + 3, cx + 5, cy + 5, bodyShade);             // тень внизу
        g.m_280509_(cx - 1, cy - 1, cx + 2, cy + 1, hole);                  // замочная скважина
        g.m_280509_(cx, cy + 1, cx + 1, cy + 3, hole);
    }

    /**
     * Анимация открытия слота по прогрессу p (0..1): тряска замка (до 25%),
     * подъём дужки со вспышкой (25–55%), затем замок гаснет и уплывает вверх.
     * С 50% — расходящийся контур ромба и разлетающиеся искры.
     */
    private static void drawUnlockAnimation(GuiGraphics g, int cx, int cy, float p, int slotIndex) {
        // Slot indices beyond the palette reuse its last entry.
        int[] c = PALETTE[Math.min(slotIndex, PALETTE.length - 1)];
        // fade stays at 1 until p = 0.55, then falls linearly to 0 at p = 1. For example, p =
        // 0.775 gives 0.5.
        float fade = p < 0.55F ? 1.0F : 1.0F - (p - 0.55F) / 0.45F;

        // Once fade reaches 0, the locked backdrop and padlock are no longer drawn and only the
        // effects below remain.
        if (fade > 0.0F) {
            fillDiamond(g, cx, cy, RADIUS, withAlpha(LOCKED_BORDER, fade));
            fillDiamond(g, cx, cy, RADIUS - 2, withAlpha(LOCKED_INNER, fade));
            int shake = 0;
            int lift = 0;
            int rise = 0;
            float flash = 0.0F;
            if (p < 0.25F) {
                // Тряска замка.
                shake = (int) Math.round(Math.sin(p * 120.0) * 1.5);
            } else if (p < 0.55F) {
                // Дужка поднимается, замок светлеет.
                float t = (p - 0.25F) / 0.3F;
                // t goes from 0 to 1 as p goes from 0.25 to 0.55. For example, p = 0.4 gives t =
                // 0.5, lift 2 and flash 0.5.
                lift = Math.round(t * 4);
                flash = t;
            } else {
                // Замок уплывает вверх и гаснет.
                float t = (p - 0.55F) / 0.45F;
                lift = 4;
                flash = 1.0F - t;
                // At p = 0.775, t = 0.5, so the padlock has risen 4 px and its flash is down to
                // 0.5.
                rise = Math.round(t * 8);
            }
            drawPadlock(g, cx + shake, cy - rise, lift, fade, flash);
        }

        // Расходящийся контур цвета рамки слота, радиус 16..26.
        if (p >= 0.5F && p < 0.95F) {
            float t = (p - 0.5F) / 0.45F;
            // t only reaches 1 at p = 0.95, which this range excludes, so the radius grows from 16
            // toward 26 without reaching it. The inner copy one pixel in uses half the alpha.
            int r = RADIUS + Math.round(t * 10);
            outlineDiamond(g, cx, cy, r, withAlpha(c[1], (1.0F - t) * 0.9F));
            outlineDiamond(g, cx, cy, r - 1, withAlpha(c[1], (1.0F - t) * 0.5F));
        }

        // Восемь разлетающихся искр.
        if (p >= 0.5F) {
            float t = Math.min(1.0F, (p - 0.5F) / 0.5F);
            for (int k = 0; k < 8; k++) {
                // The sparks sit 45° apart, and the whole ring is rotated by 0.3 rad per slot
                // index.
                double angle = k * (Math.PI / 4) + slotIndex * 0.3;
                // The sparks travel from 8 px out to 8 + 20.8 = 28.8 px, fading to transparent at
                // p = 1.
                double dist = (RADIUS / 2.0) + t * RADIUS * 1.3;
                int sx = cx + (int) Math.round(Math.cos(angle) * dist);
                int sy = cy + (int) Math.round(Math.sin(angle) * dist);
                g.m_280509_(sx, sy, sx + 2, sy + 2, withAlpha(0xFFFFF2B0, 1.0F - t));
            }
        }
    }

    /**
     * Оставшиеся секунды отката артефакта поверх ячейки.
     */
    private static void drawCountdown(GuiGraphics g, Font font, int cx, int cy, ItemStack stack) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || !(stack.m_41720_() instanceof ArtifactItem artifact)) {
            return;
        }
        // Artifacts with no cooldown (0 or less) get no countdown.
        int totalTicks = artifact.getCooldownTicks(stack);
        if (totalTicks <= 0) {
            return;
        }
        float left = mc.f_91074_.m_36335_().m_41521_(stack.m_41720_(), mc.m_91296_());
        // left is used as a fraction of the full cooldown and converted to seconds, rounded up.
        // For example, 0.3 of 100 ticks is 30 ticks, or 1.5 s, so "2" is shown.
        int seconds = (int) Math.ceil(left * totalTicks / 20.0);
        if (seconds <= 0) {
            return;
        }
        String text = String.valueOf(seconds);
        int half = font.m_92895_(text) / 2;
        PoseStack pose = g.m_280168_();
        pose.m_85836_();
        // Moved forward by 200 in depth so the box and digits sit over the item drawn just before.
        pose.m_252880_(0.0F, 0.0F, 200.0F);
        // The dark box is 10 px tall and 5 px wider than the text, centred on the cell.
        g.m_280509_(cx - half - 2, cy - 5, cx + half + 3, cy + 5, 0xB0000000);
        g.m_280056_(font, text, cx - half, cy - 4, 0xFFFFFF, true);
        pose.m_85849_();
    }

    /**
     * @param hovered    курсор над ячейкой — светлая подсветка
     * @param label      подпись над ячейкой (null или пустая — без подписи)
     */
    public static void drawSlot(GuiGraphics g, Font font, int cx, int cy,
                                ItemStack stack, boolean hovered, int slotIndex, String label, boolean locked) {
        // A locked cell shows no item, label, countdown or animation and returns early, even if a
        // stack is stored in it.
        if (locked) {
            fillDiamond(g, cx, cy, RADIUS, LOCKED_BORDER);
            fillDiamond(g, cx, cy, RADIUS - 2, LOCKED_INNER);
            if (hovered) {
                fillDiamond(g, cx, cy, RADIUS - 2, 0x30FFFFFF);
            }
            drawPadlock(g, cx, cy, 0, 1.0F, 0.0F);
            return;
        }
        boolean filled = !stack.m_41619_();
        if (filled) {
            int[] c = PALETTE[Math.min(slotIndex, PALETTE.length - 1)];
            // Layers go from the outside in: a halo at radius 17, the border at 16, the inner area
            // at 14 (first opaque black, then the slot's translucent fill), and a core at 8.
            fillDiamond(g, cx, cy, RADIUS + 1, c[0]);
            fillDiamond(g, cx, cy, RADIUS, c[1]);
            fillDiamond(g, cx, cy, RADIUS - 2, EMPTY_INNER);
            fillDiamond(g, cx, cy, RADIUS - 2, c[2]);
            fillDiamond(g, cx, cy, RADIUS / 2, c[3]);
        } else {
            fillDiamond(g, cx, cy, RADIUS, EMPTY_BORDER);
            fillDiamond(g, cx, cy, RADIUS - 2, EMPTY_INNER);
        }
        // The hover tint goes on before the item, so only the background lightens.
        if (hovered) {
            fillDiamond(g, cx, cy, RADIUS - 2, 0x40FFFFFF);
        }
        if (filled) {
            // Offsetting by 8 centres the 16x16 item on the cell.
            g.m_280480_(stack, cx - 8, cy - 8);
            g.m_280370_(font, stack, cx - 8, cy - 8);
            drawCountdown(g, font, cx, cy, stack);
        }
        if (label != null && !label.isEmpty()) {
            PoseStack pose = g.m_280168_();
            pose.m_85836_();
            // The label is anchored just inside the top border at cy - 14 and scaled to 0.75. Its
            // x of minus half the width is in scaled units, so the text stays centred.
            pose.m_252880_(cx, cy - (RADIUS - 2), 200.0F);
            pose.m_85841_(0.75F, 0.75F, 1.0F);
            g.m_280056_(font, label, -font.m_92895_(label) / 2, 0, 0xFFFFFF, true);
            pose.m_85849_();
        }

        // A negative progress means no animation. The animation is drawn last so it covers the
        // rest of the cell.
        float progress = ClientArtifactData.unlockProgress(slotIndex);
        if (progress >= 0.0F) {
            drawUnlockAnimation(g, cx, cy, progress, slotIndex);
        }
    }
}
