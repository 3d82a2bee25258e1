/*
 * Drives the artifact slots next to the inventory window through a host that runs server and
 * client together. Shift-clicks buy slots with levels, plain clicks put, take and swap one
 * fighting fungus, and the slot keys fire it. Server state is read through ArtifactSlots and
 * client state through ClientArtifactData, and several tests compare the two.
 */
package com.example.fightingfungus;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fightingfungus.artifact.ArtifactSlots;
import com.example.fightingfungus.client.ClientArtifactData;
import com.example.fightingfungus.menu.ArtifactCrafterMenu;
import com.example.fightingfungus.registry.*;
import java.util.List;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ArtifactSlotsTest extends HostTest {
    final Item fungus = ModItems.FIGHTING_FUNGUS.get();

    @BeforeEach
    void openInventory() {
        // JUnit runs HostTest.logIn first, so the screen opens for the new client player.
        host.minecraft.m_91152_(new InventoryScreen(host.clientPlayer));
    }

    // A left click on the slot's diamond beside the inventory window.
    boolean clickSlot(int slot, ItemStack cursor) {
        player.f_36095_.m_142503_(cursor);
        // Slots sit 34 pixels apart: slot 0 at y 117, slot 1 at 151 and slot 2 at 185, all at x
        // 208.
        return host.click(208, 117 + 34 * slot, 0);
    }

    String message() {
        // Needs at least one chat message, or the index is -1.
        return player.messages.get(player.messages.size() - 1).getString();
    }

    void store(ItemStack first, ItemStack second) {
        // Writes straight to the server data without going through a click, and leaves slot 2
        // empty.
        NonNullList<ItemStack> stored = NonNullList.m_122780_(3, ItemStack.f_41583_);
        stored.set(0, first);
        stored.set(1, second);
        ArtifactSlots.save(player, stored);
    }

    boolean raging() {
        return player.m_21023_(ModEffects.MUSHROOM_RAGE.get());
    }

    @Test
    void shiftClickUnlocksSlotForLevels() {
        // 25 levels less the 20 that slot 1 costs leaves 5.
        player.f_36078_ = 25;
        host.tick();
        Screen.shiftDown = true;
        assertFalse(clickSlot(1, ItemStack.f_41583_));
        assertEquals(5, player.f_36078_);
        assertTrue(ClientArtifactData.isUnlocked(1));
        assertEquals("Artifact slot unlocked!", message());
        assertEquals(List.of(SoundEvents.f_12088_, SoundEvents.f_11887_), player.heard);
    }

    @Test
    void clickPutsTakesAndSwapsArtifacts() {
        ItemStack marked = new ItemStack(fungus);
        // The tag tells this stack apart from the plain fungus already in the slot, so the swap
        // below can be traced.
        marked.m_41784_().m_128405_("mark", 1);
        clickSlot(0, new ItemStack(fungus));
        assertTrue(player.f_36095_.m_142621_().m_41619_());
        assertSame(fungus, ClientArtifactData.get(0).m_41720_());
        assertEquals(List.of(SoundEvents.f_12637_), player.heard);

        clickSlot(0, marked);
        // The stacks were swapped: the cursor holds the untagged fungus from the slot, and the
        // slot holds the marked one.
        assertNull(player.f_36095_.m_142621_().m_41783_());
        assertEquals(1, ArtifactSlots.load(player).get(0).m_41783_().m_128451_("mark"));

        clickSlot(0, ItemStack.f_41583_);
        assertEquals(1, player.f_36095_.m_142621_().m_41783_().m_128451_("mark"));
        assertTrue(ClientArtifactData.get(0).m_41619_());
        assertTrue(ArtifactSlots.load(player).get(0).m_41619_());
    }

    @Test
    void keyFiresTheArtifactInItsSlot() {
        clickSlot(0, new ItemStack(fungus));
        host.minecraft.m_91152_(null);
        // 72 is H, the first artifact key; the screen was closed first because an open one stops
        // firing.
        KeyMapping.click(72);
        host.tick();
        assertEquals(600, player.m_21124_(ModEffects.MUSHROOM_RAGE.get()).m_19557_());
        assertTrue(player.m_36335_().m_41519_(fungus));
        assertEquals(1, player.stats.get(Stats.f_12982_.m_12902_(fungus)));
        assertTrue(host.level.sounds.contains(SoundEvents.f_11912_));
        assertTrue(host.level.particles.stream().anyMatch(p -> p.type() instanceof ItemParticleOption));

        // A second press a tick later hits the cooldown: the rage ticked down to 599 instead of
        // restarting at 600, and the stat stays at 1.
        KeyMapping.click(72);
        host.tick();
        assertEquals(599, player.m_21124_(ModEffects.MUSHROOM_RAGE.get()).m_19557_());
        assertEquals(1, player.stats.get(Stats.f_12982_.m_12902_(fungus)));
    }

    @Test
    void clientAnimatesAnUnlockOverOnePointFourSecondsAndForgetsOnLogout() {
        player.abilities.f_35937_ = true;
        Screen.shiftDown = true;
        clickSlot(1, ItemStack.f_41583_);
        assertEquals(0.0F, ClientArtifactData.unlockProgress(1), 0.05F);
        // 28 ticks is 1.4 seconds at 20 ticks a second, so 14 ticks is halfway; once the animation
        // is done the progress reads -1, as it does after a login sync.
        tick(14);
        assertEquals(0.5F, ClientArtifactData.unlockProgress(1), 0.05F);
        tick(14);
        assertEquals(-1.0F, ClientArtifactData.unlockProgress(1));
        host.logOut();
        assertFalse(ClientArtifactData.isUnlocked(1));
    }

    @Test
    void loginSendsTheSlotsWithoutAnimation() {
        // Logged out first, so the data written below reaches the client only through the login
        // sync.
        host.logOut();
        // One bit per slot: 0b011 opens slots 0 and 1.
        ArtifactSlots.saveUnlocked(player, 0b011);
        store(ItemStack.f_41583_, new ItemStack(fungus));
        host.logIn();
        assertTrue(ClientArtifactData.isUnlocked(1));
        assertFalse(ClientArtifactData.isUnlocked(2));
        assertSame(fungus, ClientArtifactData.get(1).m_41720_());
        assertEquals(-1.0F, ClientArtifactData.unlockProgress(1));
    }

    @Test
    void unlockGoesInOrderAndCostsLevelsOutsideCreative() {
        player.f_36078_ = 100;
        // Shift is up, so this click on locked slot 1 asks for nothing.
        clickSlot(1, ItemStack.f_41583_);
        assertTrue(player.messages.isEmpty(), "without Shift nothing is sent");

        // These calls go straight to the server rules: slot 2 needs slot 1 first, and 19 levels
        // fall short of 20. Each refusal costs nothing and plays the same sound.
        ArtifactSlots.unlock(player, 2);
        assertEquals("Unlock the previous slot first", message());
        player.f_36078_ = 19;
        ArtifactSlots.unlock(player, 1);
        assertEquals("You need 20 levels to unlock this slot", message());
        assertEquals(List.of(SoundEvents.f_12507_, SoundEvents.f_12507_), player.heard);
        assertEquals(19, player.f_36078_);
        assertFalse(ArtifactSlots.isUnlocked(player, 1));

        player.abilities.f_35937_ = true;
        ArtifactSlots.unlock(player, 1);
        ArtifactSlots.unlock(player, 2);
        assertEquals(0b111, ArtifactSlots.loadUnlocked(player));
        assertEquals(19, player.f_36078_);
    }

    @Test
    void slotTakesOnlyOneArtifactInTheOwnInventory() {
        ItemStack honeycomb = new ItemStack(Items.f_42784_);
        // Four refused placements: an item that is not an artifact, a stack of two, the locked
        // slot 1, and any artifact while a menu other than the player's inventory is open.
        clickSlot(0, honeycomb);
        clickSlot(0, new ItemStack(fungus, 2));
        clickSlot(1, new ItemStack(fungus));
        player.f_36096_ = new ArtifactCrafterMenu(1, player.m_150109_());
        clickSlot(0, new ItemStack(fungus));
        assertTrue(ArtifactSlots.load(player).stream().allMatch(ItemStack::m_41619_));
        assertTrue(player.heard.isEmpty());
    }

    @Test
    void lockedEmptyOrScreenCoveredSlotsDoNotFire() {
        // 74 and 75 are J and K, the keys of slots 1 and 2.
        store(new ItemStack(fungus), new ItemStack(fungus));
        KeyMapping.click(72);
        host.tick();
        assertFalse(raging(), "a screen is open");
        host.minecraft.m_91152_(null);
        KeyMapping.click(74);
        KeyMapping.click(75);
        host.tick();
        assertFalse(raging(), "slot 2 is locked, slot 3 empty");
    }
}
