/*
 * Container screen for ArtifactCrafterMenu. It draws a tiled spruce background under the window
 * texture and adds a book button to the right of the window. The button toggles a side panel that
 * shows one fixed recipe: six ingredient stacks and the FIGHTING_FUNGUS result, plus a tooltip for
 * whichever of them is under the mouse. The recipe stacks are built once in the constructor. The
 * main render draws the panel after the super render so it sits on top, then calls the regular
 * tooltip step.
 */
package com.example.fightingfungus.client;

import com.example.fightingfungus.menu.ArtifactCrafterMenu;
import com.example.fightingfungus.registry.ModItems;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;

public class ArtifactCrafterScreen extends AbstractContainerScreen<ArtifactCrafterMenu> {

    /**
     * Vanilla plank texture that renderWood tiles in 16x16 pieces behind the window and the recipe
     * panel.
     */
    private static final ResourceLocation SPRUCE =
            new ResourceLocation("minecraft", "textures/block/spruce_planks.png");
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("asim", "textures/gui/artifact_crafter.png");
    // Боковая панель рецептов — отдельной текстурой.
    private static final ResourceLocation PANEL_TEXTURE =
            new ResourceLocation("asim", "textures/gui/artifact_recipes.png");
    private static final int TEXT_COLOR = 0xF3E3C3;

    /**
     * The panel starts 28 px right of the window. The button covers +4 to +24, which leaves a 4-px
     * gap before the panel.
     */
    private static final int PANEL_W = 160;
    private static final int PANEL_H = 118;

    /** Координаты шести клеток ингредиентов внутри панели — по {x,y}. */
    private static final int[][] PANEL_SLOTS = {
            {54, 55}, {54, 23}, {22, 55}, {86, 55}, {54, 87}, {86, 87}
    };
    /**
     * The result cell sits at x 132, to the right of all six ingredient cells.
     */
    private static final int[] PANEL_RESULT = {132, 55};

    /**
     * Index i of this array is drawn at PANEL_SLOTS[i], so both arrays must stay in the same
     * order.
     */
    private final ItemStack[] recipe = new ItemStack[6];
    private final ItemStack result = new ItemStack(ModItems.FIGHTING_FUNGUS.get());
    private final ItemStack bookIcon = new ItemStack(Items.f_42750_);
    /**
     * Client-only UI state. It starts closed and only the book button flips it.
     */
    private boolean recipesOpen = false;
    private Button bookButton;

