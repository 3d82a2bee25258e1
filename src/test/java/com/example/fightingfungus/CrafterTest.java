/*
 * Uses the artifact crafter block to open its menu and fills the six inputs with cursor clicks.
 * The tests check that the server crafts a fighting fungus in slot 0 only once every ingredient
 * and 20 shards are in, and that each input filters its item. They also check how shift-clicks
 * route stacks, and that closing the menu or leaving the block ends it.
 */
package com.example.fightingfungus;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fightingfungus.client.ArtifactCrafterScreen;
import com.example.fightingfungus.menu.ArtifactCrafterMenu;
import com.example.fightingfungus.registry.*;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CrafterTest extends HostTest {
    final BlockPos pos = new BlockPos(0, 64, 0);
    ArtifactCrafterMenu menu;

    @BeforeEach
    void openCrafter() {
        // Puts the player level with the block at y 64, so later only x changes the distance.
        player.y = 64;
        host.level.blocks.put(pos, ModBlocks.ARTIFACT_CRAFTER.get());
        host.useBlock(pos);
        menu = (ArtifactCrafterMenu) player.f_36096_;
    }

    // Clicks the stack into the slot and returns what stays on the cursor.
    ItemStack put(int slot, ItemStack stack) {
        // The cursor is set on the menu, so each put overwrites whatever the cursor held before.
        menu.m_142503_(stack);
        menu.click(slot, player);
        return menu.m_142621_();
    }

    ItemStack put(int slot, Item item, int count) {
        return put(slot, new ItemStack(item, count));
    }

    ItemStack in(int slot) {
        return menu.f_38839_.get(slot).m_7993_();
    }

    ItemStack swiftness(Potion potion) {
        return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion);
    }

    void putAllBut(int missing, int shards) {
        // Slot 2's potion is built separately, hence the null; the other inputs get two items
        // each, and slot 5 gets the shards.
        Item[] items = {Items.f_41954_, Items.f_42784_, null, Items.f_41953_, Items.f_42591_};
        for (int slot = 0; slot < 5; slot++) {
            if (slot != missing) {
                put(slot, slot == 2 ? swiftness(Potions.f_43612_) : new ItemStack(items[slot], 2));
            }
        }
        put(5, Items.f_151049_, shards);
    }

    @Test
    void rightClickOpensTheCrafterOnServerAndClient() {
        // 42 slots: the 6 inputs, then 27 main inventory slots at 6 to 32 and 9 hotbar slots at 33
        // to 41.
        assertEquals(42, menu.f_38839_.size());
        assertInstanceOf(ArtifactCrafterMenu.class, host.clientPlayer.f_36096_);
        assertInstanceOf(ArtifactCrafterScreen.class, host.minecraft.f_91080_);
    }

    @Test
    void fullRecipeTurnsTheCrimsonFungusIntoFightingFungus() {
        putAllBut(-1, 30);
        assertSame(ModItems.FIGHTING_FUNGUS.get(), in(0).m_41720_());
        // One craft takes one of each input and 20 shards: 2 leaves 1, the single potion leaves 0,
        // and 30 shards leave 10.
        assertEquals(List.of(1, 0, 1, 1, 10), List.of(in(1).m_41613_(), in(2).m_41613_(), in(3).m_41613_(),
                in(4).m_41613_(), in(5).m_41613_()));
        assertEquals(List.of(SoundEvents.f_11887_, SoundEvents.f_144243_), host.level.sounds);
        assertSame(ParticleTypes.f_123748_, host.level.particles.get(0).type());
        // 1.1 above the block at y 64.
        assertEquals(65.1, host.level.particles.get(0).y(), 1e-9);
    }

    @Test
    void craftingWaitsForEveryIngredientAndTwentyShards() {
        putAllBut(4, 19);
        assertSame(Items.f_41954_, in(0).m_41720_(), "no spider eye");
        put(4, Items.f_42591_, 1);
        assertSame(Items.f_41954_, in(0).m_41720_(), "19 shards");
        put(5, Items.f_151049_, 1);
        assertSame(ModItems.FIGHTING_FUNGUS.get(), in(0).m_41720_());

        // A copy of the menu built on the client level takes over, and filling it crafts nothing.
        menu = new ArtifactCrafterMenu(2, player.m_150109_(),
                ContainerLevelAccess.m_39289_(host.clientPlayer.m_9236_(), pos));
        putAllBut(-1, 20);
        assertSame(Items.f_41954_, in(0).m_41720_(), "only the server crafts");
    }

    @Test
    void eachSlotTakesOnlyItsIngredient() {
        for (int slot = 0; slot < 6; slot++) {
            assertEquals(1, put(slot, Items.f_42750_, 1).m_41613_());
            assertTrue(in(slot).m_41619_());
        }
        // Slot 0 keeps one item, so two of the three stay on the cursor.
        assertEquals(2, put(0, Items.f_41954_, 3).m_41613_());
        assertTrue(put(2, new ItemStack(Items.f_42589_)).m_150930_(Items.f_42589_), "a potion without swiftness");
        assertTrue(put(2, swiftness(Potions.f_43613_)).m_41619_());
        // An empty cursor picks the potion back up, which frees slot 2 for a second kind of
        // swiftness.
        menu.click(2, player);
        assertTrue(put(2, swiftness(Potions.f_43614_)).m_41619_());
    }

    @Test
    void shiftClickMovesStacksBetweenInventoryAndInputs() {
        Inventory inventory = player.m_150109_();
        inventory.m_6836_(9, new ItemStack(Items.f_42784_, 5));
        // Menu slot 6 is inventory slot 9, the first main slot. An accepted item moves into its
        // input, and moving it back out fills the hotbar from slot 8 backwards.
        menu.m_7648_(player, 6);
        assertEquals(5, in(1).m_41613_());
        menu.m_7648_(player, 1);
        assertEquals(5, inventory.m_8020_(8).m_41613_(), "back from the end of the hotbar");

        inventory.m_6836_(9, new ItemStack(Items.f_42750_));
        // An item that no input takes moves between sections instead: from menu slot 6 to hotbar
        // slot 0, then from menu slot 33, which is hotbar slot 0, back to inventory slot 9.
        menu.m_7648_(player, 6);
        assertSame(Items.f_42750_, inventory.m_8020_(0).m_41720_(), "main inventory to hotbar");
        menu.m_7648_(player, 33);
        assertSame(Items.f_42750_, inventory.m_8020_(9).m_41720_(), "hotbar to main inventory");
    }

    @Test
    void closingGivesTheItemsBackAndTheMenuEndsAwayFromTheBlock() {
        put(1, Items.f_42784_, 3);
        player.closeContainer();
        assertEquals(3, player.m_150109_().m_8020_(0).m_41613_());
        assertNull(host.minecraft.f_91080_);

        host.useBlock(pos);
        // Standing nine blocks off along x ends the menu on the next tick, and so does removing
        // the block; the open menu is then the inventory menu again.
        player.x = 9;
        host.tick();
        assertSame(player.f_36095_, player.f_36096_);
        player.x = 0;
        host.useBlock(pos);
        host.level.blocks.remove(pos);
        host.tick();
        assertSame(player.f_36095_, player.f_36096_);
    }
}
