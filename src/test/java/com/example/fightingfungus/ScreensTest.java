/*
 * Renders the HUD and screens through the host into an image plus the drawn text, then checks
 * colours at fixed pixels and the strings shown. This covers the HUD's slot keys, cooldown and
 * unlock animation, the inventory slots' tooltips, slots hidden behind an open recipe book, and
 * the crafter screen's recipe panel.
 */
package com.example.fightingfungus;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fightingfungus.artifact.ArtifactSlots;
import com.example.fightingfungus.network.ModNetwork;
import com.example.fightingfungus.registry.*;
import java.util.List;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class ScreensTest extends HostTest {

    /**
     * Writes slot 0 on the server, then sends the slots so that the client copy the screens draw
     * from matches.
     */
    void giveFungus() {
        NonNullList<ItemStack> stored = ArtifactSlots.load(player);
        stored.set(0, new ItemStack(ModItems.FIGHTING_FUNGUS.get()));
        ArtifactSlots.save(player, stored);
        ModNetwork.sendArtifacts(player);
    }

    InventoryScreen openInventory() {
        InventoryScreen screen = new InventoryScreen(host.clientPlayer);
        host.minecraft.m_91152_(screen);
        return screen;
    }

    @Test
    void hudShowsSlotsWithKeysCooldownAndUnlock() {
        giveFungus();
        KeyMapping.click(72);
        host.tick();
        GuiGraphics g = host.render(0, 0);
        assertEquals(0xFFFFD43B, g.image.getRGB(600, 268), "slot 1: gold border");
        assertEquals(0xFFC9A227, g.image.getRGB(612, 302), "slot 2: padlock");
        // 60 is the seconds left of the one-minute cooldown and H the key of slot 0; locked slots
        // draw no key.
        assertEquals(List.of("60", "H"), g.text);

        player.abilities.f_35937_ = true;
        ArtifactSlots.unlock(player, 1);
        // The unlock animation takes 28 ticks, and the padlock stays until it ends.
        assertEquals(0xFFC9A227, host.render(0, 0).image.getRGB(612, 302), "the padlock starts to shake");
        tick(28);
        g = host.render(0, 0);
        assertNotEquals(0xFFC9A227, g.image.getRGB(612, 302));
        assertTrue(g.text.contains("J"));

        // With the GUI hidden nothing is drawn, so the pixel is left fully transparent.
        host.minecraft.f_91066_.f_92062_ = true;
        g = host.render(0, 0);
        assertTrue(g.text.isEmpty());
        assertEquals(0, g.image.getRGB(600, 268));
    }

    @Test
    void inventoryShowsSlotsAndTheirTooltips() {
        openInventory();
        // The mouse position picks the tooltip: at x 208, y 117 is slot 0, 151 is slot 1 and 185
        // is slot 2. The new player has no levels, hence the shortage line.
        GuiGraphics g = host.render(208, 151);
        assertEquals(0xFF5A5A5A, g.image.getRGB(193, 117), "slot 1: empty and open");
        assertTrue(g.text.containsAll(List.of("Locked artifact slot", "Costs 20 levels",
                "Shift + left click to unlock", "Not enough levels")));

        g = host.render(208, 185);
        assertTrue(g.text.containsAll(List.of("Costs 30 levels", "Requires the previous slot")));
        assertFalse(g.text.contains("Shift + left click to unlock"));
        assertTrue(host.render(208, 117).text.contains("Artifact slot"));
        player.abilities.f_35937_ = true;
        giveFungus();
        assertFalse(host.render(208, 151).text.contains("Not enough levels"), "creative");
        assertTrue(host.render(208, 117).text.contains("Fighting Fungus"));
    }

    @Test
    void openRecipeBookHidesTheSlotsAndLetsClicksThrough() {
        // With the recipe book open the slots are not drawn, and a click at slot 0 plays no sound
        // and leaves the cursor empty.
        openInventory().m_5564_().visible = true;
        assertEquals(0, host.render(208, 117).image.getRGB(193, 117));
        assertTrue(host.click(208, 117, 0));
        assertTrue(player.heard.isEmpty() && host.player.f_36095_.m_142621_().m_41619_());
    }

    @Test
    void crafterScreenDrawsItsWindowAndTogglesTheRecipePanel() {
        BlockPos pos = new BlockPos(0, 0, 0);
        host.level.blocks.put(pos, ModBlocks.ARTIFACT_CRAFTER.get());
        host.useBlock(pos);
        GuiGraphics g = host.render(0, 0);
        assertTrue(g.text.containsAll(List.of("Artifact Crafter", "Inventory")));

        // 413, 81 is the panel toggle; with the panel open and the mouse at 570, 131, it shows the
        // recipe with its 20 shards.
        assertTrue(host.click(413, 81, 0));
        g = host.render(570, 131);
        assertTrue(g.text.containsAll(List.of("Recipes", "20", "Fighting Fungus")));
        assertNotEquals(0, g.image.getRGB(490, 137), "the potion drawn in the panel");

        host.click(413, 81, 0);
        assertFalse(host.render(570, 131).text.contains("Recipes"));
    }
}