    public ArtifactCrafterScreen(ArtifactCrafterMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // These values are the w and h that renderWood and the texture blit receive. The third
        // field is set to 212 - 94 = 118.
        f_97726_ = 176;
        f_97727_ = 212;
        f_97731_ = f_97727_ - 94;

        recipe[0] = new ItemStack(Items.f_41954_);
        recipe[1] = new ItemStack(Items.f_42784_);
        // A potion item stack with a potion type applied through PotionUtils.
        recipe[2] = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43612_);
        recipe[3] = new ItemStack(Items.f_41953_);
        recipe[4] = new ItemStack(Items.f_42591_);
        // This stack's count is FUEL_COST, while every other ingredient is a single item.
        recipe[5] = new ItemStack(Items.f_151049_, ArtifactCrafterMenu.FUEL_COST);
    }

    @Override
    protected void m_7856_() {
        // The super call runs first. The button position is then computed from f_97735_ and
        // f_97736_ after it returns.
        super.m_7856_();
        // Кнопка-книга справа от окна переключает панель рецептов.
        bookButton = Button.m_253074_(Component.m_237119_(), button -> recipesOpen = !recipesOpen)
                .m_252987_(f_97735_ + f_97726_ + 4, f_97736_ + 6, 20, 20)
                .m_257505_(Tooltip.m_257550_(Component.m_237115_("gui.asim.recipes")))
                .m_253136_();
        m_142416_(bookButton);
    }

    /**
     * Covers the area with 16-px tiles and crops the last column and row. For 176x212 that gives
     * 11 full columns and 13 full rows plus a 4-px strip (212 - 208). For the 160x118 panel it
     * gives 10 columns and 7 rows plus a 6-px strip.
     */
    private static void renderWood(GuiGraphics g, int x, int y, int w, int h) {
        for (int ty = 0; ty < h; ty += 16) {
            for (int tx = 0; tx < w; tx += 16) {
                // Крайние плитки обрезаются по краю области.
                int tw = Math.min(16, w - tx);
                int th = Math.min(16, h - ty);
                // The cropped size is passed as the drawn region while the texture size stays
                // 16x16, so edge tiles are cut off instead of scaled.
                g.m_280163_(SPRUCE, x + tx, y + ty, 0.0F, 0.0F, tw, th, 16, 16);
            }
        }
        // Полупрозрачный тёмный слой поверх дерева.
        g.m_280509_(x, y, x + w, y + h, 0x30000000);
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        // The wood is drawn first. The window texture then goes over it with blending enabled, so
        // its transparent areas show the planks.
        renderWood(g, f_97735_, f_97736_, f_97726_, f_97727_);
        RenderSystem.enableBlend();
        g.m_280218_(TEXTURE, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
    }

    @Override
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        // Both labels use TEXT_COLOR with a shadow.
        g.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, TEXT_COLOR, true);
        g.m_280614_(f_96547_, f_169604_, f_97730_, f_97731_, TEXT_COLOR, true);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_280273_(g);
        super.m_88315_(g, mouseX, mouseY, partialTick);

        // Иконка книги поверх кнопки.
        g.m_280480_(bookIcon, bookButton.m_252754_() + 2, bookButton.m_252907_() + 2);

        // Drawn after the super render so the panel covers anything beneath it.
        if (recipesOpen) {
            renderRecipePanel(g, mouseX, mouseY);
        }
        // The panel draws its own tooltip inside renderRecipePanel, before this call.
        m_280072_(g, mouseX, mouseY);
    }

    private void renderRecipePanel(GuiGraphics g, int mouseX, int mouseY) {
        // The panel is aligned with the window top, 28 px beyond its right edge.
        int px = f_97735_ + f_97726_ + 28;
        int py = f_97736_;
        renderWood(g, px, py, PANEL_W, PANEL_H);
        RenderSystem.enableBlend();
        g.m_280218_(PANEL_TEXTURE, px, py, 0, 0, PANEL_W, PANEL_H);
        g.m_280614_(f_96547_, Component.m_237115_("gui.asim.recipes"),
                px + 8, py + 6, TEXT_COLOR, true);

        ItemStack hovered = ItemStack.f_41583_;
        for (int i = 0; i < recipe.length; i++) {
            int ix = px + PANEL_SLOTS[i][0];
            int iy = py + PANEL_SLOTS[i][1];
            g.m_280480_(recipe[i], ix, iy);
            g.m_280370_(f_96547_, recipe[i], ix, iy);
            // The cells are 32 px apart and 16 px wide, so at most one can match the mouse.
            if (isOver(mouseX, mouseY, ix, iy)) hovered = recipe[i];
        }
        int rx = px + PANEL_RESULT[0];
        int ry = py + PANEL_RESULT[1];
        g.m_280480_(result, rx, ry);
        // The result is tested after the ingredients, though it does not overlap any of them.
        if (isOver(mouseX, mouseY, rx, ry)) hovered = result;

        // hovered starts as the empty stack, so empty here means the mouse is over no cell.
        if (!hovered.m_41619_()) {
            g.m_280153_(f_96547_, hovered, mouseX, mouseY);
        }
    }

    /**
     * Hit test for a 16x16 item cell. The right and bottom edges are exclusive, so x + 16 is
     * already outside.
     */
    private static boolean isOver(int mouseX, int mouseY, int x, int y) {
        return mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16;
    }

}
