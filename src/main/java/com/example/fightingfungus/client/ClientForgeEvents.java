/*
 * Connects the artifact slots to the client. Each tick it turns artifact key presses into use
 * packets, draws the slots and their tooltips beside the inventory screen, and turns clicks on
 * them into unlock or click packets. It clears the cached slot data on logout. Drawing and click
 * handling both take slot positions from centerX and centerY, so the drawn areas and the clickable
 * areas match. A press that lands on a slot stores its button so that the matching release is
 * cancelled as well.
 */
package com.example.fightingfungus.client;

import com.example.fightingfungus.artifact.ArtifactSlots;
import com.example.fightingfungus.network.ClickArtifactSlotPacket;
import com.example.fightingfungus.network.ModNetwork;
import com.example.fightingfungus.network.UnlockArtifactSlotPacket;
import com.example.fightingfungus.network.UseArtifactPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "asim", value = Dist.CLIENT)
public class ClientForgeEvents {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Handling only the END phase keeps key presses from being processed twice in one tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        for (int i = 0; i < ClientKeys.ARTIFACT_KEYS.length; i++) {
            while (ClientKeys.ARTIFACT_KEYS[i].m_90859_()) {
                // Sends only when mc.f_91074_ is non-null and mc.f_91080_ is null, and the key
                // index i is used as the slot number.
                if (mc.f_91074_ != null && mc.f_91080_ == null) {
                    ModNetwork.CHANNEL.sendToServer(new UseArtifactPacket(i));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        // Resets the cache, so after the next login the first sync plays no unlock animations.
        ClientArtifactData.clear();
    }

    private static int centerX(InventoryScreen s) {
        return s.getGuiLeft() - 24;
    }

    private static int centerY(InventoryScreen s, int slot) {
        // Slots run downward from 20 below the GUI top, one SPACING apart, so slot 2 sits at top +
        // 20 + 2 * SPACING.
        return s.getGuiTop() + 20 + slot * ArtifactSlotRenderer.SPACING;
    }

    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Post event) {
        if (!(event.getScreen() instanceof InventoryScreen screen)) return;
        // onMouseClicked returns on the same condition, so slots that are not drawn cannot be
        // clicked either.
        if (screen.m_5564_().m_100385_()) return;

        Minecraft mc = Minecraft.m_91087_();
        GuiGraphics g = event.getGuiGraphics();
        int mouseX = event.getMouseX();
        int mouseY = event.getMouseY();

        // When several slots match, the last one the mouse is over wins, and -1 means none.
        int hovered = -1;
        for (int i = 0; i < ArtifactSlots.COUNT; i++) {
            int cx = centerX(screen);
            int cy = centerY(screen, i);
            boolean over = ArtifactSlotRenderer.isOver(cx, cy, mouseX, mouseY);
            if (over) hovered = i;
            ArtifactSlotRenderer.drawSlot(g, mc.f_91062_, cx, cy, ClientArtifactData.get(i), over, i,
                    ClientKeys.label(i), !ClientArtifactData.isUnlocked(i));
        }

        if (hovered >= 0 && mc.f_91074_ != null) {
            if (!ClientArtifactData.isUnlocked(hovered)) {
                int cost = ArtifactSlots.UNLOCK_COST[hovered];
                // Slots unlock in order, so while the previous slot is locked the hint and level
                // check give way to a requires-previous line.
                boolean previousLocked = hovered > 0 && !ClientArtifactData.isUnlocked(hovered - 1);
                List<Component> lines = new ArrayList<>();
                lines.add(Component.m_237115_("gui.asim.locked_slot").m_130940_(ChatFormatting.GOLD));
                lines.add(Component.m_237110_("gui.asim.unlock_cost", cost).m_130940_(ChatFormatting.GRAY));
                if (previousLocked) {
                    lines.add(Component.m_237115_("gui.asim.requires_previous").m_130940_(ChatFormatting.RED));
                } else {
                    lines.add(Component.m_237115_("gui.asim.unlock_hint").m_130940_(ChatFormatting.DARK_GRAY));
                    // Warns only when m_150110_().f_35937_ is false and f_36078_ is below cost.
                    if (!mc.f_91074_.m_150110_().f_35937_ && mc.f_91074_.f_36078_ < cost) {
                        lines.add(Component.m_237115_("gui.asim.not_enough_levels").m_130940_(ChatFormatting.RED));
                    }
                }
                g.m_280666_(mc.f_91062_, lines, mouseX, mouseY);
            } else {
                ItemStack stack = ClientArtifactData.get(hovered);
                if (!stack.m_41619_()) {
                    g.m_280153_(mc.f_91062_, stack, mouseX, mouseY);
                } else {
                    g.m_280557_(mc.f_91062_, Component.m_237115_("gui.asim.artifact_slot"), mouseX, mouseY);
                }
            }
        }
    }

    /**
     * Button whose next release must be cancelled, or -1 when there is none.
     */
    private static int swallowReleaseButton = -1;

    @SubscribeEvent
    public static void onMouseReleased(ScreenEvent.MouseButtonReleased.Pre event) {
        // Cancels only the release that pairs with a press on a slot, then forgets it so later
        // releases pass through.
        if (event.getButton() == swallowReleaseButton) {
            swallowReleaseButton = -1;
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onMouseClicked(ScreenEvent.MouseButtonPressed.Pre event) {
        // Reset on every press so that an old value cannot swallow an unrelated release.
        swallowReleaseButton = -1;
        if (!(event.getScreen() instanceof InventoryScreen screen)) return;
        if (screen.m_5564_().m_100385_()) return;

        for (int i = 0; i < ArtifactSlots.COUNT; i++) {
            if (ArtifactSlotRenderer.isOver(centerX(screen), centerY(screen, i),
                    event.getMouseX(), event.getMouseY())) {
                // Only button 0 sends packets, but any button pressed over a slot is still
                // cancelled below.
                if (event.getButton() == 0) {
                    if (!ClientArtifactData.isUnlocked(i)) {
                        // A locked slot unlocks only while Screen.m_96638_() is true, and a plain
                        // click on it does nothing.
                        if (Screen.m_96638_()) {
                            ModNetwork.CHANNEL.sendToServer(new UnlockArtifactSlotPacket(i));
                        }
                    } else {
                        ModNetwork.CHANNEL.sendToServer(new ClickArtifactSlotPacket(i));
                    }
                }
                // Cancelling keeps the inventory screen from also handling the press, and the
                // stored button lets onMouseReleased cancel its release.
                event.setCanceled(true);
                swallowReleaseButton = event.getButton();
                return;
            }
        }
    }
}
