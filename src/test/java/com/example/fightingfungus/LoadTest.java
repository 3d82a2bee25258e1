/*
 * Builds a ForgeHost, which loads the mod, then checks what loading registered. That covers the
 * crafter block and its block item under one id, the fungus item, the rage effect, a screen for
 * the crafter menu type, the asim:main channel with four packet types, the three artifact keys and
 * the HUD overlay.
 */
package com.example.fightingfungus;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fightingfungus.block.ArtifactCrafterBlock;
import com.example.fightingfungus.effect.MushroomRageEffect;
import com.example.fightingfungus.item.FightingFungusItem;
import com.example.fightingfungus.network.*;
import java.util.List;
import java.util.Set;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraftforge.fml.ForgeHost;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadTest {

    @Test
    void hostLoadsTheModWithItsRegistriesChannelKeysAndScreens() throws Exception {
        // The host is not used afterwards; constructing it is what loads the mod.
        new ForgeHost();
        ResourceLocation crafter = new ResourceLocation("asim", "artifact_crafter");
        assertInstanceOf(ArtifactCrafterBlock.class, ForgeRegistries.BLOCKS.getValue(crafter));
        assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(crafter));
        assertInstanceOf(FightingFungusItem.class,
                ForgeRegistries.ITEMS.getValue(new ResourceLocation("asim", "fighting_fungus")));
        assertInstanceOf(MushroomRageEffect.class,
                ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("asim", "mushroom_rage")));
        assertTrue(MenuScreens.SCREENS.containsKey(ForgeRegistries.MENU_TYPES.getValue(crafter)));

        assertEquals("asim:main", ModNetwork.CHANNEL.name.toString());
        // List equality is ordered, so this also fixes the order in which the channel lists the
        // packets.
        assertEquals(List.of(UseArtifactPacket.class, ClickArtifactSlotPacket.class, SyncArtifactsPacket.class,
                UnlockArtifactSlotPacket.class), List.copyOf(ModNetwork.CHANNEL.messages.keySet()));
        // The key names are letters because the key codes are the character codes of capital
        // letters.
        assertEquals(List.of("H", "J", "K"),
                ForgeHost.keys.stream().map(key -> key.m_90863_().getString()).toList());
        assertEquals(Set.of("artifact_slots"), ForgeHost.overlays.keySet());
    }
}
